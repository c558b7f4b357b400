/*
 * Click listener that closes Noti_Search by finishing it, which returns to whatever activity lies
 * beneath it in the back stack.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Search;

public final class SearchCloseClickListener implements View.OnClickListener {
    public final Noti_Search activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public SearchCloseClickListener(Noti_Search activity2) {
        this.activity = activity2;
    }
}
