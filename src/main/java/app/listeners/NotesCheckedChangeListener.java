/*
 * Ties a compound button to the fragment's reminder state: checking it sets reminderFlag to "1"
 * and shows the date/time layout, and unchecking it sets "0" and hides the layout.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment;

/**
 * Toggles reminder flag and visibility of date/time layout.
 */
public final class NotesCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Notes_Fragment activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Notes_Fragment activity = this.activity;
        if (z) {
            // The flag is a string, "1" or "0", rather than a boolean.
            activity.reminderFlag = "1";
            activity.dateTimeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.reminderFlag = "0";
            // GONE also removes the layout's space from the screen, unlike INVISIBLE.
            activity.dateTimeLayout.setVisibility(View.GONE);
        }
    }


    public NotesCheckedChangeListener(Notes_Fragment fragment) {
        this.activity = fragment;
    }
}
