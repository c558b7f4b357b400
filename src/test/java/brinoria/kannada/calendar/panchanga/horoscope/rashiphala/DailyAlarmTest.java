/*
 * Exercises the morning and evening alarm receivers by sending them explicit broadcasts by class
 * name. After each broadcast, the test reads posted notifications from the shadow
 * NotificationManager and the next scheduled alarm from the shadow AlarmManager. The tapped
 * notification's last saved intent must open Temp_date_2 with type "dn" and the date as title:
 * today for morning, tomorrow for evening. Building Main_open must schedule both receivers.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

import app.listeners.AppUtils;
import app.listeners.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The daily morning and evening notifications, which open the day page (Temp_date_2).
 */
@RunWith(RobolectricTestRunner.class)
public class DailyAlarmTest {
    /**
     * The trailing dot lets a receiver's simple name be appended directly.
     */
    private static final String PKG = "brinoria.kannada.calendar.panchanga.horoscope.rashiphala.";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Prepares the calendar database through the helper shared with NotesRemindersTest.
        NotesRemindersTest.calendarDatabase(context, 0, 1);
        // The key includes the version code, so it matches only the running build's version.
        new PrefsHelper().putInt(context, "DB_MOVE_neww" + AppUtils.getVersionCode(context), 1);
    }

    /**
     * The notification list is cumulative across calls within one test, because it reads every
     * notification posted so far.
     */
    private List<Notification> receive(String receiver) {
        context.sendBroadcast(new Intent().setClassName(context, PKG + receiver));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Calendar nextAlarm() {
        ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        Calendar next = Calendar.getInstance();
        // peekNextScheduledAlarm gives the earliest pending alarm. Its trigger time is in epoch
        // milliseconds.
        next.setTimeInMillis(alarms.peekNextScheduledAlarm().triggerAtTime);
        return next;
    }

    @Test
    public void morningAlarmPostsTodayAndSetsTomorrowsAlarm() {
        List<Notification> posted = receive("AlarmManager_morn");

        assertEquals(1, posted.size());
        // The content intent may hold several saved intents. The last one is the screen the tap
        // opens.
        Intent[] tap = shadowOf(posted.get(0).contentIntent).getSavedIntents();
        Intent dayPage = tap[tap.length - 1];
        assertEquals(PKG + "Temp_date_2", dayPage.getComponent().getClassName());
        assertEquals("dn", dayPage.getStringExtra("type"));
        assertEquals(AppUtils.getDateString(0), dayPage.getStringExtra("title"));
        // The rescheduled alarm is at 6 o'clock and later than now, so it is the next morning
        // alarm.
        assertEquals(6, nextAlarm().get(Calendar.HOUR_OF_DAY));
        assertTrue(nextAlarm().after(Calendar.getInstance()));
    }

    @Test
    public void eveningAlarmPostsTomorrowUnlessDailyNotificationsAreOff() {
        Intent[] tap = shadowOf(receive("AlarmManager_eve").get(0).contentIntent).getSavedIntents();
        assertEquals(AppUtils.getDateString(1), tap[tap.length - 1].getStringExtra("title"));
        // The evening receiver reschedules itself for 19 o'clock.
        assertEquals(19, nextAlarm().get(Calendar.HOUR_OF_DAY));

        new PrefsHelper().putBoolean2(context, "notiD_onoff", false);
        // With daily notifications switched off, the second broadcast adds nothing. The count
        // stays at the one notification posted by the first broadcast.
        assertEquals(1, receive("AlarmManager_eve").size());
    }

    @Test
    public void homeScreenStartsBothDailyAlarms() {
        org.robolectric.Robolectric.buildActivity(Main_open.class).setup();
        ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        java.util.Set<String> receivers = new java.util.HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Each scheduled PendingIntent's receiver is collected by short class name. Names in
            // the app package start with a dot.
            receivers.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName());
        }
        assertTrue(receivers.containsAll(java.util.Arrays.asList(".AlarmManager_morn", ".AlarmManager_eve")));
    }
}
