/*
 * Covers notes and reminders across the notes database myDB, the kannada_calendar database, the
 * app's own AlarmManager receiver (distinct from android.app.AlarmManager, written out in full
 * wherever the platform service is meant) and the notification that receiver posts. The helpers
 * seed a calendar with today and tomorrow, insert a reminder note for tomorrow at 9:05, and read
 * single columns back by note id. fire plays the system's part by scheduling an alarm for now,
 * sending its PendingIntent and draining the main looper. The tests then follow each notification
 * action's saved Intent into a freshly built activity and check what it did to the note row, the
 * notification and the scheduled alarms.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;

import app.listeners.AppUtils;
import app.listeners.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notes and reminders: writing a note, the alarm, the reminder notification and its actions. */
@RunWith(RobolectricTestRunner.class)
public class NotesRemindersTest {
    /**
     * Application context, fetched again in each setUp.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Tomorrow is included because every reminder note in these tests is dated tomorrow.
        calendarDatabase(context, 0, 1);
    }

    /** A calendar database whose main_table holds the given days (offsets from today). */
    static void calendarDatabase(Context context, int... days) {
        // openOrCreateDatabase on a File fails when its directory is missing, so the databases
        // folder is created first.
        File file = context.getDatabasePath("kannada_calendar");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // if not exists lets a second call add rows to the same table instead of failing.
        db.execSQL("create table if not exists main_table (date text, day text, month text, year text, weekday text, kannada_year_name text, kannada_month text, paksha text)");
        for (int offset : days) {
            // A fresh Calendar per offset so each add starts from now; offset 1 on 31 December
            // rolls into January of the next year.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, offset);
            // The month column holds the name at AppUtils.months[Calendar.MONTH], which is
            // zero-based, while day and year are stored as plain numbers in text.
            db.execSQL("insert into main_table values (?,?,?,?,?,?,?,?)", new Object[]{AppUtils.getDateString(offset),
                    "" + c.get(Calendar.DATE), AppUtils.months[c.get(Calendar.MONTH)], "" + c.get(Calendar.YEAR),
                    "weekday" + offset, "year name", "kannada month", "paksha"});
        }
        db.close();
    }

    private SQLiteDatabase notes() {
        // The table is created if missing so the helpers work before any screen has opened myDB;
        // every caller closes the returned handle.
        SQLiteDatabase db = context.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
        return db;
    }

