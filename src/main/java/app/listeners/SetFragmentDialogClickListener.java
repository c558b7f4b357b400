package app.listeners;

import android.content.DialogInterface;
import android.widget.TextView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Set_Fragment;

/**
 * Confirms the sound choice: hands the selected index to appHelper.f under "sund_chk1", shows that
 * sound's name, then closes the dialog.
 */
public final class SetFragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final Set_Fragment.SoundSelector owner;
    public final TextView textView;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Set_Fragment.SoundSelector this$0 = owner;
        TextView val$txt = textView;
        Set_Fragment this$02 = this$0.fragment;
        this$02.appHelper.putInt2(this$02, "sund_chk1", this$0.selected);
        // selected must index into soundNames, or this throws ArrayIndexOutOfBoundsException.
        val$txt.setText(this$0.fragment.sound[this$0.selected]);
        dialogInterface.dismiss();
    }

    public SetFragmentDialogClickListener(Set_Fragment.SoundSelector soundSelector, TextView textView2) {
        owner = soundSelector;
        textView = textView2;
    }
}
