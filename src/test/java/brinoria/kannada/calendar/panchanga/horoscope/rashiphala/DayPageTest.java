/*
 * Tests the day page Temp_date_2 against the asset calendar database, with rows for 15/8/2024
 * written before each test. Each test reads the pager's current DateDetailFragment through the
 * static pagerAdapter and viewPager. The tests cover the shown fields, stepping by day, opening on
 * today, sharing the page as an image, opening from a notification, and interstitial loading.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.calendar.dateview.DateDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the day page shows one date's almanac and steps through the days. */
@RunWith(RobolectricTestRunner.class)
public class DayPageTest {

    @Before
    public void seed() {
        CalendarData.install();
        // Dates are stored as day/month/year without zero padding. The page shows this date as
        // "15-08-2024".
        CalendarData.exec("update main_table set kannada_month = 'ಶ್ರಾವಣ', viratha_days = 'ಏಕಾದಶಿ', holiday_flag = '1', hindu_festivals = 'ಹಬ್ಬ' where date = ?", "15/8/2024");
        CalendarData.exec("update main_table1 set thithi = 'ದಶಮಿ', suriya_udhayam = '6:10' where date = ?", "15/8/2024");
        // kalangal rows are keyed by weekday name and year. This row matches the weekday of
        // 15/8/2024, and the page shows its ragu time, 1:30.
        CalendarData.exec("insert into kalangal (weekday, year, ragu, gulika, yamakandam, ardha) values ('ಗುರುವಾರ', '2024', '1:30', '9:00', '6:00', '-')");
        CalendarData.exec("insert into kocharam (date, kocharam) values (?, '<b>ಗುರು</b> ವೃಷಭ')", "15/8/2024");
        // The note makes the page add one image to imageLayout and show the reminder icon.
        CalendarData.addNote("15/8/2024", 0);
        CalendarData.pref("click_date1", "15/8/2024");
    }

    private static DateDetailFragment currentPage() {
        // Idling 100 ms lets the pager settle after a click before its current item is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (DateDetailFragment) Temp_date_2.pagerAdapter.fragments.get(Temp_date_2.viewPager.getCurrentItem());
    }

    private static String text(DateDetailFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheChosenDateAndMovesDayByDay() {
        Robolectric.buildActivity(Temp_date_2.class).setup();
        DateDetailFragment page = currentPage();

        assertEquals("15/8/2024", page.getArguments().getString("title"));
        assertEquals(View.VISIBLE, page.mainLayout.getVisibility());
        assertEquals("15-08-2024", text(page, R.id.eng_date));
        assertEquals("ಆಗಸ್ಟ್ - ಗುರುವಾರ", text(page, R.id.week_day));
        assertEquals("ದಶಮಿ", page.kalamText1.getText().toString());
        assertEquals("6:10", text(page, R.id.quote));
        assertEquals("1:30", page.raguText.getText().toString());
        assertEquals("ಏಕಾದಶಿ", text(page, R.id.virathaday_txt));
        assertEquals("ಹಬ್ಬ", text(page, R.id.fes_txt));
        assertEquals(View.VISIBLE, page.holidayText.getVisibility());
        assertEquals(1, page.imageLayout.getChildCount());
        assertEquals(View.VISIBLE, page.remindImage.getVisibility());
        String kocharam = shadowOf(page.kocharamEditor).getLastLoadDataWithBaseURL().data;
        // No colour is stored in these tests, so the kocharam HTML is styled with the default
        // theme colour #295FAA.
        assertTrue(kocharam.contains("<b>ಗುರು</b> ವೃಷಭ") && kocharam.contains("color:#295FAA"));

        page.getView().findViewById(R.id.nxt_but).performClick();
        DateDetailFragment next = currentPage();
        assertEquals("16-08-2024", text(next, R.id.eng_date));
        // 16/8/2024 was not seeded as a holiday, so its holiday text is hidden.
        assertEquals(View.GONE, next.holidayText.getVisibility());

        next.getView().findViewById(R.id.pre_but).performClick();
        next = currentPage();
        // Two steps back from 16 August land on 14 August.
        next.getView().findViewById(R.id.pre_but).performClick();
        assertEquals("14-08-2024", text(currentPage(), R.id.eng_date));
    }

    @Test
    public void opensOnTodayWhenNoDateWasChosen() {
        // An empty chosen date makes the page open on today. The adapter then spans more than a
        // year of days.
        CalendarData.pref("click_date1", "");
        Robolectric.buildActivity(Temp_date_2.class).setup();
        assertEquals(app.listeners.AppUtils.getDateString(0), currentPage().getArguments().getString("title"));
        assertTrue(Temp_date_2.pagerAdapter.getCount() > 365);
    }

    @Test
    public void shareSendsThePageAsAnImageThroughTheFileProvider() throws Exception {
        // Clears FileProvider root state left over from earlier tests.
        testing.SharedState.clearFileProviderRoots();
        Temp_date_2 day = Robolectric.buildActivity(Temp_date_2.class).setup().get();
        currentPage().getView().findViewById(R.id.share_but).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Intent chooser = shadowOf(day).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT, and that intent carries the
        // image Uri in EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("image/*", send.getType());
        assertEquals(day.getPackageName() + ".cropper.fileprovider", image.getAuthority());
        // The page is rendered to my_images.jpg in the external temp folder. The file must not be
        // empty.
        assertTrue(new File(day.getExternalFilesDir("temp"), "my_images.jpg").length() > 0);
        assertEquals("15/8/2024", new app.listeners.PrefsHelper().getString2(day, "share_date"));
    }

    @Test
    public void aDailyNotificationOpensItsDateAndBackGoesHome() {
        // These are the same extras the daily alarm notification puts on its intent.
        Intent notification = new Intent(CalendarData.context(), Temp_date_2.class)
                .putExtra("type", "dn").putExtra("title", "20/8/2024");
        Temp_date_2 day = Robolectric.buildActivity(Temp_date_2.class, notification).setup().get();
        assertEquals("20-08-2024", text(currentPage(), R.id.eng_date));
        // The welcome dialog shows once a day and closes by itself.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Advancing the clock by 3 seconds lets the welcome dialog close itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A page opened from a notification finishes on back and starts Main_open.
        day.onBackPressed();
        assertTrue(day.isFinishing());
        assertEquals(Main_open.class.getName(), shadowOf(day).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInterstitialLoadsEveryFifthVisitUnlessAdsWereRemoved() {
        app.listeners.PrefsHelper prefs = new app.listeners.PrefsHelper();
        // With the counter at 4, this visit loads the interstitial and resets the counter to 0, so
        // an ad loads every fifth visit.
        prefs.putInt2(CalendarData.context(), "calendar_sheet_shown_fresh", 4);
        Temp_date_2 day = Robolectric.buildActivity(Temp_date_2.class).setup().get();
        assertTrue(day.interstitialAd != null);
        assertEquals(0, prefs.getInt2(day, "calendar_sheet_shown_fresh"));

        prefs.putInt2(day, "calendar_sheet_shown_fresh", 4);
        // With add_remove set, no interstitial is created and the counter stays at 4.
        prefs.putBoolean2(day, "add_remove", true);
        day = Robolectric.buildActivity(Temp_date_2.class).setup().get();
        assertEquals(null, day.interstitialAd);
        assertEquals(4, prefs.getInt2(day, "calendar_sheet_shown_fresh"));
        // No ad was ever loaded, so back just closes the page.
        day.onBackPressed();
        assertTrue(day.isFinishing());
    }
}
