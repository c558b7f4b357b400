/*
 * Click listener that closes its Noti_Search1 activity by calling finish, whichever view was
 * tapped.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Search1;

public final class FinishClickListener implements View.OnClickListener {
    public final Noti_Search1 activity;
    public FinishClickListener(Noti_Search1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
