/*
 * Dismisses the shared progress dialog, then shows the transaction failure toast on the owner's
 * activity.
 */
package quadevik.ui;

import android.widget.Toast;

import com.brinoria.pdf_store.MainActivity.ResultHandler;

public final class PaymentFailureRunnable implements Runnable {
    public final ResultHandler owner;

    public PaymentFailureRunnable(ResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ResultHandler handler = owner;

        String statusMessage = "Your transaction is failure... Please try again";

        System.out.println("onPostExecute");

        try {
            // Any exception from dismissing is printed and swallowed, so the toast still appears.
            CommonUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Toast.makeText(handler.activity, statusMessage, Toast.LENGTH_SHORT).show();
    }
}
