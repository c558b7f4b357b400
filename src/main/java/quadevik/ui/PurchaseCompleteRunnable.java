/*
 * Runs when a purchase task completes on MainActivity. It closes the progress and loading dialogs,
 * adds the bought product id to the stored purchase list, stores two values for later reads and
 * finishes the activity.
 */
package quadevik.ui;

import com.brinoria.pdf_store.MainActivity;

import java.util.Objects;

public final class PurchaseCompleteRunnable implements Runnable {
    public final MainActivity.PurchaseTask purchaseTask;

    public PurchaseCompleteRunnable(MainActivity.PurchaseTask purchaseTask) {
        this.purchaseTask = purchaseTask;
    }

    @Override
    public final void run() {
        MainActivity.PurchaseTask task = this.purchaseTask;
        Objects.requireNonNull(task);
        System.out.println("onPostExecute");
        // The static progress dialog may be null or otherwise fail to dismiss. The exception is
        // printed and the rest still runs.
        try {
            CommonUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (task.mainActivity.loadingDialog != null && task.mainActivity.loadingDialog.isShowing()) {
            task.mainActivity.loadingDialog.dismiss();
        }
        MainActivity mainActivity = task.mainActivity;
        // "purchased_book" is a comma-separated list. An empty value becomes "12" when product 12
        // is bought, and "12" becomes "12,34" when product 34 is bought. Duplicates are not
        // checked.
        if (mainActivity.storeHelper.getString(mainActivity,"purchased_book").equals("")) {
            MainActivity mainActivity2 = task.mainActivity;
            PrefsHelper prefsHelper = mainActivity2.storeHelper;
            prefsHelper.putString(mainActivity2,"purchased_book", prefsHelper.getString(mainActivity2,"PDR_STORE_BUY_product_id"));
        } else {
            MainActivity mainActivity3 = task.mainActivity;
            PrefsHelper prefsHelper2 = mainActivity3.storeHelper;
            String str = mainActivity3.storeHelper.getString(mainActivity3,"purchased_book");
            MainActivity mainActivity4 = task.mainActivity;
            prefsHelper2.putString(mainActivity3,"purchased_book", str + "," + mainActivity4.storeHelper.getString(mainActivity4,"PDR_STORE_BUY_product_id"));
        }
        MainActivity mainActivity5 = task.mainActivity;
        mainActivity5.storeHelper.putString(mainActivity5,"but_click_load", "onload");
        MainActivity mainActivity6 = task.mainActivity;
        mainActivity6.storeHelper.putInt(mainActivity6,"tabs_pos_but_click", 1);
        // finish runs last, after every preference write.
        task.mainActivity.finish();
    }
}
