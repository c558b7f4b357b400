/*
 * Tests the directory's two-step registration form, the listing's district and taluk filters, and
 * favourites paging past five. A ProfileServer serves profiles/users.json and
 * profiles/districts.json, both written in setUp, and is closed in tearDown. Each test starts with
 * sytaria_type 1 and sytaria_reg_info1 stored through PrefsHelper. Background requests are awaited
 * with ProfileServer.waitFor, and picker dialogs are answered with ProfileServer.pick, which takes
 * a row index.
 */
package sytaria;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listeners.PrefsHelper;
import app.profile.FavoritesFragment;
import app.profile.LocationPickerFragment;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sytaria.ProfileServer.pick;
import static sytaria.ProfileServer.waitFor;

/** The directory's two-step registration, the listing's place fields and favourites past five. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryStepsTest {
    /**
     * A new server is created for each test and closed after it.
     */
    private ProfileServer server;
    private final PrefsHelper prefs = new PrefsHelper();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new ProfileServer();
        // Seven users go in, all of type 1. User 3 lives in district 8, city 81; user 2 in
        // district 7, city 72; the rest in district 7, city 71.
        StringBuilder users = new StringBuilder("[");
        for (int i = 1; i <= 7; i++) {
            // The place text closes the district value and opens a city field. For i = 2 the pair
            // becomes district 7 and city 72.
            String place = i == 3 ? "8\",\"city\":\"81" : i == 2 ? "7\",\"city\":\"72" : "7\",\"city\":\"71";
            // The mobile number is 98765432, then i, then 0, so user 2 gets 9876543220.
            users.append(i > 1 ? "," : "").append("{\"userid\":\"" + i + "\",\"name\":\"P" + i + "\",\"type\":\"1\",\"category\":\"\","
                    + "\"gender\":\"male\",\"address\":\"a\",\"district\":\"" + place + "\",\"mobileno\":\"98765432" + i + "0\",\"email\":\"\","
                    + "\"is_education\":\"1\",\"education\":\"\",\"experience\":\"2\",\"other_details\":\"\",\"photo\":\"\",\"other_photo\":\"\","
                    + "\"district_name\":\"\",\"city_name\":\"\",\"category_name\":\"\",\"is_dnd\":\"0\"}");
        }
        server.put("profiles/users.json", users.append("]").toString());
        // Each district carries its cities as a JSON array held in a string, hence the escaped
        // quotes. Mysuru (7) has Hunsur (71) and Nanjangud (72), and Mandya (8) has Maddur (81).
        server.put("profiles/districts.json", "[{\"district_id\":\"7\",\"district_name\":\"Mysuru\",\"city\":\"[{\\\"city_id\\\":\\\"71\\\",\\\"city_name\\\":\\\"Hunsur\\\"},"
                + "{\\\"city_id\\\":\\\"72\\\",\\\"city_name\\\":\\\"Nanjangud\\\"}]\"},"
                + "{\"district_id\":\"8\",\"district_name\":\"Mandya\",\"city\":\"[{\\\"city_id\\\":\\\"81\\\",\\\"city_name\\\":\\\"Maddur\\\"}]\"}]");
        // Type 1 matches every seeded user.
        prefs.putString2(app, "sytaria_type", "1");
        prefs.putInt2(app, "sytaria_reg_info1", 1);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }


    @Test
    public void registrationGoesFromStepOneToStepTwoAndTheServerStoresIt() throws Exception {
        // Register mode with user id 8 and a phone number prepares the form for a new listing.
        prefs.putString2(app, "prigi_modes1", "register");
        prefs.putString2(app, "sytaria_reg_userid1", "8");
        prefs.putString2(app, "sytaria_reg_phone1", "9000000001");
        Main_Reg2 form = Robolectric.buildActivity(Main_Reg2.class).setup().get();
        // Step two stays hidden until step one is filled in.
        assertEquals(View.GONE, form.stepTwoLayout.getVisibility());
        form.nameField.setText("Suma");
        form.secondaryOption.setChecked(true);
        form.experienceField.setText("6");
        // With a name, the secondary option and experience filled in, Next must hide step one and
        // show step two.
        form.findViewById(R.id.reg_next).performClick();
        assertEquals(View.GONE, form.stepOneLayout.getVisibility());
        assertEquals(View.VISIBLE, form.stepTwoLayout.getVisibility());
        // The step indicator goes back to step 1 and on to step 2 again.
        form.stepOneView.performClick();
        assertEquals(View.VISIBLE, form.stepOneLayout.getVisibility());
        form.stepTwoView.performClick();
        assertEquals(View.VISIBLE, form.stepTwoLayout.getVisibility());

        form.districtEdit.performClick();
        // Row 0 is Mysuru, and row 1 of its cities is Nanjangud.
        pick(0);
        form.talukEdit.performClick();
        pick(1);
        form.findViewById(R.id.reg_submit).performClick();
        // Submitting posts the form. The test waits until the completion status is stored, then
        // checks the server's file for the name and city.
        waitFor(() -> "Registration complete".equals(prefs.getString2(app, "sytaria_reg_comp_status1")));
        String users = server.read("profiles/users.json");
        assertTrue(users.contains("\"name\":\"Suma\"") && users.contains("\"city_name\":\"Nanjangud\""));
    }

    @Test
    public void listingDistrictAndTalukFieldsNarrowTheListing() throws Exception {
        sytaria_main main = Robolectric.buildActivity(sytaria_main.class).setup().get();
        LocationPickerFragment list = (LocationPickerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The first page holds five of the seven users, unfiltered, so P3 from district 8 is at
        // index 2.
        waitFor(() -> list.userList.size() == 5);
        assertEquals("P3", list.userList.get(2).get("name"));
        // The district field's container must be visible on the listing.
        assertEquals(View.VISIBLE, ((View) list.districtEdit.getParent()).getVisibility());

        list.districtEdit.performClick();
        pick(0);
        // Picking Mysuru reloads the list. Six users are in district 7, so the page again has
        // five, all with district 7.
        waitFor(() -> list.userList.size() == 5 && list.userList.stream().allMatch(u -> "7".equals(u.get("district"))));
        assertEquals("Mysuru", list.districtEdit.getText().toString());
        list.talukEdit.performClick();
        pick(1);
        // Nanjangud (city 72) leaves only P2.
        waitFor(() -> list.userList.size() == 1);
        assertEquals("P2", list.userList.get(0).get("name"));
    }

    @Test
    public void favouritesPagePastFive() throws Exception {
        SQLiteDatabase db = app.openOrCreateDatabase("myDB1", Context.MODE_PRIVATE, null);
        // The saved table keys favourites by listing id, stored as text, with type 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS sytaria_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id VARCHAR,types VARCHAR);");
        // Ids 1 to 7 are saved, one more page than the first five hold.
        for (int i = 1; i <= 7; i++) db.execSQL("INSERT INTO sytaria_saved (id, types) VALUES (?, '1')", new Object[]{"" + i});
        sytaria_main1 favs = Robolectric.buildActivity(sytaria_main1.class).setup().get();
        FavoritesFragment fragment = (FavoritesFragment) favs.getSupportFragmentManager().findFragmentById(R.id.container);
        // The first page stops at five.
        waitFor(() -> fragment.items.size() == 5);
        View root = favs.getWindow().getDecorView();
        // Exact specs give the window a real 1080 × 1920 size, so the list can lay out rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Laying out the list shows its last row, which asks for the next saved ids.
        root.layout(0, 0, 1080, 1920);
        // The second page adds the last two saved ids, for seven in all.
        waitFor(() -> fragment.items.size() == 7);
        // The sixth entry is P1, so P1 was not on the first page. The offset reaches 7 after both
        // pages.
        assertEquals("P1", fragment.items.get(5).get("name"));
        assertEquals(7, fragment.offset);
    }
}
