package quadevik.ui;

import android.view.View;
import android.widget.Toast;

import com.brinoria.pdf_store.MainProductView;

import java.util.Objects;

/**
 * Called when a purchase task fails. Dismisses the progress dialog
 * and shows a toast message to the user.
 */
public final class PurchaseFailureTask implements Runnable {
    public final MainProductView.PurchaseFailureHandler task;

    public PurchaseFailureTask(MainProductView.PurchaseFailureHandler task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MainProductView.PurchaseFailureHandler handler = this.task;

        Objects.requireNonNull(handler);
        System.out.println("onPostExecute");
        // Errors from dismissing are caught, so the toast is always shown.
        try {
            CommonUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(handler.productView, "Your transaction is failure... Please try again", Toast.LENGTH_SHORT).show();
    }
}
