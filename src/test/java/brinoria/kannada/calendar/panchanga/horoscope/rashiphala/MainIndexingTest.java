package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher and the calendar://kannada_calendar/<keyword> links. */
@RunWith(RobolectricTestRunner.class)
public class MainIndexingTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Main_Indexing1 router;

    private Intent open(String keyword) {
        // A null keyword stands for a launcher start; any other keyword is appended unencoded to
        // the link, so share:50% off reaches the router with its raw % sign.
        Intent link = keyword == null ? new Intent(Intent.ACTION_MAIN)
                : new Intent(Intent.ACTION_VIEW, Uri.parse("calendar://kannada_calendar/" + keyword));
        router = Robolectric.buildActivity(Main_Indexing1.class, link).setup().get();
        return shadowOf(router).getNextStartedActivity();
    }

    private String pref(String key) {
        // Mode 0 is Context.MODE_PRIVATE; null means the key was never written.
        return app.getSharedPreferences("pref_kannada", 0).getString(key, null);
    }

    @Test
    public void plainLaunchOpensTheHomeScreen() {
        assertEquals(Main_open.class.getName(), open(null).getComponent().getClassName());
        assertEquals(1, app.getSharedPreferences("pref_kannada", 0).getInt("open_dia2", 0));
    }

    @Test
    public void keywordsOpenTheirScreens() {
        assertEquals(Temp_date_2.class.getName(), open("date_view").getComponent().getClassName());
        assertEquals(Viewpager_Activity.class.getName(), open("riddles").getComponent().getClassName());
        assertEquals(Main_kalangal.class.getName(), open("kalam").getComponent().getClassName());
        // Read right after kalam is opened, so this is the title that keyword stored.
        assertEquals("ರಾಹುಕಾಲ,ಗುಳಿಕಕಾಲ", pref("fess_title"));
        assertEquals(Noti_Mark.class.getName(), open("saved_noti").getComponent().getClassName());
        assertEquals(sytaria.sytaria_main.class.getName(), open("jothidar").getComponent().getClassName());
        assertEquals("1", pref("sytaria_type"));
        assertEquals(brinoria.smart.tool.smarttoolslib.MainActivity.class.getName(), open("dorvovia").getComponent().getClassName());
        assertEquals(com.brinoria.pdf_store.MainProductView.class.getName(), open("pdfbook_store").getComponent().getClassName());
        // router here is the one built for pdfbook_store, which must be finishing after it starts
        // the store screen.
        assertTrue(router.isFinishing());
        assertEquals(MainEvent.class.getName(), open("today_history").getComponent().getClassName());
        assertEquals(Main_story_artical.class.getName(), open("story").getComponent().getClassName());
        assertEquals(Main_open.class.getName(), open("no_such_screen").getComponent().getClassName());
    }

    @Test
    public void shareLinkHandsTheDecodedTextToTheShareScreen() {
        Intent share = open("share:hello+world%21");
        assertEquals(gartevik.Share_Activity.class.getName(), share.getComponent().getClassName());
        // The + becomes a space and %21 an exclamation mark, so hello+world%21 arrives as hello
        // world!.
        assertEquals("hello world!", share.getStringExtra("message"));
        assertTrue((share.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // A % that starts no escape is handed on as it came.
        assertEquals("50% off", open("share:50% off").getStringExtra("message"));
    }
}
