package quadevik.ui;

import android.view.View;

/**
 * Stateless, so the single INSTANCE can be set on any number of views.
 */
public final class EmptyLongClickListener implements View.OnLongClickListener {
    public static final EmptyLongClickListener INSTANCE = new EmptyLongClickListener();

    // Consumes the long click so no default action follows
    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
