/*
 * A stateless long-click listener that returns true, so the press counts as handled and the view's
 * default long-press behavior, such as a context menu, never runs.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

/**
 * Consumes long clicks.
 */
public final class ConsumeLongClickListener3 implements View.OnLongClickListener {
    /**
     * One shared instance serves every view, since the listener holds no state.
     */
    public static final ConsumeLongClickListener3 INSTANCE = new ConsumeLongClickListener3();

    @Override
    public final boolean onLongClick(View view) {
        int i = notiview_Activity.defaultValue;
        return true;
    }
}
