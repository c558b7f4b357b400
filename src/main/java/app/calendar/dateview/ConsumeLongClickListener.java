package app.calendar.dateview;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    /**
     * The listener keeps no state, so one shared instance serves every view it is attached to.
     */
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    // Consumes the long click so no default action follows
    @Override
    public final boolean onLongClick(View view) {
        int initialValue = RasiDetailFragment.INITIAL_VALUE;
        return true;
    }
}
