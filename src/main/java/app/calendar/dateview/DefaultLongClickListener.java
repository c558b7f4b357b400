/*
 * Shared long-press handler that returns true, consuming the event so no further long-click
 * handling runs.
 */
package app.calendar.dateview;

import android.view.View;

public final class DefaultLongClickListener implements View.OnLongClickListener {
    public static final DefaultLongClickListener INSTANCE = new DefaultLongClickListener();

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
