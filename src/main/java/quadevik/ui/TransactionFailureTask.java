/*
 * Runs after a failed transaction: it dismisses the shared CommonUtils progress dialog, then shows
 * a failure toast on the task's activity.
 */
package quadevik.ui;

import android.widget.Toast;

import com.brinoria.pdf_store.WebDetails;

import java.util.Objects;

public final class TransactionFailureTask implements Runnable {
    public final WebDetails.TransactionTask task;

    @Override
    public final void run() {
        WebDetails.TransactionTask transactionTask = this.task;
        // Throws NullPointerException before anything runs if no task was passed.
        Objects.requireNonNull(transactionTask);
        System.out.println("onPostExecute");
        // Any exception here, including a null dialog, is printed and swallowed, so the toast
        // still appears.
        try {
            CommonUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(transactionTask.activity, "Your transaction is failure... Please try again", Toast.LENGTH_SHORT).show();
    }

    public TransactionFailureTask(WebDetails.TransactionTask task) {
        this.task = task;
    }
}
