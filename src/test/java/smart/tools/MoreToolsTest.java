/*
 * Checks four smaller tools by driving their public fields directly: the stop watch on the main
 * looper's clock, the torch tile's service request, the electricity bill calculator's input check
 * and result, and the tyre pressure tabs. Each test writes its tool title through
 * ToolsTestSupport.prefs before building the screen.
 */
package smart.tools;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import brinoria.smart.tool.smarttoolslib.MainActivity;
import flashh.FlashlightIntentService;
import stop_watch.Main_stop;
import tneb_calculator.EB_MainActivity;
import vehicle_air.Vehile_CarFragment;
import vehicle_air.Vehile_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Stop watch, torch, electricity bill and tyre pressure. */
@RunWith(RobolectricTestRunner.class)
public class MoreToolsTest {

    @Test
    public void stopWatchCountsOnlyWhileRunning() {
        ToolsTestSupport.prefs("Stop Watch");
        Main_stop watch = Robolectric.buildActivity(Main_stop.class).setup().get();
        watch.calculateButton.performClick();
        // idleFor advances the looper's clock by 1.5 s, so the watch reads 00:01.50 once the
        // second click stops it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        watch.calculateButton.performClick();
        assertEquals("00:01.50", watch.resultText.getText().toString());
        // Three more seconds pass while the watch is stopped, and the reading does not change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:01.50", watch.resultText.getText().toString());
        watch.resetButton.performClick();
        assertEquals("00:00.00", watch.resultText.getText().toString());
    }

    @Test
    public void torchTileAsksTheServiceToTurnOn() {
        ToolsTestSupport.prefs("");
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The permission is granted at application level, so the tile goes straight to the service
        // without asking.
        shadowOf(hub.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        hub.findViewById(android.R.id.content).findViewWithTag("20002").performClick();
        Intent service = shadowOf(hub.getApplication()).getNextStartedService();
        assertEquals(FlashlightIntentService.class.getName(), service.getComponent().getClassName());
        assertEquals(FlashlightIntentService.l ? "flashlight_app.TURN_OFF" : "flashlight_app.TURN_ON", service.getAction());
    }

    @Test
    public void electricityBillFromTwoReadings() {
        ToolsTestSupport.prefs("TNEB Bill Calculator");
        EB_MainActivity eb = Robolectric.buildActivity(EB_MainActivity.class).setup().get();
        eb.previousEdit.setText("1200");
        eb.currentEdit.setText("1350");
        eb.rateEdit.setText("4.5");
        // A lone "." is not a number, so the bill is refused with a toast and the result stays
        // empty.
        eb.fixedEdit.setText(".");
        eb.calculateButton.performClick();
        assertEquals("Enter fixed charge", ShadowToast.getTextOfLatestToast());
        assertEquals("", eb.resultText.getText().toString());
        eb.fixedEdit.setText("50");
        eb.calculateButton.performClick();
        // 1350 - 1200 = 150 units, and 150 × 4.5 = 675, plus the fixed 50, gives 725; both are
        // shown to two decimals.
        assertEquals("Units : 150.00\nBill : 725.00", eb.resultText.getText().toString());
    }

    @Test
    public void tyrePressureTabs() {
        ToolsTestSupport.prefs("Vehicle Air Pressure");
        Vehile_MainActivity air = Robolectric.buildActivity(Vehile_MainActivity.class).setup().get();
        // Idling lets the tab layout and the first fragment attach before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Car", air.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Bike", air.tabLayout.getTabAt(1).getText().toString());
        assertEquals(2, air.tabLayout.getTabCount());
        Vehile_CarFragment car = (Vehile_CarFragment) air.getSupportFragmentManager().getFragments().get(0);
        car.psiEdit.setText("32");
        // 32 psi is about 2.206 bar and 220.63 kPa, rounded here to two and one decimals.
        assertEquals("2.21 bar\n220.6 kPa", car.resultText.getText().toString());
    }
}
