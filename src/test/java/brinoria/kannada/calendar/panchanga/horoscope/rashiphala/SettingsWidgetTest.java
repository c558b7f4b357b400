/*
 * Checks that the settings screen saves its notification switches and sound choice through
 * PrefsHelper and that a newly built screen reads them back, and that the home-screen widget shows
 * today's date and day from the calendar database. Each settings test first gives
 * ShadowMediaPlayer a media info provider, because the sound picker uses MediaPlayer and
 * Robolectric's media player needs media info for every source it is given. The sound picker is
 * driven through its AlertDialog: a radio button is chosen, then the positive button is pressed
 * and the main looper is idled.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.listeners.AppUtils;
import app.listeners.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings screen and the home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class SettingsWidgetTest {

    @Test
    public void settingsSwitchesAndSoundPersist() {
        Context context = RuntimeEnvironment.getApplication();
        // Every source is reported with a 50 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        Set_Fragment settings = Robolectric.buildActivity(Set_Fragment.class).setup().get();
        Switch server = settings.findViewById(R.id.notis_onoff);
        Switch daily = settings.findViewById(R.id.notid_onoff);
        // With nothing saved, both switches start on.
        assertTrue(server.isChecked());
        assertTrue(daily.isChecked());

        daily.setChecked(false);
        settings.findViewById(R.id.sundd).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's radio buttons use their numbers as ids, so id 3 finds button 3, its parent
        // is the group, and check(3) selects it.
        RadioGroup group = (RadioGroup) ((android.view.ViewGroup) dialog.findViewById(3).getParent());
        group.check(3);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PrefsHelper prefs = new PrefsHelper();
        // Only the daily switch was turned off, so notiD_onoff is false while notiS_onoff keeps
        // its default of true.
        assertFalse(prefs.getBooleanDefaultTrue(context, "notiD_onoff"));
        assertTrue(prefs.getBooleanDefaultTrue(context, "notiS_onoff"));
        assertEquals(3, prefs.getInt(context, "sund_chk1"));

        // A new screen must show the saved state: daily switch off and the sound label "Sound -
        // 3".
        Set_Fragment again = Robolectric.buildActivity(Set_Fragment.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.notid_onoff)).isChecked());
        assertEquals("Sound - 3", ((TextView) again.findViewById(R.id.sundd)).getText().toString());
    }

    @Test
    public void soundPickerOkWithoutChangeKeepsTheSavedSound() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        // Sound 5 is saved first; pressing OK without touching the group must leave 5 instead of
        // writing the dialog's starting choice.
        new PrefsHelper().putInt(context, "sund_chk1", 5);
        Set_Fragment settings = Robolectric.buildActivity(Set_Fragment.class).setup().get();
        settings.findViewById(R.id.sundd).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, new PrefsHelper().getInt(context, "sund_chk1"));
    }

    @Test
    public void widgetShowsTodayFromTheCalendarDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        NotesRemindersTest.calendarDatabase(context, 0);
        // Sets the flag stored under "DB_MOVE_neww" plus the running version code to 1 before the
        // widget is created.
        new PrefsHelper().putInt(context, "DB_MOVE_neww" + AppUtils.getVersionCode(context), 1);

        // createWidget runs the provider's update for a new widget id, which fills the views read
        // back below.
        int id = shadowOf(AppWidgetManager.getInstance(context)).createWidget(AppWidget.class, R.layout.app_widget);

        View widget = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id);
        // getDateString(0) is split on "/" into day, month and year; the month number picks its
        // name from AppUtils.months at index month minus 1, so month "3" gives months[2].
        String[] today = AppUtils.getDateString(0).split("/");
        assertEquals(today[0] + " " + AppUtils.months[Integer.parseInt(today[1]) - 1] + " " + today[2],
                ((TextView) widget.findViewById(R.id.widget_date)).getText().toString());
        // The day line must read "weekday0", taken from the database the helper filled.
        assertEquals("weekday0", ((TextView) widget.findViewById(R.id.widget_day)).getText().toString());
    }
}
