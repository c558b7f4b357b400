/*
 * Finishes a successful purchase in three steps. It closes the shared progress dialog and any open
 * loading dialog. It then appends the bought product id to the comma-separated "purchased_book"
 * pref and asks the book list adapter to redraw.
 */
package quadevik.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.brinoria.pdf_store.MainProductView;

import java.util.Objects;

/**
 * Called when a purchase task is successful. Dismisses the progress and loading dialogs
 * and updates the list of purchased books.
 */
public final class PurchaseSuccessTask implements Runnable {
    public final MainProductView.PurchaseSuccessHandler task;

    public PurchaseSuccessTask(MainProductView.PurchaseSuccessHandler task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MainProductView.PurchaseSuccessHandler handler = this.task;
        Objects.requireNonNull(handler);
        System.out.println("onPostExecute success");
        // The shared progress dialog may be null or already gone; catching the exception here
        // keeps the pref update and list refresh running.
        try {
            CommonUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MainProductView.loadingDialog != null && MainProductView.loadingDialog.isShowing()) {
            MainProductView.loadingDialog.dismiss();
        }
        // An empty list takes the id alone, so the string never starts with a comma; for example,
        // "" plus id "12" gives "12", and "12" plus "34" gives "12,34".
        if (handler.productView.prefs.getString(handler.productView, "purchased_book").equals("")) {
            PrefsHelper prefsHelper = handler.productView.prefs;
            MainProductView mainProductView = handler.productView;
            // PDR_STORE_BUY_product_id is the id PayButtonClickListener stores before opening
            // MainActivity.
            prefsHelper.putString(mainProductView, "purchased_book", mainProductView.prefs.getString(mainProductView, "PDR_STORE_BUY_product_id"));
        } else {
            PrefsHelper prefsHelper2 = handler.productView.prefs;
            MainProductView mainProductView2 = handler.productView;
            prefsHelper2.putString(mainProductView2, "purchased_book", handler.productView.prefs.getString(mainProductView2, "purchased_book") + "," + handler.productView.prefs.getString(mainProductView2, "PDR_STORE_BUY_product_id"));
        }
        MainProductView mainProductView3 = handler.productView;
        mainProductView3.prefs.getString(mainProductView3, "purchased_book").split(",");
        // The adapter is static and may be null; when it is set, a full refresh redraws the rows
        // against the updated purchase list.
        RecyclerView.Adapter adapter = PdfBooksFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
