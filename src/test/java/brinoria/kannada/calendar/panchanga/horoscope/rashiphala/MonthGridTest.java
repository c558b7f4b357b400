/*
 * Exercises the month view Temp_month_1 over calendar data that seed installs and adjusts: August
 * 2024 gets a Kannada month name, 15 August a vrata and 22 August a marriage date, while the
 * click_date1 and click_year preferences choose the month shown. currentMonth drains pending
 * main-looper work and then fetches the MonthFragment at the static pager's current position, so
 * it must be called again after anything that moves the pager or reloads the screen. Grid
 * positions map to days after four blank cells; a tap writes the day to click_date1 and opens
 * Temp_date_2, and a long press writes notes_date and opens Notes_Fragment.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.calendar.dateview.DateDetailFragment;
import app.calendar.dateview.MonthFragment;
import app.listeners.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the month grid shows a month; a day opens the day page, a long press the notes. */
@RunWith(RobolectricTestRunner.class)
public class MonthGridTest {

    @Before
    public void seed() {
        CalendarData.install();
        // Dates in main_table are d/M/yyyy without zero padding, so 15 August is 15/8/2024.
        CalendarData.exec("update main_table set viratha_days = 'ಏಕಾದಶಿ' where date = ?", "15/8/2024");
        CalendarData.exec("update main_table set kannada_month = 'ಶ್ರಾವಣ' where month = 'ಆಗಸ್ಟ್' and year = '2024'");
        CalendarData.exec("update main_table set marriage_date = '1' where date = ?", "22/8/2024");
        // The month the day page's month button hands over.
        CalendarData.pref("click_date1", "ಆಗಸ್ಟ್");
        CalendarData.pref("click_year", "2024");
    }

    private static MonthFragment currentMonth() {
        // Gives posted pager work 100 ms of main-looper time before the current fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // instantiateItem at the current position is used to get the fragment of the visible page.
        return (MonthFragment) Temp_month_1.pager.getAdapter().instantiateItem(Temp_month_1.pager, Temp_month_1.pager.getCurrentItem());
    }

    private static String tag(GridView grid, int position) {
        View cell = grid.getAdapter().getView(position, null, grid);
        // Each cell's date_txt carries a tag: blank cells "no", real days their d/M/yyyy date.
        return cell.findViewById(R.id.date_txt).getTag().toString();
    }

    @Test
    public void showsTheMonthAndOpensATappedDay() {
        ActivityController<Temp_month_1> month = Robolectric.buildActivity(Temp_month_1.class).setup();
        MonthFragment page = currentMonth();

        assertEquals("ಆಗಸ್ಟ್ - 2024", page.titleText.getText().toString());
        assertEquals("ಶ್ರಾವಣ", page.kannadaMonthText.getText().toString());
        // 1 August 2024 is a Thursday: four blank cells, 31 days, padded to five weeks.
        ListAdapter cells = page.mainGrid.getAdapter();
        // 4 + 31 = 35 cells fill exactly five rows of seven.
        assertEquals(35, cells.getCount());
        assertEquals("no", tag(page.mainGrid, 3));
        assertEquals("1/8/2024", tag(page.mainGrid, 4));
        // The first content row is the vrata seeded on 15 August, a Thursday; the second comes
        // from the 22 August marriage date.
        assertEquals("15 ಗುರುವಾರ", ((TextView) page.contentLayout.getChildAt(0).findViewById(R.id.txt5)).getText().toString());
        assertEquals(2, page.contentLayout.getChildCount()); // vratas, muhurta

        // Day d sits at position 3 + d, so 18 August is cell 21.
        int position = 4 + 17; // 18 August
        View cell = cells.getView(position, null, page.mainGrid);
        page.mainGrid.performItemClick(cell, position, position);

        Intent opened = shadowOf(month.get()).getNextStartedActivity();
        assertEquals(Temp_date_2.class.getName(), opened.getComponent().getClassName());
        // click_date1 now holds the tapped day in d/M/yyyy form, replacing the month name seed put
        // there.
        assertEquals("18/8/2024", new PrefsHelper().getString2(month.get(), "click_date1"));

        Robolectric.buildActivity(Temp_date_2.class, opened).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        DateDetailFragment day = (DateDetailFragment) Temp_date_2.pagerAdapter.fragments.get(Temp_date_2.viewPager.getCurrentItem());
        // The day page shows the date as dd-MM-yyyy with zero padding.
        assertEquals("18-08-2024", day.engDateText.getText().toString());
        // Opened from the month, the day page hides its month button.
        assertEquals(View.GONE, day.monthButton.getVisibility());
    }

    @Test
    public void blankCellsDoNothingAndNextMovesAMonth() {
        ActivityController<Temp_month_1> month = Robolectric.buildActivity(Temp_month_1.class).setup();
        MonthFragment page = currentMonth();
        // Position 0 is one of the four blank cells tagged "no" and must start nothing.
        page.mainGrid.performItemClick(page.mainGrid.getAdapter().getView(0, null, page.mainGrid), 0, 0);
        assertNull(shadowOf(month.get()).getNextStartedActivity());

        page.getView().findViewById(R.id.nxt_but).performClick();
        // currentMonth is read again because the pager has moved to the next page.
        assertEquals("ಸೆಪ್ಟೆಂಬರ್ - 2024", currentMonth().titleText.getText().toString());
    }

    @Test
    public void aLongPressOpensNotesAndTheGridShowsTheNoteOnReturn() {
        ActivityController<Temp_month_1> month = Robolectric.buildActivity(Temp_month_1.class).setup();
        MonthFragment page = currentMonth();
        // Same 3 + d mapping: 10 August is cell 13.
        int position = 4 + 9; // 10 August
        View cell = page.mainGrid.getAdapter().getView(position, null, page.mainGrid);
        // Calling the listener directly bypasses long-press timing on the grid.
        page.mainGrid.getOnItemLongClickListener().onItemLongClick(page.mainGrid, cell, position, position);

        Intent opened = shadowOf(month.get()).getNextStartedActivity();
        assertEquals(Notes_Fragment.class.getName(), opened.getComponent().getClassName());
        assertEquals("10/8/2024", new PrefsHelper().getString2(month.get(), "notes_date"));

        // The note is written in the notes screen; back on the month, the day shows its marker.
        CalendarData.addNote("10/8/2024", 0);
        // Pausing and resuming makes the month reload its notes, so the fragment is fetched again
        // afterwards.
        month.pause().resume();
        page = currentMonth();
        View marked = page.mainGrid.getAdapter().getView(position, null, page.mainGrid);
        assertEquals(View.VISIBLE, marked.findViewById(R.id.note_img).getVisibility());
        assertNotNull(page.noteFlags);
        // noteFlags is indexed by day of month minus one, so index 9 is 10 August.
        assertEquals("01", page.noteFlags[9]);
    }
}
