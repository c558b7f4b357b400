package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.listeners.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * One event: its date "1947" becomes the sticky header and the start of the page title, and
     * its content HTML is loaded into the page's WebView.
     */
    private static final String EVENT = "[{\"date\":\"1947\",\"image\":\"http://127.0.0.1:1/x.png\","
            + "\"title\":\"Independence\",\"content\":\"<p>India became independent.</p>\"}]";

    /** The user picks 15 August 2020 and reads that day's event on the first tab. */
    @Test
    public void pickDateShowsThatDaysEvents() throws Exception {
        try (ContentServer server = new ContentServer()) {
            // Stored under 15 August 2020 with suffix _1, the file the first tab requests for that
            // date.
            server.put("events/15-08-2020_1.json", EVENT);
            new PrefsHelper().putInt2(RuntimeEnvironment.getApplication(), "demo_dialog_1", 1);

            MainEvent today = Robolectric.buildActivity(MainEvent.class).setup().get();
            today.findViewById(R.id.fab_search).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months are zero-based, so 7 is August, giving 15-08-2020 to match the
            // stored path.
            picker.updateDate(2020, 7, 15);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Drains the main looper so the positive-button handling finishes and the relaunch
            // Intent is recorded before it is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent again = shadowOf(today).getNextStartedActivity();

            // The picked date travels in this Intent, and from here MainEvent.pagerAdapter belongs
            // to this second instance.
            MainEvent screen = Robolectric.buildActivity(MainEvent.class, again).setup().get();
            ContentServer.waitFor(() -> MainEvent.pagerAdapter.getCount() == 1);
            ContentServer.layOut(screen);
            View page = MainEvent.pagerAdapter.getItem(0).getView();
            assertEquals("1947", ((TextView) page.findViewById(R.id.sticky)).getText().toString());
            WebView web = page.findViewById(R.id.web);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("India became independent."));
            assertEquals(View.GONE, screen.emptyLayout.getVisibility());
        }
    }

    /** With the server out of reach the empty page shows. */
    @Test
    public void unreachableServerShowsEmptyPage() throws Exception {
        // Port 1 on loopback serves as a server that cannot be reached.
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            new PrefsHelper().putInt2(RuntimeEnvironment.getApplication(), "demo_dialog_1", 1);
            MainEvent screen = Robolectric.buildActivity(MainEvent.class).setup().get();
            ContentServer.waitFor(() -> screen.emptyLayout.getVisibility() == View.VISIBLE);
        } finally {
            System.clearProperty("app.server");
        }
    }

    /** A day the server has nothing for shows the empty page; the second tab asks for type 2. */
    @Test
    public void dayWithNothingStoredShowsEmptyPage() throws Exception {
        try (ContentServer server = new ContentServer()) {
            server.put("events/15-08-2020_1.json", EVENT);
            PrefsHelper prefs = new PrefsHelper();
            prefs.putInt2(RuntimeEnvironment.getApplication(), "demo_dialog_1", 1);
            // The date points at the stored day, but with eve_select at 1 the screen asks for the
            // second tab's file, which the server does not hold, so zero pages and the empty
            // layout are expected.
            prefs.putString2(RuntimeEnvironment.getApplication(), "event_dateeee", "15-08-2020");
            prefs.putInt2(RuntimeEnvironment.getApplication(), "eve_select", 1);

            MainEvent screen = Robolectric.buildActivity(MainEvent.class).setup().get();
            ContentServer.waitFor(() -> screen.emptyLayout.getVisibility() == View.VISIBLE);
            assertEquals(0, MainEvent.pagerAdapter.getCount());
        }
    }

    /** A day once fetched is read from the cache, even when the server is gone. */
    @Test
    public void fetchedDayIsCached() throws Exception {
        PrefsHelper prefs = new PrefsHelper();
        prefs.putInt2(RuntimeEnvironment.getApplication(), "demo_dialog_1", 1);
        prefs.putString2(RuntimeEnvironment.getApplication(), "event_dateeee", "15-08-2020");
        try (ContentServer server = new ContentServer()) {
            server.put("events/15-08-2020_1.json", EVENT);
            Robolectric.buildActivity(MainEvent.class).setup();
            ContentServer.waitFor(() -> MainEvent.pagerAdapter.getCount() == 1);
        }
        // The server is closed once its try block ends, so this second launch can only show the
        // event the first launch kept; one page whose title starts with "1947," shows it came from
        // the cache.
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            Robolectric.buildActivity(MainEvent.class).setup();
            ContentServer.waitFor(() -> MainEvent.pagerAdapter.getCount() == 1);
            assertTrue(MainEvent.pagerAdapter.titles.get(0).startsWith("1947,"));
        } finally {
            System.clearProperty("app.server");
        }
    }
}
