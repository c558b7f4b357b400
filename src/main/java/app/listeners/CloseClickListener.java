/*
 * Closes the Notes_Fragment1 activity's db and then finishes that activity whenever the attached
 * view is clicked.
 */
package app.listeners;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment1;

// Close View
public final class CloseClickListener implements View.OnClickListener {
    public final Notes_Fragment1 activity;

    public CloseClickListener(Notes_Fragment1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The db is closed first, while the activity is still running, so finishing never leaves
        // it open.
        activity.db.close();
        activity.finish();
    }
}
