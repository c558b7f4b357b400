/*
 * Keeps a Notes_Fragment1 reminder flag and its date-time row in step with a toggle: checked
 * stores "1" and shows the row, and unchecked stores "0" and hides it.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment1;

public final class NoteToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Notes_Fragment1 fragment;

    public NoteToggleListener(Notes_Fragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Notes_Fragment1 fragment = this.fragment;
        if (isChecked) {
            fragment.remindFlag = "1";
            fragment.dateTimeLayout.setVisibility(View.VISIBLE);
            return;
        }
        fragment.remindFlag = "0";
        // GONE rather than INVISIBLE, so the hidden row takes no layout space.
        fragment.dateTimeLayout.setVisibility(View.GONE);
    }
}
