package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.io.PrintStream;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment;

public final class NotesTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Notes_Fragment fragment;

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        Notes_Fragment this$0 = fragment;
        this$0.hour = i;
        this$0.minute = i2;
        PrintStream printStream = System.out;
        printStream.println("time_txt TIME : " + i + ":" + i2);
        Notes_Fragment this$02 = fragment;
        // The label is rebuilt from the fields just stored, so it matches what the fragment keeps.
        this$02.timeText.setText(AppUtils.formatTime(this$02.hour, this$02.minute));
    }

    public NotesTimeSetListener(Notes_Fragment notes_Fragment) {
        fragment = notes_Fragment;
    }
}
