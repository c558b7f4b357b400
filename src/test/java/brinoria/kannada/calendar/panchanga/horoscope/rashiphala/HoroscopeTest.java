/*
 * Walks the horoscope flow through Main_palan_telugu menus into Main_rasipalan and Web_Activity by
 * clicking views found by their tags and following each recorded started Intent into a newly built
 * activity. Each test writes the fess_title preference before launching, and the first test's
 * expected toolbar title contains that value after the period word, followed by " - " and the
 * sign. The sign text comes from the ContentServer path rasi/weekly_simmam.json and is awaited
 * with ContentServer.waitFor because the WebView is filled only after loading finishes.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listeners.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

    /** The user opens the horoscope menu, picks the weekly period and a sign, and reads its text. */
    @Test
    public void pickPeriodAndSignShowsItsText() throws Exception {
        try (ContentServer server = new ContentServer()) {
            server.put("rasi/weekly_simmam.json", "[{\"key_name\":\"simmam\",\"detail\":\"<p>Leo: a good week for travel</p>\"}]");
            Context context = RuntimeEnvironment.getApplication();
            new PrefsHelper().putString2(context, "fess_title", "ರಾಶಿ ಭವಿಷ್ಯ");

            Main_palan_telugu menu = Robolectric.buildActivity(Main_palan_telugu.class).setup().get();
            // Main_palan_telugu started with no Intent is the menu; the view tagged 14 must
            // relaunch the same class with an Intent that selects the period.
            menu.getWindow().getDecorView().findViewWithTag("14").performClick();
            Intent period = shadowOf(menu).getNextStartedActivity();
            assertEquals(Main_palan_telugu.class.getName(), period.getComponent().getClassName());

            Main_palan_telugu grid = Robolectric.buildActivity(Main_palan_telugu.class, period).setup().get();
            // Tag 105 on the period grid picks the sign whose weekly file is stored above.
            grid.getWindow().getDecorView().findViewWithTag("105").performClick();
            Intent sign = shadowOf(grid).getNextStartedActivity();

            Main_rasipalan screen = Robolectric.buildActivity(Main_rasipalan.class, sign).setup().get();
            assertEquals("ವಾರದ ರಾಶಿ ಭವಿಷ್ಯ - ಸಿಂಹ", screen.toolbar.getTitle().toString());
            WebView web = screen.findViewById(R.id.web);
            // Waits until the shadow WebView has recorded a loadDataWithBaseURL call; reading
            // .data before that would throw on null.
            ContentServer.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Leo: a good week for travel"));
        }
    }

    /** On the daily grid the full-view card opens the web page of all signs. */
    @Test
    public void dailyFullViewOpensWebPage() {
        new PrefsHelper().putString2(RuntimeEnvironment.getApplication(), "fess_title", "ದಿನ ಭವಿಷ್ಯ");
        Main_palan_telugu grid = Robolectric.buildActivity(Main_palan_telugu.class).setup().get();
        // No ContentServer is started here, because this path only hands a fixed URL to
        // Web_Activity and the shadow WebView records it without fetching anything.
        grid.getWindow().getDecorView().findViewWithTag("0100101").performClick();
        Intent page = shadowOf(grid).getNextStartedActivity();

        Web_Activity web = Robolectric.buildActivity(Web_Activity.class, page).setup().get();
        assertEquals("https://app.example/kannadacalendar/rasipalan/rasifullviewtelugu.php?from=kannada_calendar",
                shadowOf(web.webView).getLastLoadedUrl());
    }
}
