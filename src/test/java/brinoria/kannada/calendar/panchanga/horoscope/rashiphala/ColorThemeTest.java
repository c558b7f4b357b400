/*
 * Checks the theme colour chooser. The colour already stored under color_codee, or navy when
 * nothing is stored, is marked by a visible check image. A colour button moves that mark. Save
 * stores the hex string and finishes the screen, while cancel finishes without storing.
 * AppUtils.getThemeColor then reads the stored value back, and the day page's colour button opens
 * the chooser.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listeners.AppUtils;
import app.listeners.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 34: the theme colour chosen in color_Activity is kept and read back by the screens. */
@RunWith(RobolectricTestRunner.class)
public class ColorThemeTest {

    @Test
    public void aChosenColourIsSavedAndBecomesTheThemeColour() {
        color_Activity screen = Robolectric.buildActivity(color_Activity.class).setup().get();
        // Nothing stored yet: navy is marked.
        assertEquals(View.VISIBLE, screen.imgNavy.getVisibility());
        assertEquals(View.GONE, screen.imgRed.getVisibility());

        // but_3 is the blue button: it shows imgBlue and hides the navy mark.
        screen.findViewById(R.id.but_3).performClick();
        assertEquals(View.VISIBLE, screen.imgBlue.getVisibility());
        assertEquals(View.GONE, screen.imgNavy.getVisibility());
        screen.findViewById(R.id.save_but).performClick();

        assertTrue(screen.isFinishing());
        // The colour is stored as a hex string, and getThemeColor parses that same string.
        assertEquals("#0089D0", new PrefsHelper().getString2(screen, "color_codee"));
        assertEquals(Color.parseColor("#0089D0"), AppUtils.getThemeColor(screen));
    }

    @Test
    public void cancelKeepsTheStoredColour() {
        CalendarData.pref("color_codee", "#0DB14B");
        color_Activity screen = Robolectric.buildActivity(color_Activity.class).setup().get();
        assertEquals(View.VISIBLE, screen.imgGreen.getVisibility());
        // Picking but_1 and then cancelling must leave the stored green unchanged.
        screen.findViewById(R.id.but_1).performClick();
        screen.findViewById(R.id.cncl_but).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Color.parseColor("#0DB14B"), AppUtils.getThemeColor(screen));
    }

    @Test
    public void theDayPageColourButtonOpensTheChooser() {
        // The day page needs the calendar database, and click_date1 picks the date it opens on.
        CalendarData.install();
        CalendarData.pref("click_date1", "1/1/2024");
        Temp_date_2 day = Robolectric.buildActivity(Temp_date_2.class).setup().get();
        // Idling lets the pager create its fragments before the current one is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Temp_date_2.pagerAdapter.fragments.get(Temp_date_2.viewPager.getCurrentItem()).getView().findViewById(R.id.color_but).performClick();
        assertEquals(color_Activity.class.getName(), shadowOf(day).getNextStartedActivity().getComponent().getClassName());
    }
}
