/*
 * Runs after a purchase. It dismisses the shared progress dialog and the details screen's loading
 * dialog, then adds the current productId to the comma-separated purchased_book preference. It
 * reads the list back, and if the id is present it relabels the buttons to open the PDF and hides
 * both layouts. One label is set when paymentStatus is null or empty; otherwise two buttons are
 * labelled and the second is made visible.
 */
package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.WebDetailsSingle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Pattern;

public final class PurchaseRefreshTask implements Runnable {
    public final WebDetailsSingle.PurchaseHandler task;

    public PurchaseRefreshTask(WebDetailsSingle.PurchaseHandler task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WebDetailsSingle.PurchaseHandler handler = this.task;

        Objects.requireNonNull(handler);
        System.out.println("onPostExecute");
        try {
            // Any exception from the static dialog, including a null one, is printed and ignored
            // so the rest still runs.
            CommonUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The null and isShowing checks let this run whether or not a loading dialog was ever
        // created or is still visible.
        if (handler.webDetails.loadingDialog != null && handler.webDetails.loadingDialog.isShowing()) {
            handler.webDetails.loadingDialog.dismiss();
        }

        // An empty list stores the id alone, so the string never starts with a comma: "" becomes
        // "12" and "12" becomes "12,40". Duplicates are not checked, so the same id can be
        // appended again.
        if (!handler.webDetails.prefs.getString(handler.webDetails, "purchased_book").equals("")) {
            PrefsHelper prefs = handler.webDetails.prefs;
            PrefsHelper readPrefs = handler.webDetails.prefs;
            WebDetailsSingle details = handler.webDetails;
            String purchased = readPrefs.getString(details, "purchased_book");
            details = handler.webDetails;
            String productId = details.productId;
            details = handler.webDetails;
            prefs.putString(details, "purchased_book", purchased + "," + productId);

        } else {
            PrefsHelper prefs = handler.webDetails.prefs;
            WebDetailsSingle details = handler.webDetails;
            String productId = handler.webDetails.productId;
            prefs.putString(details, "purchased_book", productId);
        }

        PrefsHelper helper = handler.webDetails.prefs;
        WebDetailsSingle details = handler.webDetails;
        // The list is read back from storage, so the check below sees what putString actually
        // stored.
        CharSequence purchasedBooks = (CharSequence) helper.getString(details, "purchased_book");
        Pattern patt = Pattern.compile(",");

        String[] purchasedIds = patt.split(purchasedBooks);
        ArrayList purchasedList = new ArrayList(Arrays.asList(purchasedIds));

        // split never yields null entries, so a null productId is never found and nothing changes.
        if (purchasedList.indexOf(handler.webDetails.productId) > -1) {

            // Null and empty paymentStatus take the same path; any other value also labels and
            // shows secondButton.
            if (handler.webDetails.paymentStatus == null) {
                handler.webDetails.firstButton.setText("View PDF");
                handler.webDetails.firstLayout.setVisibility(View.GONE);
                handler.webDetails.secondLayout.setVisibility(View.GONE);
            } else if (handler.webDetails.paymentStatus.equals("")) {
                handler.webDetails.firstButton.setText("View PDF");
                handler.webDetails.firstLayout.setVisibility(View.GONE);
                handler.webDetails.secondLayout.setVisibility(View.GONE);
            } else {
                handler.webDetails.firstButton.setText("View PDF1");
                handler.webDetails.secondButton.setText("View PDF2");
                handler.webDetails.secondButton.setVisibility(View.VISIBLE);
                handler.webDetails.firstLayout.setVisibility(View.GONE);
                handler.webDetails.secondLayout.setVisibility(View.GONE);
            }
        }

    }
}
