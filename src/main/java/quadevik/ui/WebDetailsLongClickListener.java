package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.WebDetails;

/**
 * A single shared, stateless instance serves every view it is set on and blocks long clicks there.
 */
public final class WebDetailsLongClickListener implements View.OnLongClickListener {
    public static final WebDetailsLongClickListener INSTANCE = new WebDetailsLongClickListener();

    // Consumes the long click so no default action follows
    @Override
    public final boolean onLongClick(View v) {
        int clicks = WebDetails.count;
        return true;
    }
}
