/*
 * A shared long-click listener that consumes every long press by returning true, so no further
 * long-click handling runs.
 */
package app.profile;

import android.view.View;

import sytaria.Paytm_activity1;

public final class ConsumeLongClickListener2 implements View.OnLongClickListener {
    public static final ConsumeLongClickListener2 instance = new ConsumeLongClickListener2();

    @Override
    public final boolean onLongClick(View view) {
        int value = Paytm_activity1.DEFAULT_VALUE;
        return true;
    }
}
