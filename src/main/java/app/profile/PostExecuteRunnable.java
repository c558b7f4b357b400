/*
 * Runs after a Preview_progi request. It logs, closes the shared progress dialog while ignoring
 * any failure, and posts a ToastRunnable to the activity's UI thread. The reply itself is not
 * examined here.
 */
package app.profile;

import java.util.Objects;

import app.listeners.AppUtils;
import sytaria.Preview_progi;

public final class PostExecuteRunnable implements Runnable {
    public final Preview_progi.ResponseHandler holder;

    public PostExecuteRunnable(Preview_progi.ResponseHandler handler) {
        this.holder = handler;
    }

    @Override
    public final void run() {
        Preview_progi.ResponseHandler handler = this.holder;
        Objects.requireNonNull(handler);
        System.out.println("onPostExecute");
        try {
            AppUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.outer.runOnUiThread(new ToastRunnable(handler));
    }
}
