/*
 * Swallows long presses: returning true marks each one as handled, so the view runs no default
 * long-press action.
 */
package app.listeners;

import android.view.View;

public final class ConsumeLongClickListener2 implements View.OnLongClickListener {
    /**
     * The listener holds no state, so one shared instance serves every view.
     */
    public static final ConsumeLongClickListener2 INSTANCE = new ConsumeLongClickListener2();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
