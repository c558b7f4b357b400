/*
 * Saves the note typed in Notes_Fragment1 to the activity's database through AppUtils.insertNote,
 * using the date and time fields kept on the activity. When the remind flag is "1", the chosen
 * time must lie in the future; the note is then stored and an alarm is set for the id that
 * AppUtils.findNoteId returns. Empty input saves nothing and shows an error on the input layout.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlarmManager;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Notes_Fragment1;

public final class SaveNoteClickListener implements View.OnClickListener {
    public final Notes_Fragment1 activity;

    public SaveNoteClickListener(Notes_Fragment1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Notes_Fragment1 activity = this.activity;
        if (TextUtil.editTextCharLength(activity.notesInput) != 0) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months count from 0 while month is stored from 1, so 1 is subtracted;
            // seconds are set to 0.
            calendar.set(activity.year, activity.month - 1, activity.day, activity.hour, activity.minute, 0);
            // The date is stored without padding: day 5 of month 3 in year Y becomes 5/3/Y, and
            // hour 9 with minute 5 becomes 9:5.
            String date = activity.day + "/" + activity.month + "/" + activity.year;
            if (activity.remindFlag.equals("1")) {
                // A time equal to or earlier than now is refused with a toast; nothing is saved
                // and the screen stays open.
                if (calendar.compareTo(Calendar.getInstance()) <= 0) {
                    Toast.makeText(activity, "Set Reminder for Upcoming Time", Toast.LENGTH_SHORT).show();
                } else {
                    AppUtils.insertNote(activity.db, activity.notesInput.getText().toString(), date,
                            activity.hour + ":" + activity.minute,
                            TextUtil.createBuilderOf("").append(activity.day).toString(),
                            TextUtil.createBuilderOf("").append(activity.month).toString(),
                            TextUtil.createBuilderOf("").append(activity.year).toString(), activity.remindFlag);
                    // findNoteId looks the note up by date, time and text, so it must run after
                    // insertNote has stored the row.
                    new AlarmManager().setAlarm(activity, calendar, AppUtils.findNoteId(activity, activity.db, date,
                            activity.hour + ":" + activity.minute, activity.notesInput.getText().toString()));
                    activity.finish();
                }
            } else {
                AppUtils.insertNote(activity.db, activity.notesInput.getText().toString(), date,
                        activity.hour + ":" + activity.minute,
                        TextUtil.createBuilderOf("").append(activity.day).toString(),
                        TextUtil.createBuilderOf("").append(activity.month).toString(),
                        TextUtil.createBuilderOf("").append(activity.year).toString(), activity.remindFlag);
                activity.db.close();
                activity.finish();
            }
        } else {
            activity.inputLayout.setErrorEnabled(true);
            activity.inputLayout.setError("Enter your notes");
        }
    }
}
