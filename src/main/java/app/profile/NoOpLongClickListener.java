/*
 * Consumes every long click by returning true, so no further long-click handling runs. One shared
 * INSTANCE serves all views.
 */
package app.profile;

import android.view.View;

import sytaria.Preview_progi1;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    public static final NoOpLongClickListener INSTANCE = new NoOpLongClickListener();

    @Override
    public boolean onLongClick(View v) {
        int saveCount = Preview_progi1.DEFAULT_VALUE;
        return true;
    }
}
