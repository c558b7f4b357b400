/*
 * Stateless long-click handler, used as one shared instance, that returns true so each long press
 * is reported as handled.
 */
package app.listeners;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override
    public final boolean onLongClick(View it) {
        return true;
    }
}
