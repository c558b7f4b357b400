/*
 * Robolectric tests of the hub's own screens. A zone is added through the time zone filter and
 * then read back by a new clock screen. Number to words is checked on input and on copy, and the
 * coin toss uses a seeded random. The bell plays until stopped, the height/weight chart is checked
 * for one age, and compound interest is checked through its share page. Sounds are registered with
 * ShadowMediaPlayer before the toss and bell screens are built, and asynchronous loads are awaited
 * with a polling helper.
 */
package smart.tools;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import calculator.CompoundInterest;
import cybetec.audio_play;
import dorvovia.Clock_Activity;
import dorvovia.Filter_Time_Zone;
import dorvovia.NW_Activity;
import dorvovia.Toss_Activity;
import obsaria.HW_Chart_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hub's own tool screens: clock, number to words, toss, bell, chart, compound interest. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs background loaders to their end: idles the main looper until the condition holds. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 50 ms of real time and also advances the looper clock by 50 ms,
        // stopping early once the condition holds. After 100 rounds, about five seconds, the
        // assert fails the test if it still does not hold.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void worldClockAddsAZoneFromTheFilter() throws Exception {
        ToolsTestSupport.prefs("World Clock");
        Clock_Activity clock = Robolectric.buildActivity(Clock_Activity.class).setup().get();
        // The add button starts the time zone filter, checked through the next started intent.
        clock.findViewById(R.id.add_imgg).performClick();
        Intent pick = shadowOf(clock).getNextStartedActivity();
        assertEquals(Filter_Time_Zone.class.getName(), pick.getComponent().getClassName());

        Filter_Time_Zone filter = Robolectric.buildActivity(Filter_Time_Zone.class, pick).setup().get();
        // Advancing 20 ms runs the filter's delayed start-up work before the search text is set.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        ((EditText) filter.findViewById(R.id.txt_search)).setText("Asia/Tokyo");
        // Lets the text change apply before row 0 is read.
        idle();
        ListView list = filter.findViewById(R.id.listt);
        // getView builds row 0 straight from the adapter, so the ListView needs no layout.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Asia/Tokyo", ((TextView) row.findViewById(R.id.name_txt)).getText().toString());
        // Clicking the row must tick its checkbox, which marks the zone for saving.
        row.performClick();
        assertTrue(((CheckBox) row.findViewById(R.id.checkk)).isChecked());
        // Saving the choice must finish the filter screen.
        filter.findViewById(R.id.save_but).performClick();
        assertTrue(filter.isFinishing());

        Clock_Activity again = Robolectric.buildActivity(Clock_Activity.class).setup().get();
        ListView zones = again.findViewById(R.id.list);
        // The new clock screen loads saved zones asynchronously, so the test waits for exactly one
        // row.
        await(() -> zones.getAdapter().getCount() == 1);
        View zone = zones.getAdapter().getView(0, null, zones);
        assertEquals("Asia/Tokyo", ((TextView) zone.findViewById(R.id.zone_id_txt)).getText().toString());
    }

    @Test
    public void numberToWordsAsYouTypeAndCopy() {
        ToolsTestSupport.prefs("Number to Word");
        NW_Activity nw = Robolectric.buildActivity(NW_Activity.class).setup().get();
        ((EditText) nw.findViewById(R.id.num_edit)).setText("1200300");
        // In Indian grouping 1200300 is 12,00,300, read as twelve lakh three hundred. The result
        // updates as the text is set, with no button press.
        assertEquals("twelve lakh three hundred", ((TextView) nw.findViewById(R.id.result)).getText().toString());
        ((EditText) nw.findViewById(R.id.num_edit)).setText("125");
        // Three-digit numbers are read with "and" before the tens.
        assertEquals("one hundred and twenty five", ((TextView) nw.findViewById(R.id.result)).getText().toString());
        ((EditText) nw.findViewById(R.id.num_edit)).setText("2147483648");
        // 2147483648 is one more than Integer.MAX_VALUE, and for it the result is expected to be
        // empty.
        assertEquals("", ((TextView) nw.findViewById(R.id.result)).getText().toString());
        ((EditText) nw.findViewById(R.id.num_edit)).setText("125");
        // Copy puts the current words on the clipboard, where they are read back as the primary
        // clip.
        nw.findViewById(R.id.img_copy).performClick();
        ClipboardManager clip = (ClipboardManager) nw.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("one hundred and twenty five"));
    }

    @Test
    public void coinTossLandsOnHeadOrTail() {
        Context c = ToolsTestSupport.prefs("Coin Toss");
        // Registers the app's raw sounds so the shadow MediaPlayer can play them.
        ToolsTestSupport.sounds(c);
        Toss_Activity toss = Robolectric.buildActivity(Toss_Activity.class).setup().get();
        // Random(1) gives the same sequence on every run. It replaces the activity's generator
        // before the toss.
        toss.r = new java.util.Random(1);
        toss.findViewById(R.id.btn).performClick();
        // Advancing five seconds lets the toss's delayed steps finish before the image is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // An even outcome must show the head image and an odd one the tail, matched by the
        // drawable's resource id.
        int expected = toss.outcome % 2 == 0 ? R.drawable.head : R.drawable.tail;
        assertEquals(expected, shadowOf(((ImageView) toss.findViewById(R.id.iv_new1)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bellPlaysUntilClosed() {
        Context c = ToolsTestSupport.prefs("");
        ToolsTestSupport.sounds(c);
        // sound_falggg is set to 0 before the bell screen is created. With it, the player is
        // expected to be playing once setup ends.
        c.getSharedPreferences("smart_tool_pref", 0).edit().putInt("sound_falggg", 0).commit();
        audio_play bell = Robolectric.buildActivity(audio_play.class).setup().get();
        assertTrue(bell.player.isPlaying());
        // ply_but stops playback, and btn_close then finishes the screen.
        bell.ply_but.performClick();
        assertFalse(bell.player.isPlaying());
        bell.btn_close.performClick();
        assertTrue(bell.isFinishing());
    }

    @Test
    public void heightWeightChartForAGirlOfFive() {
        ToolsTestSupport.prefs("Height/weight Chart");
        HW_Chart_Activity chart = Robolectric.buildActivity(HW_Chart_Activity.class).setup().get();
        ((RadioButton) chart.findViewById(R.id.female_but)).setChecked(true);
        ((AppCompatSpinner) chart.findViewById(R.id.bulid_age_spinner)).setSelection(6);
        // Lets the radio and spinner changes reach their listeners before the result panel is
        // read.
        idle();
        assertEquals(View.VISIBLE, chart.findViewById(R.id.main_lay).getVisibility());
        assertEquals("109.4 cm", ((TextView) chart.findViewById(R.id.h_txt)).getText().toString());
        assertEquals("18.2 kg", ((TextView) chart.findViewById(R.id.w_txt)).getText().toString());
    }

    @Test
    public void compoundInterestTable() {
        ToolsTestSupport.prefs("Compound Interest");
        CompoundInterest ci = Robolectric.buildActivity(CompoundInterest.class).setup().get();
        ((EditText) ci.findViewById(R.id.e_principal)).setText("1000");
        ((EditText) ci.findViewById(R.id.e_intrest)).setText("10");
        ((EditText) ci.findViewById(R.id.e_time)).setText("2");
        ((Spinner) ci.findViewById(R.id.spinner_id)).setSelection(0);
        // 1000 grown by 10% twice is 1000, then 1100, then 1210, and the table is expected to
        // contain 1210.00.
        ci.findViewById(R.id.calculate).performClick();
        idle();
        // Calculating creates the share WebView, whose loaded HTML holds the table.
        assertNotNull(ci.shareWebView);
        String html = shadowOf(ci.shareWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("1210.00"));
    }
}
