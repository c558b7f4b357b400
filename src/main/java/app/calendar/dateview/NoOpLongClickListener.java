/*
 * Stateless long-press handler shared through INSTANCE; returning true marks the long press as
 * consumed.
 */
package app.calendar.dateview;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    public static final NoOpLongClickListener INSTANCE = new NoOpLongClickListener();

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