    /** Adds a reminder note for tomorrow at 9:05 and returns its id. */
    private int tomorrowNote(String text) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        SQLiteDatabase db = notes();
        String date = AppUtils.getDateString(1);
        // Time is stored unpadded as 9:5, and 1 is added to the zero-based Calendar.MONTH to get
        // the calendar month.
        AppUtils.insertNote(db, text, date, "9:5", "" + c.get(Calendar.DATE), "" + (c.get(Calendar.MONTH) + 1), "" + c.get(Calendar.YEAR), "1");
        // The id is looked up by date, time and text, and the tests give each note its own text.
        int id = AppUtils.findNoteId(context, db, date, "9:5", text);
        db.close();
        return id;
    }

    private String column(int id, String column) {
        SQLiteDatabase db = notes();
        // The column name is concatenated into the SQL, so only the fixed column names used in
        // these tests are passed.
        Cursor c = db.rawQuery("select " + column + " from notes where id = ?", new String[]{"" + id});
        // Null when no row has this id, which the delete check relies on.
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        db.close();
        return value;
    }

    private ShadowAlarmManager alarms() {
        // Written out in full because AlarmManager alone names the app's receiver in this package.
        return shadowOf((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Fires the reminder alarm as the system would and returns the notification it raised. */
    private Notification fire(int id) throws Exception {
        // Scheduling for now makes the alarm due at once, and sending its operation PendingIntent
        // delivers it as the system would.
        new AlarmManager().setAlarm(context, Calendar.getInstance(), id);
        alarms().getNextScheduledAlarm().operation.send();
        // Lets the receiver's work posted to the main looper finish before the notification is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The notification is posted under the note id, so the same id serves as the lookup key.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    @Test
    public void userWritesNoteWithReminderAndSeesItInTheList() {
        ActivityController<NotsList_Fragment> list = Robolectric.buildActivity(NotsList_Fragment.class).setup();
        // With an empty notes table the no-notes text is shown.
        assertEquals(android.view.View.VISIBLE, list.get().findViewById(R.id.txtNoNotification).getVisibility());

        list.get().findViewById(R.id.fab).performClick();
        Notes_Fragment1 write = Robolectric.buildActivity(Notes_Fragment1.class, nextStarted(list.get())).setup().get();
        ((EditText) write.findViewById(R.id.edit_notes)).setText("Buy flowers");
        ((CheckBox) write.findViewById(R.id.remaind)).setChecked(true);
        write.findViewById(R.id.date_txt).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // DatePicker months are zero-based like Calendar.MONTH, so tomorrow's fields pass straight
        // through.
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE));
        // Calling the dialog's click handler for the positive button delivers the picked date to
        // the screen.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        write.findViewById(R.id.save_but).performClick();

        assertTrue(write.isFinishing());
        // Saving with the reminder box checked must schedule a wakeup alarm at a future time.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(android.app.AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());

        // Pausing and resuming makes the list read the table again.
        list.pause().resume();
        ListView rows = list.get().findViewById(R.id.listView1);
        assertEquals(1, rows.getAdapter().getCount());
        // Adapter items are the note texts themselves.
        assertEquals("Buy flowers", rows.getAdapter().getItem(0));
        assertEquals("Buy flowers", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.textView2)).getText().toString());
    }

    @Test
    public void notesOfADateOpenInTheEditorAndSaveChanges() {
        int id = tomorrowNote("Call home");
        // notes_date selects the date whose notes Notes_List shows; tomorrow's note is the only
        // row.
        new PrefsHelper().putString(context, "notes_date", AppUtils.getDateString(1));
        Notes_List list = Robolectric.buildActivity(Notes_List.class).setup().get();
        ListView rows = list.findViewById(R.id.list);
        assertEquals(1, rows.getAdapter().getCount());

        shadowOf(rows).performItemClick(0);
        Notes_Fragment edit = Robolectric.buildActivity(Notes_Fragment.class, nextStarted(list)).setup().get();
        assertEquals("Call home", edit.notesEdit.getText().toString());
        // The stored 9:5 is shown zero-padded on a 12-hour clock as 09:05 AM.
        assertEquals("09:05 AM", edit.timeText.getText().toString());
        edit.notesEdit.setText("Call home at nine");
        edit.findViewById(R.id.save_but).performClick();

        assertEquals("Call home at nine", column(id, "des"));
        // Saving an edit also reschedules the reminder, with the note id in the alarm_id extra.
        assertEquals(id, shadowOf(alarms().getNextScheduledAlarm().operation).getSavedIntent().getIntExtra("alarm_id", 0));
    }

    @Test
    public void alarmRaisesTheReminderWithItsActions() throws Exception {
        int id = tomorrowNote("Temple visit");
        Notification notification = fire(id);

        assertNotNull(notification);
        assertEquals("Temple visit", notification.extras.getString(Notification.EXTRA_TEXT));
        // Four actions: Snooze at index 0, then the ones handled by Complete_Activity,
        // Delete_Activity and Edit_Activity at indexes 1, 2 and 3, as the tests below use them.
        assertEquals(4, notification.actions.length);
        assertEquals("Snooze", notification.actions[0].title.toString());
        // Raising the reminder sets isclose to 2.
        assertEquals("2", column(id, "isclose"));
        // The content intent can hold several Intents; the last saved one is the screen a tap
        // lands on.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntents()[shadowOf(notification.contentIntent).getSavedIntents().length - 1];
        assertEquals("brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2", tap.getComponent().getClassName());
        assertEquals("alm", tap.getStringExtra("type"));
        assertEquals(id, tap.getIntExtra("alarm_id", 0));
    }

    @Test
    public void completeAndDeleteActionsUpdateTheNote() throws Exception {
        int done = tomorrowNote("Done soon");
        Notification first = fire(done);
        // The action's saved Intent builds the activity directly instead of sending the
        // PendingIntent.
        Robolectric.buildActivity(Complete_Activity.class, shadowOf(first.actions[1].actionIntent).getSavedIntent()).setup();
        assertEquals("1", column(done, "isclose"));
        // Completing closes the note (isclose 1) and clears its reminder flag (isremaind 0).
        assertEquals("0", column(done, "isremaind"));

        int gone = tomorrowNote("Throw away");
        Notification second = fire(gone);
        Robolectric.buildActivity(Delete_Activity.class, shadowOf(second.actions[2].actionIntent).getSavedIntent()).setup();
        // A null des means no row is left for this id after deletion.
        assertNull(column(gone, "des"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Deleting also cancels the notification posted under the note id.
        assertNull(shadowOf(manager).getNotification(gone));
    }

    @Test
    public void snoozeActionReschedulesTheReminder() throws Exception {
        int id = tomorrowNote("Medicine");
        Notification notification = fire(id);
        notification.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Sending the action starts Snooze_Activity from the application context, so the start is
        // recorded on the Application rather than on an activity.
        Intent started = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(Snooze_Activity.class.getName(), started.getComponent().getClassName());

        Snooze_Activity snooze = Robolectric.buildActivity(Snooze_Activity.class, started).setup().get();
        snooze.findViewById(R.id.but_4).performClick();
        // but_4 followed by save moves 9:05 to 9:35, thirty minutes later.
        snooze.findViewById(R.id.save_but).performClick();

        assertEquals("9:35", column(id, "time"));
        assertTrue(snooze.isFinishing());
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(alarms().getNextScheduledAlarm().triggerAtTime);
        // The rescheduled alarm fires at 9:35 local time.
        assertEquals(9, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(35, next.get(Calendar.MINUTE));
    }

    @Test
    public void editActionOpensTheNoteInTheEditor() throws Exception {
        int id = tomorrowNote("Pay rent");
        Notification notification = fire(id);
        Edit_Activity edit = Robolectric.buildActivity(Edit_Activity.class, shadowOf(notification.actions[3].actionIntent).getSavedIntent()).setup().get();
        // The note id is handed over as a string preference before the editor starts.
        assertEquals("" + id, new PrefsHelper().getString(context, "notes_id"));
        assertEquals(Notes_Fragment.class.getName(), nextStarted(edit).getComponent().getClassName());
    }

    @Test
    public void tapOnTheReminderShowsTheNoteWhoseSnoozeMovesIt() throws Exception {
        CalendarData.install();
        int id = tomorrowNote("Read the almanac");
        Notification notification = fire(id);
        Intent[] taps = shadowOf(notification.contentIntent).getSavedIntents();
        // Built from the last saved Intent, Temp_date_2 with type alm starts NotesView_Activity
        // for the note.
        Temp_date_2 day = Robolectric.buildActivity(Temp_date_2.class, taps[taps.length - 1]).setup().get();
        NotesView_Activity view = Robolectric.buildActivity(NotesView_Activity.class, nextStarted(day)).setup().get();
        assertEquals("Read the almanac", ((TextView) view.findViewById(R.id.notess)).getText().toString());
        assertEquals("09:05 AM", ((TextView) view.findViewById(R.id.time)).getText().toString());
        // Completing from the note view goes through Complete_Activity, carrying the note id as
        // alarm_id.
        view.findViewById(R.id.complte_but).performClick();
        Intent next = nextStarted(view);
        assertEquals(Complete_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("alarm_id", 0));

        view.findViewById(R.id.snooze_but).performClick();
        Snooze_Activity snooze = Robolectric.buildActivity(Snooze_Activity.class, nextStarted(view)).setup().get();
        snooze.findViewById(R.id.but_4).performClick();
        snooze.findViewById(R.id.save_but).performClick();
        // Snoozing from the note view gives the same 9:05 to 9:35 move as the notification action.
        assertEquals("9:35", column(id, "time"));
    }

    @Test
    public void bootReschedulesOnlyOpenFutureReminders() {
        int future = tomorrowNote("Future");
        SQLiteDatabase db = notes();
        // Dated 1/1/2020, this reminder is already past and must not be rescheduled.
        AppUtils.insertNote(db, "Past", "1/1/2020", "9:5", "1", "1", "2020", "1");
        // tomorrowNote opens and closes its own handle, so it can run while db stays open; its
        // note is then marked closed with isclose 1.
        db.execSQL("update notes set isclose='1' where id = ?", new Object[]{tomorrowNote("Done")});
        db.close();

        // The boot broadcast is delivered straight to the receiver, which reschedules from the
        // notes table.
        new AlarmManager().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));

        // Of the three reminder notes, only the open future one gets an alarm.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(future, shadowOf(alarms().getNextScheduledAlarm().operation).getSavedIntent().getIntExtra("alarm_id", 0));
    }

    @Test
    public void reminderInThePastIsRefused() {
        // The note is dated today, so a time of 0:00 already lies in the past.
        new PrefsHelper().putString(context, "notes_date", AppUtils.getDateString(0));
        Notes_Fragment1 write = Robolectric.buildActivity(Notes_Fragment1.class).setup().get();
        write.notesInput.setText("Too late");
        ((CheckBox) write.findViewById(R.id.remaind)).setChecked(true);
        // Setting the screen's hour and minute fields directly gives midnight without the time
        // picker.
        write.hour = 0;
        write.minute = 0;
        write.findViewById(R.id.save_but).performClick();

        // The refused save leaves the screen open and schedules nothing.
        assertFalse(write.isFinishing());
        assertNull(alarms().getNextScheduledAlarm());
    }

    @Test
    public void monthNamesAndKannadaDigits() {
        // Month names parse to 1-based numbers, 3 here.
        assertEquals(3, AppUtils.parseMonthNumber("ಮಾರ್ಚ್"));
        // A month written in Kannada digits parses to its numeric value, 11.
        assertEquals(11, AppUtils.parseMonthNumber("೧೧"));
        // Each Kannada digit maps to its ASCII digit, giving 2024.
        assertEquals("2024", AppUtils.toEnglishDigits("೨೦೨೪"));
    }
}
