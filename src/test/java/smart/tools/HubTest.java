/*
 * Tests the hub MainActivity, where tiles are found by their tag in the content view. A tile
 * stores the tool's title in the smart_tool_pref preferences and starts the tool; the test reads
 * the recorded intent instead of running it. The scanner path goes from the hub's camera
 * permission dialog, through the permission result, to BarcodeCaptureActivity. It then returns
 * through onActivityResult to a result dialog. Other tests cover the IFSC tile's network check and
 * the back key's dependence on Main_Daily_Click.
 */
package smart.tools;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.vision.barcode.Barcode;

import age.age_diff;
import barcode.BarcodeCaptureActivity;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import brinoria.smart.tool.smarttoolslib.MainActivity;
import cybetec.audio_play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The smart tools hub: tiles write the tool's title and start it; scanner, tracker, IFSC. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    private MainActivity hub() {
        // Writes an empty title before the hub is built.
        ToolsTestSupport.prefs("");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tap(MainActivity hub, String tag) {
        hub.findViewById(android.R.id.content).findViewWithTag(tag).performClick();
        // Idling lets anything the click posted run, such as a dialog, a toast or a preference
        // write.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tilesStoreTheTitleAndOpenTheTool() {
        MainActivity hub = hub();
        assertEquals("Smart Tools", hub.getSupportActionBar().getTitle().toString());
        // The manifest's TNEB_CALCULATOR meta-data is "enable": the electricity-bill tile shows.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.eb_layout).getVisibility());
        // Tag "229" is the electricity bill tile.
        tap(hub, "229");
        assertEquals(tneb_calculator.EB_MainActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        tap(hub, "202");
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(age_diff.class.getName(), started.getComponent().getClassName());
        // The age tile stores "Age Difference" as fess_title.
        assertEquals("Age Difference", hub.getSharedPreferences("smart_tool_pref", 0).getString("fess_title", ""));

        tap(hub, "206");
        assertEquals(audio_play.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // The default of -1 proves the sound tile actually wrote sound_falggg as 1.
        assertEquals(1, hub.getSharedPreferences("smart_tool_pref", 0).getInt("sound_falggg", -1));
    }

    @Test
    public void ifscNeedsTheNetwork() {
        MainActivity hub = hub();
        // With no active network, the IFSC tile shows a toast and starts nothing.
        shadowOf((android.net.ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(hub, "212");
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void scannerAsksForTheCameraThenShowsTheResult() {
        MainActivity hub = hub();
        tap(hub, "20001");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("To use QR / Bar code scanner, Please grant the camera permission",
                ((TextView) ask.findViewById(R.id.txt)).getText().toString());
        ask.findViewById(R.id.permission_ok).performClick();
        // Robolectric does not answer the system permission request, so the test grants the
        // permission and calls onRequestPermissionsResult itself with the hub's request code.
        shadowOf(hub).grantPermissions(Manifest.permission.CAMERA);
        hub.onRequestPermissionsResult(MainActivity.PERMISSION_REQUESTS, new String[]{Manifest.permission.CAMERA},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(BarcodeCaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("AutoFocus", false));
        // C_permission set to 1 records that the camera was granted.
        assertEquals(1, hub.getSharedPreferences("smart_tool_pref", 0).getInt("C_permission", 0));

        // The scanner answers with result 0 and the barcode; a web address can be opened.
        shadowOf(hub).receiveResult(scan, 0, new Intent().putExtra("Barcode", new Barcode("https://example.org", "https://example.org")));
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("https://example.org", ((TextView) result.findViewById(R.id.result_txt)).getText().toString());
        Button open = result.findViewById(R.id.open_but);
        // The open button shows because the result is a web address; plainTextScanHasNoOpenButton
        // covers the other case.
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        Intent view = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org", view.getDataString());
        result.findViewById(R.id.close_but).performClick();
        // The close button dismisses the result dialog.
        assertFalse(result.isShowing());
    }

    /** A barcode the detector finds is drawn on the overlay and handed back as the result. */
    @Test
    public void scannerDrawsAndReturnsADetectedBarcode() {
        // The scanner is built on its own, without an intent from the hub.
        BarcodeCaptureActivity scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class).setup().get();
        Barcode found = new Barcode("12345", "12345");
        com.google.android.gms.vision.Tracker<Barcode> tracker =
                new app.barcode.BarcodeGraphicFactory(scanner.graphicOverlay, scanner).create(found);
        tracker.onNewItem(1, found);
        assertEquals(found, scanner.graphicOverlay.getGraphics().get(0).barcode);
        assertTrue(scanner.isFinishing());
        assertEquals("12345", ((Barcode) shadowOf(scanner).getResultIntent().getParcelableExtra("Barcode")).rawValue);
        // onDone takes the graphic off the overlay again.
        tracker.onDone();
        assertTrue(scanner.graphicOverlay.getGraphics().isEmpty());
    }

    @Test
    public void plainTextScanHasNoOpenButton() {
        MainActivity hub = hub();
        // Calls onActivityResult directly, skipping the scanner; digits alone are not a web
        // address, so the open button is hidden.
        hub.onActivityResult(9001, 0, new Intent().putExtra("Barcode", new Barcode("12345", "12345")));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.open_but).getVisibility());
    }

    @Test
    public void backStaysWhileOpenedFromADailyClick() {
        MainActivity hub = hub();
        // commit writes synchronously, so onBackPressed reads the new value.
        hub.getSharedPreferences("smart_tool_pref", 0).edit().putInt("Main_Daily_Click", 1).commit();
        // While Main_Daily_Click is 1, back leaves the hub open; at 0 it finishes.
        hub.onBackPressed();
        assertFalse(hub.isFinishing());
        hub.getSharedPreferences("smart_tool_pref", 0).edit().putInt("Main_Daily_Click", 0).commit();
        hub.onBackPressed();
        assertTrue(hub.isFinishing());
    }
}
