package app.profile;

import android.view.View;

import sytaria.num_reg;

// Swallows long clicks so the view does nothing on them.
public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override
    public final boolean onLongClick(View v) {
        int unused = num_reg.zeroValue;
        return true;
    }
}
