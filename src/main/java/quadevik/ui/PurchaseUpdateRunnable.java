/*
 * Updates a WebDetails screen after a purchase. It closes the shared progress dialog and the
 * payment dialog and adds the current productId to the comma-separated "purchased_book"
 * preference. Once the id is found in that list, it changes the buy label to a view label and
 * hides firstLayout and secondLayout.
 */
package quadevik.ui;

import android.app.Dialog;
import android.view.View;

import com.brinoria.pdf_store.WebDetails;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stores the current book as purchased and
 * switches the activity's buttons to viewing the PDF
 */
public final class PurchaseUpdateRunnable implements Runnable{
    /**
     * Handler of the activity to update
     */
    public final WebDetails.UpdateHandler owner;

    public PurchaseUpdateRunnable(WebDetails.UpdateHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WebDetails details = owner.activity;
        System.out.println("onPostExecute");
        try {
            // Any exception from dismissing, such as one raised when CommonUtils.progressDialog is
            // null, is caught and printed so the remaining steps still run.
            CommonUtils.progressDialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
        Dialog dialog = details.paymentDialog;
        if (dialog != null && dialog.isShowing()) {
            details.paymentDialog.dismiss();
        }
        // Append the product to the comma separated list of purchased books
        if (details.prefs.getString(details, "purchased_book").equals("")) {
            details.prefs.putString(details, "purchased_book", details.productId);
        } else {
            // For example, a stored "12" and a productId of "15" give "12,15"; buying the same id
            // again appends it again.
            details.prefs.putString(details, "purchased_book", details.prefs.getString(details, "purchased_book") + "," + details.productId);
        }

        String ss[] = details.prefs.getString(details, "purchased_book").split(",");
        ArrayList<String> arrayList = new ArrayList<String>(Arrays.asList(ss));
        // The id was just appended, so it is found unless it contains a comma: "12,15" splits into
        // [12, 15], and "15" gives index 1.
        int po = arrayList.indexOf(details.productId);
        if (po > -1) {
            String productType = details.productType;
            // A null or empty productType shows "View PDF" on buyLabel only; any other type also
            // makes buttonText visible with its own label.
            if (productType == null) {
                details.buyLabel.setText("View PDF");
                details.firstLayout.setVisibility(View.GONE);
                details.secondLayout.setVisibility(View.GONE);
            } else if (productType.equals("")) {
                details.buyLabel.setText("View PDF");
                details.firstLayout.setVisibility(View.GONE);
                details.secondLayout.setVisibility(View.GONE);
            } else {
                details.buyLabel.setText("View PDF1");
                details.buttonText.setText("View PDF2");
                details.buttonText.setVisibility(View.VISIBLE);
                details.firstLayout.setVisibility(View.GONE);
                details.secondLayout.setVisibility(View.GONE);
            }
        }


    }
}
