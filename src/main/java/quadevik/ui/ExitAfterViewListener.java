/*
 * On click, resets two stored flags, refreshes the book list adapter if there is one, then
 * finishes the activity and dismisses its loading dialog.
 */
package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.MainActivity;

public final class ExitAfterViewListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitAfterViewListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity context = activity;

        context.storeHelper.putString(context, "view_pdf", "");
        context.storeHelper.putString(context, "but_click_load", "onload");

        // The adapter is a static field that can be null, and the refresh is skipped in that case.
        if (PdfBooksFragment.adapter != null) {
            PdfBooksFragment.adapter.notifyDataSetChanged();
        }

        context.finish();
        context.loadingDialog.dismiss();
    }
}
