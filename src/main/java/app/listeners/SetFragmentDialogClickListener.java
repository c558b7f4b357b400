/*
 * Confirms the sound choice. It saves the SoundSelector's selected index under "sund_chk1", shows
 * that sound's name in the given TextView and closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.TextView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Set_Fragment;

public final class SetFragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final Set_Fragment.SoundSelector owner;
    public final TextView textView;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Set_Fragment fragment = owner.fragment;
        fragment.appHelper.putInt2(fragment, "sund_chk1", owner.selected);
        // selected indexes fragment.sound directly, so it must lie inside the array. A -1 from a
        // cleared radio group would throw ArrayIndexOutOfBoundsException.
        textView.setText(owner.fragment.sound[owner.selected]);
        dialogInterface.dismiss();
    }

    public SetFragmentDialogClickListener(Set_Fragment.SoundSelector soundSelector, TextView textView) {
        owner = soundSelector;
        this.textView = textView;
    }
}
