/*
 * Robolectric tests of three screens: a web page screen started with a title and a URL extra, the
 * photo slider fed from the pref_kannada preferences, and the month pager. Each test builds its
 * activity with setup() and then checks it through shadows. The WebView shadow records loads and
 * exposes the installed client, the activity shadow yields the next started intent, and the main
 * looper is idled so that work posted during creation runs before anything is read.
 */
package smart.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import brinoria.smart.tool.smarttoolslib.Webview_Activity2;
import image_slider.Activity_slider;
import image_slider.Activity_slider1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web page screen (IFSC), photo slider and month pages. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void ifscPageKeepsOwnLinksAndHandsOthersOff() {
        // An empty title and the theme colour go into smart_tool_pref before the activity is
        // built.
        ToolsTestSupport.prefs("");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Webview_Activity2.class)
                .putExtra("title", "IFSC").putExtra("message", "https://www.toolsite.example/ifsc/?from=x");
        Webview_Activity2 page = Robolectric.buildActivity(Webview_Activity2.class, i).setup().get();
        WebView web = page.findViewById(R.id.web);
        assertEquals("https://www.toolsite.example/ifsc/?from=x", shadowOf(web).getLastLoadedUrl());
        // The client is called directly, as a tapped link would call it. A link under the same
        // path is expected to load in place, so the last loaded URL changes to it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.toolsite.example/ifsc/bank");
        assertEquals("https://www.toolsite.example/ifsc/bank", shadowOf(web).getLastLoadedUrl());
        // A link to another host is not loaded in the WebView. Instead an ACTION_VIEW intent
        // carrying that URL must be started, and the next three lines read it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://bank.example/branch");
        Intent out = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://bank.example/branch", out.getDataString());
    }

    @Test
    public void photoSliderOpensAtTheStoredPicture() {
        Context c = RuntimeEnvironment.getApplication();
        // Three comma-separated URLs should give three pages, and position 1 picks the second
        // picture. commit() writes synchronously, so both values are stored before the slider
        // reads them.
        c.getSharedPreferences("pref_kannada", 0).edit().putString("imageurl", "http://127.0.0.1:9/a.jpg,http://127.0.0.1:9/b.jpg,http://127.0.0.1:9/c.jpg")
                .putInt("image_poss_val", 1).commit();
        Activity_slider slider = Robolectric.buildActivity(Activity_slider.class).setup().get();
        // Runs whatever the slider posted during creation, so the adapter and current item are in
        // place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, slider.pager.getAdapter().getCount());
        assertEquals(1, slider.pager.getCurrentItem());
    }

    @Test
    public void monthPagesStartAtThisMonthAndRefreshReturns() throws Exception {
        Activity_slider1 months = Robolectric.buildActivity(Activity_slider1.class).setup().get();
        ViewPager pager = months.pager;
        // Calendar.MONTH is zero-based: January is 0 and June is 5. The pager is expected to open
        // at that index.
        int now = Calendar.getInstance().get(Calendar.MONTH);
        assertEquals(now, pager.getCurrentItem());
        // In December (index 11) there is no following page, so the test steps back instead.
        // Either step leaves the current month, which must bring up the refresh button.
        View step = months.findViewById(now == 11 ? R.id.pre_but : R.id.nxt_but);
        step.performClick();
        assertEquals(View.VISIBLE, months.findViewById(R.id.refress).getVisibility());
        // Refresh must return the pager to this month's index and hide the button again.
        months.findViewById(R.id.refress).performClick();
        assertEquals(now, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, months.findViewById(R.id.refress).getVisibility());
        // Each page's picture is an asset: the pages load against file:///android_asset/.
        for (String page : months.pageHtml) months.getAssets().open(page.replaceAll(".*src='([^']*)'.*", "$1")).close();
    }
}
