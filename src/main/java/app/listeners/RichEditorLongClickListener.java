/*
 * Shared long-click listener for RichEditor1 that returns true on every long press, marking it
 * handled so the view's default long-press behavior does not run.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.RichEditor1;

public final class RichEditorLongClickListener implements View.OnLongClickListener {
    public static final RichEditorLongClickListener instance = new RichEditorLongClickListener();

    @Override
    public final boolean onLongClick(View v) {
        int zero = RichEditor1.zero;
        return true;
    }

}
