/*
 * Drives the age screen through Robolectric in both of its modes. Each test writes a tool title
 * with ToolsTestSupport.prefs before building age_diff, then types day, month and year into the
 * edit fields. It clicks calculate and reads either the result text views or the latest toast.
 * Expected values are worked out from today's date, so the tests hold on whatever day they run.
 */
package smart.tools;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import age.age_diff;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Age calculator and age difference (age.age_diff, mode from "fess_title"). */
@RunWith(RobolectricTestRunner.class)
public class AgeTest {

    /**
     * Writes a whole number as text into the EditText with the given id; the screen reads these
     * fields only when calculate runs.
     */
    private static void type(age_diff a, int id, int value) {
        ((EditText) a.findViewById(id)).setText(String.valueOf(value));
    }

    private static String text(age_diff a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks calculate, then idles the main looper so anything the click posted has run before
     * results are read.
     */
    private static void calculate(age_diff a) {
        a.findViewById(R.id.nextbutt1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ageOnTheBirthdayIsWholeYears() {
        // The title must be written before buildActivity, because the action bar title checked
        // next comes from it.
        ToolsTestSupport.prefs("Age Calculator");
        age_diff a = Robolectric.buildActivity(age_diff.class).setup().get();
        assertEquals("Age Calculator", a.getSupportActionBar().getTitle().toString());
        Calendar today = Calendar.getInstance();
        // The day is capped at 28 so the birth date exists in every month; on the 31st the
        // birthday is the 28th, and the day field reads "03".
        int day = Math.min(today.get(Calendar.DAY_OF_MONTH), 28);
        type(a, R.id.from_day, day);
        type(a, R.id.from_month, today.get(Calendar.MONTH) + 1);
        type(a, R.id.from_year, today.get(Calendar.YEAR) - 30);
        calculate(a);
        assertEquals("30", text(a, R.id.year_txt1));
        // The month and day of month match today's, or fall a few days before it, so no whole
        // month is left over.
        assertEquals("00", text(a, R.id.month_txt1));
        assertEquals(String.format("%02d", today.get(Calendar.DAY_OF_MONTH) - day), text(a, R.id.day_txt1));
        // Thirty years of 365.2425 days are 10957 whole days.
        assertEquals(String.valueOf(10957 + today.get(Calendar.DAY_OF_MONTH) - day), text(a, R.id.day_res));
    }

    @Test
    public void aLeapDayBirthdayListsTheComingLeapYears() {
        ToolsTestSupport.prefs("Age Calculator");
        age_diff a = Robolectric.buildActivity(age_diff.class).setup().get();
        type(a, R.id.from_day, 29);
        type(a, R.id.from_month, 2);
        type(a, R.id.from_year, 2000);
        calculate(a);
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // passed is true when this year's 29 February is today or already behind; in March 2024
        // next is 2024 + 4 - 0 = 2028, in January 2024 it is 2024, and in 2025 it is 2025 + 4 - 1
        // = 2028.
        boolean passed = today.get(Calendar.MONTH) > Calendar.FEBRUARY
                || (today.get(Calendar.MONTH) == Calendar.FEBRUARY && today.get(Calendar.DAY_OF_MONTH) == 29);
        int next = year % 4 == 0 && !passed ? year : year + 4 - year % 4;
        assertEquals("29-02-" + next, text(a, R.id.upcmg1_txt));
        // One leap year comes every four, so the third and fifth entries are 8 and 16 years after
        // the first.
        assertEquals("29-02-" + (next + 8), text(a, R.id.upcmg3_txt));
        assertEquals("29-02-" + (next + 16), text(a, R.id.upcmg5_txt));
    }

    @Test
    public void anImpossibleDateIsRefused() {
        ToolsTestSupport.prefs("Age Calculator");
        age_diff a = Robolectric.buildActivity(age_diff.class).setup().get();
        // 31 February does not exist, so no result is shown.
        type(a, R.id.from_day, 31);
        type(a, R.id.from_month, 2);
        type(a, R.id.from_year, 2000);
        calculate(a);
        // The refusal shows only as a toast.
        assertEquals("Enter Valid Date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void differenceBetweenTwoDatesCountsTheDaysBetween() {
        ToolsTestSupport.prefs("Age Difference");
        age_diff a = Robolectric.buildActivity(age_diff.class).setup().get();
        // 28 February to 28 March 2021 is 28 days; the span reads as a date after 1 Jan 1970.
        type(a, R.id.from_day, 28);
        type(a, R.id.from_month, 2);
        type(a, R.id.from_year, 2021);
        type(a, R.id.to_day, 28);
        type(a, R.id.to_month, 3);
        type(a, R.id.to_year, 2021);
        calculate(a);
        assertEquals("00", text(a, R.id.year_txt));
        assertEquals("00", text(a, R.id.month_txt));
        assertEquals("28", text(a, R.id.day_txt));
    }
}
