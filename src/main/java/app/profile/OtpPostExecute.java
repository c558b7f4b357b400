/*
 * Finishes an OTP number-change request. It closes the shared progress dialog, then reads the
 * reply in response[0]. A reply containing status:changed, once quotes are stripped, saves
 * edit_number as 1 and posts a success notice. Any other non-null reply posts an error notice.
 * Both paths finish Main_otpcheck.
 */
package app.profile;

import java.util.Objects;

import app.listeners.AppUtils;
import sytaria.Main_otpcheck;

public final class OtpPostExecute implements Runnable {
    public final ResultHandler owner;
    public final String[] response;

    public OtpPostExecute(ResultHandler task, String[] response) {
        this.owner = task;
        this.response = response;
    }

    @Override
    public final void run() {
        ResultHandler task = this.owner;
        Objects.requireNonNull(task);
        System.out.println("onPostExecute");
        try {
            AppUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null reply returns before finish, so Main_otpcheck stays open.
        if (this.response[0] == null) {
            return;
        }
        // Quotes are stripped first, so {"status":"changed"} becomes {status:changed} and matches.
        if (this.response[0].replaceAll("\"", "").contains("status:changed")) {
            Main_otpcheck activity = task.activity;
            activity.helper.putInt2(activity, "edit_number", 1);
            task.activity.runOnUiThread(new ShowSavedTask(task));
            task.activity.finish();
            return;
        }
        task.activity.runOnUiThread(new ShowSaveErrorTask(task));
        task.activity.finish();
    }
}
