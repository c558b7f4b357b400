/*
 * Checks the profile screen that a registered user sees, against a local server whose data folder
 * the tests fill and read back. Each test seeds a district list and saved preferences for user 7,
 * then has ownProfile store one user row, start sytaria_main and wait until the name shows. The
 * tests click cards and buttons on the loaded ProfileFragment and check the intents started, the
 * download requests queued, the photo bytes the server stored and the users file after an edit.
 */
package sytaria;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.listeners.PrefsHelper;
import app.profile.ProfileFragment;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sytaria.ProfileServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The own-profile screen (ProfileFragment) of a registered listing against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * User 7 has a current plan starting 2026-01-01 and a paid upcoming plan starting 2100-01-01;
     * these start dates, joined to the user id, form the calendar PDF names the first test
     * expects.
     */
    private static final String ROW = "{\"userid\":\"7\",\"name\":\"Kavya\",\"type\":\"1\",\"category\":\"\",\"gender\":\"female\","
            + "\"address\":\"Temple road\",\"district\":\"7\",\"city\":\"71\",\"mobileno\":\"9000000007\",\"email\":\"\","
            + "\"is_education\":\"2\",\"education\":\"\",\"experience\":\"3\",\"other_details\":\"\",\"photo\":\"/p/7.jpg\","
            + "\"other_photo\":\"/p/7b.jpg\",\"otp\":\"\",\"is_active\":\"1\",\"is_verify\":\"1\",\"district_name\":\"Mysuru\","
            + "\"city_name\":\"Hunsur\",\"category_name\":\"\",\"start_date\":\"2026-01-01\",\"end_date\":\"2099-12-31\","
            + "\"paystatus\":\"paid\",\"transaction_status\":\"TXN_SUCCESS\",\"plan_name\":\"Gold\",\"paid_amt\":\"500\","
            + "\"upcoming_plan_name\":\"Silver\",\"upcoming_start_date\":\"2100-01-01\",\"upcoming_end_date\":\"2100-12-31\","
            + "\"upcoming_paystatus\":\"paid\",\"upcoming_transaction_status\":\"TXN_SUCCESS\",\"upcoming_paid_amt\":\"300\","
            + "\"premium_status\":\"\",\"fb_links\":\"\",\"youtube_links\":\"\",\"web_links\":\"\",\"callcount\":\"3\","
            + "\"viewcount\":\"12\",\"is_dnd\":\"0\",\"place\":\"Hunsur\"}";
    private ProfileServer server;
    private final PrefsHelper prefs = new PrefsHelper();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // A new server per test, closed in tearDown, so no test sees files another wrote.
        server = new ProfileServer();
        // The city field is itself a JSON string nested inside the district row, hence the doubled
        // escapes.
        server.put("profiles/districts.json", "[{\"district_id\":\"7\",\"district_name\":\"Mysuru\",\"city\":\"[{\\\"city_id\\\":\\\"71\\\",\\\"city_name\\\":\\\"Hunsur\\\"}]\"}]");
        // Saved before any activity is built, since sytaria_main reads them at setup to open on
        // the own profile of user 7.
        prefs.putString2(app, "sytaria_type", "1");
        prefs.putString2(app, "sytaria_reg_comp_status1", "Registration complete");
        prefs.putString2(app, "sytaria_reg_userid1", "7");
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }


    /**
     * Reads back what the server stored, so a test can check the effect of an edit.
     */
    private String users() throws Exception {
        return server.read("profiles/users.json");
    }


    /** The directory hub of a registered user opens on the own profile; returns it once loaded. */
    private ProfileFragment ownProfile(String row) throws Exception {
        // Stored before the activity is built, because the profile loads during setup.
        server.put("profiles/users.json", "[" + row + "]");
        sytaria_main main = Robolectric.buildActivity(sytaria_main.class).setup().get();
        ProfileFragment mine = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Loading finishes on later looper turns, so this runs the main looper until the name
        // appears, failing after 10 s.
        waitFor(() -> "Kavya".equals(mine.nameText.getText().toString()));
        return mine;
    }

    @Test
    public void ownProfileOpensAndDownloadsTheCalendarPdf() throws Exception {
        ProfileFragment mine = ownProfile(ROW);
        mine.getView().findViewById(R.id.calendar_card).performClick();
        // The calendar card opens the PDF in a viewer; for userid 7 and start_date 2026-01-01 the
        // name is KANNADA_CALENDAR_7_2026-01-01.pdf.
        Intent view = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getDataString().endsWith("/pdf/KANNADA_CALENDAR_7_2026-01-01.pdf"));

        // The download button sits with the coming plan, whose PDF it fetches.
        mine.getView().findViewById(R.id.calendar_card1).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request is queued, and it is for the upcoming plan's start 2100-01-01, not
        // the current one.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/pdf/KANNADA_CALENDAR_7_2100-01-01.pdf"));
    }

    @Test
    public void editSendsThePhotoByteEqualAndKeepsTheOtherPhotosAddress() throws Exception {
        ProfileFragment mine = ownProfile(ROW);
        mine.getView().findViewById(R.id.edit_img).performClick();
        Intent edit = shadowOf(mine.getActivity()).getNextStartedActivity();
        // The edit intent starts MyProfileActivity, which in turn starts the Main_Reg2 form that
        // the test drives.
        app.profile.MyProfileActivity start = Robolectric.buildActivity(app.profile.MyProfileActivity.class, edit).setup().get();
        Main_Reg2 form = Robolectric.buildActivity(Main_Reg2.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // A new second photo, the last part of the upload.
        form.pickerType = 2;
        // An 8 by 8 JPEG written to the form's own image path acts as the picked picture.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(form.getImageFilePath())) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        form.showPickedPhoto();
        form.findViewById(R.id.reg_submit).performClick();
        // The upload completes asynchronously, and the form finishes only after it.
        waitFor(form::isFinishing);
        // The stored file is named from the user id and picker type, 7 and 2 giving 7_2.jpg, and
        // must match the picked file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(form.getImageFilePath()).toPath()),
                Files.readAllBytes(new File(server.dir, "profiles/photos/7_2.jpg").toPath()));

        // Edited again without a new photo: the second photo's stored address stays as it was.
        Main_Reg2 again = Robolectric.buildActivity(Main_Reg2.class, shadowOf(Robolectric.buildActivity(
                app.profile.MyProfileActivity.class).setup().get()).getNextStartedActivity()).setup().get();
        // No photo is picked this time, so the form sends none.
        again.findViewById(R.id.reg_submit).performClick();
        waitFor(again::isFinishing);
        // The address recorded by the first upload is still there after the second save.
        assertTrue(users().contains("\"other_photo\":\"/profiles/photos/7_2.jpg\""));
    }

    @Test
    public void withNoPlanTheButtonOffersAPlanAndNoUpgrade() throws Exception {
        // An empty plan name means no current plan, and "-" as the upcoming plan name means none
        // coming.
        ProfileFragment mine = ownProfile(ROW.replace("\"plan_name\":\"Gold\"", "\"plan_name\":\"\"").replace("\"Silver\"", "\"-\""));
        // With no plan both the plan card and the upgrade card are hidden.
        assertEquals(View.GONE, mine.planCard.getVisibility());
        assertEquals(View.GONE, mine.upgradeCard.getVisibility());
        mine.submitText.performClick();
        // The button then starts a plan purchase with an amount extra of "0".
        assertEquals("0", shadowOf(mine.getActivity()).getNextStartedActivity().getStringExtra("amount"));
    }
}
