/*
 * Robolectric tests that drive the omen, tip, riddle and web screens end to end. Most tests build
 * the database with AlmanacDb.create from SQL statements and store the screen title under
 * fess_title with pref before building the activity. The list and pager screens are shared across
 * topics, so the title set beforehand is what each test relies on to get its content. After
 * building, idle runs the main looper so loading finishes, and the test then reads the rendered
 * views or the intent a click started.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.listeners.PrefsHelper;

import static brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlmanacDb.create;
import static brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlmanacDb.idle;
import static brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlmanacDb.page;
import static brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlmanacDb.pref;
import static brinoria.kannada.calendar.panchanga.horoscope.rashiphala.AlmanacDb.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Omens, tips, proverbs, riddles and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacPagesTest {

    @Test
    public void lizardOmenListForWomenFromTheKpList() {
        // The female row's reason holds a "<>" marker, which the list must show as a blank line
        // (see the "\n\n" expected below). The male row must not appear at all.
        create("CREATE TABLE balli (type TEXT, body TEXT, reason TEXT)",
                "INSERT INTO balli VALUES ('female','ತಲೆ','ಕಲಹ<>ಎಚ್ಚರಿಕೆ')",
                "INSERT INTO balli VALUES ('male','ತಲೆ','ಲಾಭ')");
        pref("fess_title", "ಹಲ್ಲಿ ಶಾಸ್ತ್ರ");
        Kp_lists kp = Robolectric.buildActivity(Kp_lists.class).setup().get();
        idle();
        RecyclerView list = kp.findViewById(R.id.list);
        // A RecyclerView only creates its view holders after measure and layout. Without these two
        // calls, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The title at adapter position 1 is the row this test expects to open the women's lizard
        // list.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_tit).performClick();

        // The intent the click fired is handed to buildActivity, so palli_lists starts with the
        // same extras the real click would give it.
        Intent next = shadowOf(kp).getNextStartedActivity();
        assertEquals(palli_lists.class.getName(), next.getComponent().getClassName());
        palli_lists palli = Robolectric.buildActivity(palli_lists.class, next).setup().get();
        idle();
        palli.listView.measure(0, 0);
        palli.listView.layout(0, 0, 1000, 2000);
        // texts returns the shown strings in order. Exactly two strings means one row, body then
        // reason, with the male row filtered out by type.
        List<String> shown = texts(palli.listView);
        assertEquals("ತಲೆ", shown.get(0));
        assertEquals("ಕಲಹ\n\nಎಚ್ಚರಿಕೆ", shown.get(1));
        assertEquals(2, shown.size());
    }

    @Test
    public void rainStarListNeedsOnlyItsOwnTable() {
        // The year spinner's entries are compared with its own list (not main_table's years).
        create("CREATE TABLE male_nakshatra (date TEXT, naksatra TEXT)",
                "INSERT INTO male_nakshatra VALUES ('8/6/2021','ಮೃಗಶಿರ')");
        pref("fess_title", "ಮಳೆ ನಕ್ಷತ್ರ");
        palli_lists palli = Robolectric.buildActivity(palli_lists.class).setup().get();
        idle();
        palli.listView.measure(0, 0);
        palli.listView.layout(0, 0, 1000, 2000);

        List<String> shown = texts(palli.listView);
        assertEquals("8/6/2021", shown.get(0));
        assertEquals("ಮೃಗಶಿರ", shown.get(1));
    }

    @Test
    public void vastuTipsFivePerPage() {
        String[] sql = new String[8];
        sql[0] = "CREATE TABLE vastu (vastu TEXT)";
        // Seven tips at five per page give ceil(7/5) = 2 pages: tip1 to tip5 on page one, tip6 and
        // tip7 on page two.
        for (int i = 1; i <= 7; i++) {
            sql[i] = "INSERT INTO vastu VALUES ('tip" + i + "')";
        }
        create(sql);
        pref("fess_title", "ವಾಸ್ತು ಸಲಹೆಗಳು");
        Viewpager_Activity_Vasthu screen = Robolectric.buildActivity(Viewpager_Activity_Vasthu.class).setup().get();
        idle();

        // The first counter has spaces around the slash, while the counter after paging (checked
        // below) has none. Both formats are pinned exactly.
        assertEquals("  1 / 2  ", screen.countText.getText().toString());
        String first = ((TextView) page(screen).findViewById(R.id.vasthu_content)).getText().toString();
        assertTrue(first, first.contains("tip1") && first.contains("tip5") && !first.contains("tip6"));
        screen.rightArrow.performClick();
        idle();
        // The stored page index is zero-based, so the second page is saved as 1.
        assertEquals(1, new PrefsHelper().getInt2(screen, "bulk_id_vasthu"));
        assertEquals("  2/2  ", screen.countText.getText().toString());
    }

    @Test
    public void riddlesShowTheAnswerOnRequest() {
        // Two riddles give the counter "1 / 2". Riddle 1 is the first page.
        create("CREATE TABLE riddles (id INTEGER PRIMARY KEY, riddles TEXT, answer TEXT)",
                "INSERT INTO riddles VALUES (1,'ಕಾಲಿಲ್ಲದೆ ಓಡುವುದು ಯಾವುದು?','ನೀರು')",
                "INSERT INTO riddles VALUES (2,'q2','a2')");
        pref("fess_title", "ಒಗಟುಗಳು");
        Viewpager_Activity screen = Robolectric.buildActivity(Viewpager_Activity.class).setup().get();
        idle();

        assertEquals("  1 / 2  ", screen.countText.getText().toString());
        View riddle = page(screen);
        assertEquals("No : 1", ((TextView) riddle.findViewById(R.id.riddles_no)).getText().toString());
        // The answer layout stays hidden until the button is pressed.
        assertEquals(View.GONE, riddle.findViewById(R.id.anslay).getVisibility());
        riddle.findViewById(R.id.button).performClick();
        assertEquals(View.VISIBLE, riddle.findViewById(R.id.anslay).getVisibility());
        assertEquals("ನೀರು", ((TextView) riddle.findViewById(R.id.riddles_ans)).getText().toString());
    }

    @Test
    public void navaratnaTableAndPolicyPages() {
        // The theme colour is stored before the gem table page is built. That page loads its HTML
        // through loadDataWithBaseURL rather than from a URL.
        pref("color_codee", "#295FAA");
        pref("fess_title", "ನವರತ್ನಗಳು");
        Webview_Activity1 gems = Robolectric.buildActivity(Webview_Activity1.class).setup().get();
        assertTrue(shadowOf(gems.webView).getLastLoadDataWithBaseURL().data.contains("<html>"));

        Today_Rates rates = Robolectric.buildActivity(Today_Rates.class).setup().get();
        // The gold rate view is found by its tag, not by an id.
        View gold = rates.getWindow().getDecorView().findViewWithTag("gold_rate");
        gold.performClick();
        Intent next = shadowOf(rates).getNextStartedActivity();
        // The started intent carries the page address, which the policy screen loads into its web
        // view; the exact city query is asserted.
        Main_policy policy = Robolectric.buildActivity(Main_policy.class, next).setup().get();
        assertEquals("https://prices-site.example/pertol_price/gold_silver.php?city=Bangalore",
                shadowOf(policy.webView).getLastLoadedUrl());
    }

    @Test
    public void backWithoutAdGoesHomeWhenOpenedFromHome() {
        create(AlmanacListsTest.MAIN);
        pref("fess_title", "ಗೌರಿ ಪಂಚಾಂಗ");
        // Main_Daily_Click set to 1 marks the screen as opened from home. Back then finishes it,
        // starts Main_open, and sets open_dia2 to 1.
        new PrefsHelper().putInt2(RuntimeEnvironment.getApplication(), "Main_Daily_Click", 1);
        Main_panchagam screen = Robolectric.buildActivity(Main_panchagam.class).setup().get();
        idle();
        screen.onBackPressed();

        assertTrue(screen.isFinishing());
        assertEquals(Main_open.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, new PrefsHelper().getInt2(screen, "open_dia2"));
    }
}
