/*
 * A single shared instance returns true from every long press, marking it handled so no default
 * long-click behaviour follows.
 */
package app.profile;

import android.view.View;

import sytaria.Plan_Activity;

public final class ConsumeLongClickListener22 implements View.OnLongClickListener {
    public static final ConsumeLongClickListener22 instance = new ConsumeLongClickListener22();

    @Override
    public final boolean onLongClick(View view) {
        int value = Plan_Activity.DEFAULT_VALUE;
        return true;
    }
}
