/*
 * Shared long-click listener for Webview_Activity1 that always returns true, consuming long
 * presses so the view's default long-press handling does not run.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Webview_Activity1;

public final class WebviewLongClickListener implements View.OnLongClickListener {
    public static final WebviewLongClickListener instance = new WebviewLongClickListener();

    @Override
    public final boolean onLongClick(View v) {
        int zero = Webview_Activity1.NONE;
        return true;

    }


}
