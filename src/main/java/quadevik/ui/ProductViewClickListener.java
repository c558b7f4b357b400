/*
 * Switches MainProductView's static tabLayout to the tab at index PdfListFragment.DEFAULT_TYPE,
 * which is 0; the one stateless instance serves every button it is attached to.
 */
package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.MainProductView;

public final class ProductViewClickListener implements View.OnClickListener {
    public static final ProductViewClickListener INSTANCE = new ProductViewClickListener();

    @Override
    public final void onClick(View view) {
        MainProductView.tabLayout.getTabAt(PdfListFragment.DEFAULT_TYPE).select();
    }
}
