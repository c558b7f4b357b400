package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import androidx.fragment.app.FragmentActivity;

import static brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlmanacDb.chooseYear;
import static brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlmanacDb.create;
import static brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlmanacDb.idle;
import static brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlmanacDb.page;
import static brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlmanacDb.pref;
import static brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlmanacDb.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The year/month/weekday list screens show the rows of the chosen year from the database. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacListsTest {
    /**
     * Column order matters: day() supplies all twelve values positionally in exactly this order.
     */
    static final String MAIN = "CREATE TABLE main_table (date TEXT, day TEXT, month TEXT, year TEXT, weekday TEXT,"
            + " holiday_flag TEXT, holidays TEXT, viratha_days TEXT, marriage_date TEXT,"
            + " hindu_festivals TEXT, muslim_festivals TEXT, christian_Festivals TEXT)";

    /**
     * The date is built as d/1/year, so day(7, …, "2019", …) stores '7/1/2019'. marriage_date is
     * always '0' and the Muslim and Christian festival columns '-'. Values go between single
     * quotes unchanged, so none may itself contain a single quote.
     */
    static String day(int d, String month, String year, String weekday, String holiday, String holidays,
                      String viratha, String hindu) {
        return "INSERT INTO main_table VALUES ('" + d + "/1/" + year + "','" + d + "','" + month + "','" + year
                + "','" + weekday + "','" + holiday + "','" + holidays + "','" + viratha + "','0','" + hindu + "','-','-')";
    }

    @Test
    public void gowriPanchangaShowsSundaySlotsOfTheYear() {
        // The two 2019 rows share a time and weekday and differ only in neram; the screen folds
        // them into one list row. The 2018 row must not appear.
        create(MAIN, day(7, "ಜನವರಿ", "2019", "Sunday", "0", "-", "-", "-"),
                "CREATE TABLE gowri_panchangam (time TEXT, neram TEXT, parikaram TEXT, weekday TEXT, year TEXT)",
                "INSERT INTO gowri_panchangam VALUES ('6.00-7.30','ಹಗಲು','ಉದ್ಯೋಗ','ಭಾನುವಾರ','2019')",
                "INSERT INTO gowri_panchangam VALUES ('6.00-7.30','ರಾತ್ರಿ','ಲಾಭ','ಭಾನುವಾರ','2019')",
                "INSERT INTO gowri_panchangam VALUES ('6.00-7.30','ಹಗಲು','ರೋಗ','ಭಾನುವಾರ','2018')");
        pref("fess_title", "ಗೌರಿ ಪಂಚಾಂಗ");
        Main_panchagam screen = Robolectric.buildActivity(Main_panchagam.class).setup().get();
        idle();

        // The year preference is set to 2019, the only year present in main_table.
        assertEquals("2019", screen.prefs.getString2(screen, "fess_year"));
        // Seven pages are built, and page 0's title is the same weekday value the gowri rows
        // carry.
        assertEquals(7, screen.fragments.size());
        assertEquals("ಭಾನುವಾರ", screen.viewPager.getAdapter().getPageTitle(0));
        ListView list = page(screen).findViewById(R.id.listt);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("6.00-7.30", ((TextView) row.findViewById(R.id.txt_time)).getText().toString());
        assertEquals("ಉದ್ಯೋಗ", ((TextView) row.findViewById(R.id.txt_val1)).getText().toString());
        assertEquals("ಲಾಭ", ((TextView) row.findViewById(R.id.txt_val2)).getText().toString());
    }

    @Test
    public void kalangalShowsTheWeekdayPeriodsOfTheYear() {
        create(MAIN, day(7, "ಜನವರಿ", "2019", "Sunday", "0", "-", "-", "-"),
                "CREATE TABLE kalangal (weekday TEXT, year TEXT, ragu TEXT, gulika TEXT, yamakandam TEXT, ardha TEXT)",
                "INSERT INTO kalangal VALUES ('ಭಾನುವಾರ','2019','4.30-6.00','3.00-4.30','12.00-1.30','ಪಶ್ಚಿಮ')",
                "INSERT INTO kalangal VALUES ('ಭಾನುವಾರ','2018','x','x','x','x')");
        pref("fess_title", "ರಾಹುಕಾಲ,ಗುಳಿಕಕಾಲ");
        Main_kalangal screen = Robolectric.buildActivity(Main_kalangal.class).setup().get();
        idle();

        View page = page(screen);
        // Each column of the 2019 kalangal row lands in its own TextView; the 2018 row of 'x'
        // values is not shown.
        assertEquals("4.30-6.00", ((TextView) page.findViewById(R.id.ragu_txt1)).getText().toString());
        assertEquals("3.00-4.30", ((TextView) page.findViewById(R.id.kuliaki_txt1)).getText().toString());
        assertEquals("12.00-1.30", ((TextView) page.findViewById(R.id.emakandam_txt1)).getText().toString());
        assertEquals("ಪಶ್ಚಿಮ", ((TextView) page.findViewById(R.id.soolam_txt1)).getText().toString());
    }

    @Test
    public void vrataMonthListsTheDaysOfEachVrata() {
        // The 21 January row lists two markers separated by a comma and counts under each. The
        // 2018 row only checks that the year choice filters.
        create(MAIN, day(7, "ಜನವರಿ", "2019", "Sunday", "0", "-", "ಏಕಾದಶಿ", "-"),
                day(21, "ಜನವರಿ", "2019", "Sunday", "0", "-", "ಏಕಾದಶಿ, ಪ್ರದೋಷ", "-"),
                day(8, "ಜನವರಿ", "2018", "Monday", "0", "-", "ಏಕಾದಶಿ", "-"));
        pref("fess_title", "ವ್ರತಗಳು");
        Main_viratha screen = Robolectric.buildActivity(Main_viratha.class).setup().get();
        idle();
        chooseYear(screen, "2019");

        assertEquals("ಜನವರಿ", screen.viewPager.getAdapter().getPageTitle(0));
        View page = page(screen);
        // txt5 gathers every 2019 day carrying the first marker, joined with ", ". txt9 has only
        // the day with the second marker. txt1 stays empty because no row carries its marker on
        // this title.
        assertEquals("7 Sunday, 21 Sunday", ((TextView) page.findViewById(R.id.txt5)).getText().toString());
        assertEquals("21 Sunday", ((TextView) page.findViewById(R.id.txt9)).getText().toString());
        assertEquals("", ((TextView) page.findViewById(R.id.txt1)).getText().toString());
    }

    @Test
    public void ashtamiNavamiListsBothMarkers() {
        create(MAIN, day(3, "ಜನವರಿ", "2019", "Thursday", "0", "-", "ಅಷ್ಟಮಿ", "-"),
                day(4, "ಜನವರಿ", "2019", "Friday", "0", "-", "ನವಮಿ", "-"));
        // The same Main_viratha class serves this title with a different set of markers, whose
        // days appear in txt1 and txt2.
        pref("fess_title", "ಅಷ್ಠಮಿ, ನವಮಿ");
        Main_viratha screen = Robolectric.buildActivity(Main_viratha.class).setup().get();
        idle();

        View page = page(screen);
        assertEquals("3 Thursday", ((TextView) page.findViewById(R.id.txt1)).getText().toString());
        assertEquals("4 Friday", ((TextView) page.findViewById(R.id.txt2)).getText().toString());
    }

    @Test
    public void holidaysAreGroupedByMonth() {
        // Only rows with holiday_flag '1' are listed, so the 27th (flag '0') and the 2018 row drop
        // out.
        create(MAIN, day(26, "ಜನವರಿ", "2019", "Saturday", "1", "ಗಣರಾಜ್ಯೋತ್ಸವ", "-", "-"),
                day(27, "ಜನವರಿ", "2019", "Sunday", "0", "-", "-", "-"),
                day(26, "ಜನವರಿ", "2018", "Friday", "1", "old", "-", "-"));
        pref("fess_title", "ಸರ್ಕಾರಿ ರಜಾ ದಿನಗಳು");
        Main_others screen = Robolectric.buildActivity(Main_others.class).setup().get();
        idle();
        chooseYear(screen, "2019");

        List<String> shown = texts(page(screen));
        // Exactly two visible texts: the month heading, then "day weekday", three spaces and the
        // holiday name.
        assertEquals(2, shown.size());
        assertEquals("ಜನವರಿ", shown.get(0));
        assertEquals("26 Saturday   ಗಣರಾಜ್ಯೋತ್ಸವ", shown.get(1));
    }

    @Test
    public void hinduFestivalsOfTheYear() {
        create(MAIN, day(15, "ಜನವರಿ", "2019", "Tuesday", "0", "-", "-", "ಮಕರ ಸಂಕ್ರಾಂತಿ"),
                day(16, "ಜನವರಿ", "2019", "Wednesday", "0", "-", "-", "-"));
        pref("fess_title", "ಹಿಂದೂ ಹಬ್ಬಗಳು");
        Main_others_1 screen = Robolectric.buildActivity(Main_others_1.class).setup().get();
        idle();

        List<String> shown = texts(page(screen));
        assertEquals("ಜನವರಿ", shown.get(0));
        // Only the 15th has a Hindu festival; the 16th holds '-' and adds no line, so two texts
        // are shown.
        assertTrue(shown.get(1), shown.get(1).contains("ಮಕರ ಸಂಕ್ರಾಂತಿ"));
        assertEquals(2, shown.size());
    }

    /**
     * holidays_view is both the first and the last keyword. The first visit sees no holiday
     * heading in the copied rows and then edits the copy. The last visit must show the added
     * holiday, proving the screens read the copied file rather than copying the asset again.
     */
    @Test
    public void freshInstallOpensEachListFromItsLink() throws Exception {
        // A fresh install: no preferences and no database file; the first link copies the bundled one.
        java.io.File db = RuntimeEnvironment.getApplication().getDatabasePath("kannada_calendar");
        assertFalse(db.exists());
        String[] keywords = {"holidays_view", "Muhurtham_view", "hindu_festivals", "muslim_festivals",
                "viratham_view", "ashtami_navami", "kalam", "panchagam_view", "date_view", "month_view", "holidays_view"};
        boolean added = false;
        for (String keyword : keywords) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("calendar://kannada_calendar/" + keyword));
            // Main_Indexing1 turns the link's path keyword into a started screen; its class is
            // read back from that intent so it can be built.
            Intent next = shadowOf(Robolectric.buildActivity(Main_Indexing1.class, link).setup().get()).getNextStartedActivity();
            @SuppressWarnings("unchecked") Class<? extends FragmentActivity> type =
                    (Class<? extends FragmentActivity>) Class.forName(next.getComponent().getClassName());
            FragmentActivity screen = Robolectric.buildActivity(type, next).setup().get();
            idle();
            // Each screen must open on the bundled data without finishing itself.
            assertFalse(keyword, screen.isFinishing());
            if (keyword.equals("holidays_view")) {
                // The year list comes from the bundled rows; the holiday is added to the copy.
                chooseYear(screen, "2019");
                assertEquals("2019", ((android.widget.Spinner) screen.findViewById(R.id.spin_year)).getSelectedItem());
                List<String> shown = texts(page(screen));
                if (added) {
                    // The weekday shown comes from the bundled row for 26/1/2019, so it differs
                    // from the English weekday names that day() writes.
                    assertEquals(java.util.Arrays.asList("ಜನವರಿ", "26 ಶನಿವಾರ   ಗಣರಾಜ್ಯೋತ್ಸವ"), shown);
                } else {
                    assertFalse(shown.toString(), shown.contains("ಜನವರಿ"));
                    SQLiteDatabase copied = SQLiteDatabase.openDatabase(db.getPath(), null, 0);
                    copied.execSQL("UPDATE main_table SET holiday_flag='1', holidays='ಗಣರಾಜ್ಯೋತ್ಸವ' WHERE date='26/1/2019'");
                    copied.close();
                    added = true;
                }
            }
        }
        // Confirms the holidays_view branch actually ran and edited the copy.
        assertTrue(added);
    }

    @Test
    public void babyNamesOfTheChosenStar() {
        create("CREATE TABLE baby_names (star TEXT, kannadaltr TEXT, engltr TEXT)",
                "INSERT INTO baby_names VALUES ('ಅಶ್ವಿನಿ','ಚು,ಚೆ,ಚೊ,ಲ','Chu,Che,Cho,La')");
        pref("fess_title", "ಮಕ್ಕಳ ಹೆಸರುಗಳು");
        Main_Baby_Names screen = Robolectric.buildActivity(Main_Baby_Names.class).setup().get();
        idle();
        // Selecting position 1 fills the views from the only baby_names row. kannadaltr is split
        // at the commas, giving the first and fourth letters, and engltr's four parts are joined
        // with four spaces each.
        screen.starSpinner.setSelection(1);
        idle();

        assertEquals("ಚು", screen.firstTextView.getText().toString());
        assertEquals("ಲ", screen.fourthTextView.getText().toString());
        assertEquals("Chu    Che    Cho    La", screen.englishTextView.getText().toString());
        assertFalse(screen.isFinishing());
    }
}
