package sytaria;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.listeners.PrefsHelper;
import app.profile.FavoritesFragment;
import app.profile.LocationPickerFragment;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import gartevik.Share_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sytaria.ProfileServer.pick;
import static sytaria.ProfileServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The professionals directory against the stand-in server (profiles/* in its data folder). */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {
    private ProfileServer server;
    private final PrefsHelper prefs = new PrefsHelper();
    private android.content.Context app;

    /**
     * Builds one user object in district 7 (Mysuru), city 71 (Hunsur). The mobile number is
     * 98765432, then the id, then 0, so id 2 gives 9876543220, the number the change-number test
     * expects to be refused.
     */
    private static String user(String id, String type, String name, String gender, String exp) {
        return "{\"userid\":\"" + id + "\",\"name\":\"" + name + "\",\"type\":\"" + type + "\",\"category\":\"\",\"gender\":\"" + gender
                + "\",\"address\":\"a\",\"district\":\"7\",\"city\":\"71\",\"mobileno\":\"98765432" + id + "0\",\"email\":\"\","
                + "\"is_education\":\"1\",\"education\":\"\",\"experience\":\"" + exp + "\",\"other_details\":\"\",\"photo\":\"\","
                + "\"other_photo\":\"\",\"district_name\":\"Mysuru\",\"city_name\":\"Hunsur\",\"category_name\":\"\",\"is_dnd\":\"0\"}";
    }

    @Before
    public void setUp() throws Exception {
        server = new ProfileServer();
        // Ravi and Geetha have type 1 and Shankar has type 2, so with sytaria_type 1 only the
        // first two are expected on the listing.
        server.put("profiles/users.json", "[" + user("1", "1", "Ravi", "male", "1") + "," + user("2", "1", "Geetha", "female", "4")
                + "," + user("3", "2", "Shankar", "male", "9") + "]");
        // One district with a single city, so row 0 in both pickers is the only choice.
        server.put("profiles/districts.json", "[{\"district_id\":\"7\",\"district_name\":\"Mysuru\",\"city\":\"[{\\\"city_id\\\":\\\"71\\\",\\\"city_name\\\":\\\"Hunsur\\\"}]\"}]");
        app = org.robolectric.RuntimeEnvironment.getApplication();
        prefs.putString2(app, "sytaria_type", "1");
        prefs.putString2(app, "fess_title", "ಜ್ಯೋತಿಷಿಗಳು");
        prefs.putInt2(app, "sytaria_reg_info1", 1);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }



    /**
     * Builds row i through the adapter without laying out the list, and reads its item_name text.
     */
    private static String rowName(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.item_name)).getText().toString();
    }

    @Test
    public void listingShowsTheTypeAndFilterNarrowsIt() throws Exception {
        // The controller is kept so the listing can be paused and resumed after the filter screen
        // closes.
        ActivityController<sytaria_main> c = Robolectric.buildActivity(sytaria_main.class).setup();
        sytaria_main main = c.get();
        LocationPickerFragment list = (LocationPickerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Two of the three users have the stored type.
        waitFor(() -> list.userList.size() == 2);
        assertEquals("Ravi", rowName(list.listView, 0));
        assertEquals("Geetha", rowName(list.listView, 1));
        // No registration status is stored, so the tab bar stays hidden.
        // registeredUserSeesOwnListingAndSetsDnd checks the opposite case.
        assertEquals(View.GONE, main.tabLayout.getVisibility());

        // The filter screen keeps the choice; back on the listing it loads again with it.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        // The filter screen is built from the intent the menu action started.
        Filter_progi filter = Robolectric.buildActivity(Filter_progi.class, shadowOf(main).getNextStartedActivity()).setup().get();
        filter.eddistrict.performClick();
        // The district picker appears only after the districts load, so the test waits for the
        // CategoryPickerDialog.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof picker.CategoryPickerDialog);
        pick(0);
        filter.edtaluk.performClick();
        pick(0);
        assertEquals("Mysuru", filter.eddistrict.getText().toString());
        assertEquals("Hunsur", filter.edtaluk.getText().toString());
        // After this option, the only user left is the female one, Geetha.
        filter.gendar2.setChecked(true);
        // Setting the filter closes the screen.
        filter.findViewById(R.id.set_btn).performClick();
        assertTrue(filter.isFinishing());
        // Pausing and resuming makes the listing load again with the stored filter.
        c.pause().resume();
        waitFor(() -> list.userList.size() == 1 && "Geetha".equals(list.userList.get(0).get("name")));
        // The static items list on sytaria_main holds the filtered user, whose city id is 71.
        assertEquals("71", sytaria_main.items.get(0).get("city"));
    }

    @Test
    public void detailFavouriteAppearsInFavourites() throws Exception {
        // Item id 2 is Geetha. The empty photo values leave the detail page nothing to fetch.
        prefs.putString2(app, "item_type_id", "2");
        prefs.putString2(app, "item_photo", "");
        prefs.putString2(app, "item_other_photo", "");
        Preview_progi preview = Robolectric.buildActivity(Preview_progi.class).setup().get();
        // The first favourite tap saves the listing and confirms with a toast.
        shadowOf(preview).clickMenuItem(R.id.action_fav);
        assertEquals("ಈ ಮಾಹಿತಿಯನ್ನು ಸೇವ್ ಮಾಡಲಾಗಿದೆ.", ShadowToast.getTextOfLatestToast());

        sytaria_main1 favs = Robolectric.buildActivity(sytaria_main1.class).setup().get();
        FavoritesFragment fragment = (FavoritesFragment) favs.getSupportFragmentManager().findFragmentById(R.id.container);
        // The favourites screen looks up the saved id on the server and gets Geetha back.
        waitFor(() -> fragment.items.size() == 1);
        assertEquals("Geetha", fragment.items.get(0).get("name"));

        // A second tap removes it again.
        shadowOf(preview).clickMenuItem(R.id.action_fav);
        // The second tap on the same item shows the removal toast.
        assertEquals("ಸೇವ್ ಮಾಡಿದ ಮಾಹಿತಿಯನ್ನು ಅಳಿಸಲಾಗಿದೆ", ShadowToast.getTextOfLatestToast());

        // Report: the chosen reason goes to the server with the viewed id.
        shadowOf(preview).clickMenuItem(R.id.action_edit);
        // The report action opens a dialog with reason buttons and a send button.
        android.app.Dialog report = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Sending with no reason chosen only shows a prompt toast.
        report.findViewById(R.id.send).performClick();
        assertEquals("ನಿಮ್ಮ ಪ್ರತಿಕ್ರಿಯೆಯನ್ನು ಆಯ್ಕೆಮಾಡಿ ಮತ್ತು ಕಳುಹಿಸಿ.ಧನ್ಯವಾದಗಳು", ShadowToast.getTextOfLatestToast());
        ((android.widget.RadioButton) report.findViewById(R.id.reportbtn1)).setChecked(true);
        // With the first reason chosen, the report is posted. The test waits for the confirmation
        // toast, then reads what the server stored.
        report.findViewById(R.id.send).performClick();
        waitFor(() -> "ದೂರು ಕಳುಹಿಸಲಾಗಿದೆ".equals(ShadowToast.getTextOfLatestToast()));
        String sent = server.read("profiles/feedback.txt");
        // The stored report must carry the viewed user id 2 and the text of the chosen reason.
        assertTrue(sent.contains("\"userid\":\"2\"") && sent.contains("ಫೋನ್ ಸಂಖ್ಯೆ ತಪ್ಪಾಗಿದೆ"));
    }

    @Test
    public void registrationSendsOtpAndChecksIt() throws Exception {
        // Register mode makes num_reg start a new registration.
        prefs.putString2(app, "prigi_modes1", "register");
        num_reg reg = Robolectric.buildActivity(num_reg.class).setup().get();
        reg.num_edit.setText("9000000001");
        // While the terms box is unticked, pressing the button shows tc2 and goes no further.
        reg.findViewById(R.id.button).performClick();
        assertEquals(app.getString(R.string.tc2), ShadowToast.getTextOfLatestToast());
        reg.tc_chcek.setChecked(true);
        reg.findViewById(R.id.button).performClick();
        // The request runs in the background, so the test waits until the next screen has been
        // started.
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(Main_otpcheck.class.getName(), next.getComponent().getClassName());
        // The server hands out id 4, after the three seeded users, and the app stores it.
        assertEquals("4", prefs.getString2(app, "sytaria_reg_userid1"));

        Main_otpcheck otp = Robolectric.buildActivity(Main_otpcheck.class, next).setup().get();
        // The OTP screen shows the number it was started with.
        assertEquals("9000000001", ((TextView) otp.findViewById(R.id.num_edit)).getText().toString());
        // The server keeps the code it sent in a file named after the number, and the test reads
        // it from there.
        String sent = server.read("profiles/otp/9000000001_1.txt");
        // Whichever of two fixed codes differs from the sent one is typed in, so this submit is
        // always wrong.
        otp.otp_edit.setText(sent.equals("0000") ? "1111" : "0000");
        otp.btn_submit.performClick();
        assertEquals("ತಪ್ಪು OTP", ShadowToast.getTextOfLatestToast());
        otp.otp_edit.setText(sent);
        // The correct code moves on to the registration form.
        otp.btn_submit.performClick();
        assertEquals(Main_Reg2.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareActivitySendsTheMessageToThePickedApp() {
        // One ResolveInfo registered for text/plain ACTION_SEND gives the share list exactly one
        // app.
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.example.chat";
        info.activityInfo.name = "com.example.chat.Send";
        info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.example.chat";
        Intent probe = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(probe, info);
        Intent start = new Intent(app, Share_Activity.class).putExtra("message", "hello").putExtra("title", "Example App");
        // The share screen lists the apps that resolve the send intent and shares the message
        // extra.
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class, start).setup().get();
        ListView list = share.findViewById(R.id.share_list);
        assertEquals(1, list.getAdapter().getCount());
        // Clicking row 0 must start a send intent aimed at that app's class, with the message as
        // EXTRA_TEXT.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals("hello", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.example.chat.Send", sent.getComponent().getClassName());
    }

    @Test
    public void registeredUserSeesOwnListingAndSetsDnd() throws Exception {
        // These are the plan, count and place fields of a registered user, added to Ravi's object
        // so the profile screen has plan data to show.
        String plan = ",\"otp\":\"\",\"is_active\":\"1\",\"is_verify\":\"1\",\"start_date\":\"2026-01-01\",\"end_date\":\"2099-12-31\","
                + "\"paystatus\":\"paid\",\"transaction_status\":\"TXN_SUCCESS\",\"plan_name\":\"Gold\",\"paid_amt\":\"500\","
                + "\"upcoming_plan_name\":\"-\",\"upcoming_start_date\":\"\",\"upcoming_end_date\":\"\",\"upcoming_paystatus\":\"\","
                + "\"upcoming_transaction_status\":\"\",\"upcoming_paid_amt\":\"\",\"premium_status\":\"\",\"fb_links\":\"\","
                + "\"youtube_links\":\"\",\"web_links\":\"\",\"callcount\":\"3\",\"viewcount\":\"12\",\"place\":\"Hunsur\"}";
        // replaceFirst removes the closing brace of user 1's object. The plan text, which ends
        // with its own brace, then continues the same object.
        server.put("profiles/users.json", "[" + user("1", "1", "Ravi", "male", "1").replaceFirst("}$", "") + plan + "]");
        // The completion status and user id 1 mark this device as Ravi's registration.
        prefs.putString2(app, "sytaria_reg_comp_status1", "Registration complete");
        prefs.putString2(app, "sytaria_reg_userid1", "1");
        sytaria_main main = Robolectric.buildActivity(sytaria_main.class).setup().get();
        // A completed registration shows the tab bar with tab 1 selected, and the container then
        // holds ProfileFragment.
        assertEquals(View.VISIBLE, main.tabLayout.getVisibility());
        assertEquals(1, main.tabLayout.getSelectedTabPosition());
        app.profile.ProfileFragment mine = (app.profile.ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The profile loads asynchronously, so the test waits for the name.
        waitFor(() -> "Ravi".equals(mine.nameText.getText().toString()));
        // user("1") gives 98765432 + 1 + 0 = 9876543210.
        assertEquals("9876543210", mine.phoneText.getText().toString());
        assertEquals("Gold", mine.planNameText.getText().toString());
        // With the plan fields above, the status must read Live and the views count must be 12.
        assertEquals("Live", mine.activeText.getText().toString());
        assertEquals("12", mine.viewsText.getText().toString());

        // Turning DND on hides the listing: the server keeps it and the listing no longer has it.
        mine.activeSwitch.performClick();
        // The switch posts the change in the background. The test waits until sytaria_reg_is_dnd1
        // is 1, then checks that the server's copy has is_dnd 1.
        waitFor(() -> "1".equals(prefs.getString2(app, "sytaria_reg_is_dnd1")));
        assertTrue(server.read("profiles/users.json")
                .contains("\"is_dnd\":\"1\""));
    }

    @Test
    public void registrationFormPostsListingWithPhotoThenConfirms() throws Exception {
        // Register mode with id 4 and a phone number, the values an OTP check leaves behind.
        prefs.putString2(app, "prigi_modes1", "register");
        prefs.putString2(app, "sytaria_reg_userid1", "4");
        prefs.putString2(app, "sytaria_reg_phone1", "9000000001");
        Main_Reg2 form = Robolectric.buildActivity(Main_Reg2.class).setup().get();
        form.nameField.setText("Suma");
        // Submitting with only a name is stopped at the district check and its toast.
        form.findViewById(R.id.reg_submit).performClick();
        assertEquals("ನಿಮ್ಮ ಜಿಲ್ಲೆಯನ್ನು ಆಯ್ಕೆಮಾಡಿ", ShadowToast.getTextOfLatestToast());

        form.districtEdit.performClick();
        // The districts load in the background before the picker opens.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof picker.CategoryPickerDialog);
        pick(0);
        assertEquals("Mysuru", form.districtEdit.getText().toString());
        form.talukEdit.performClick();
        pick(0);
        assertEquals("Hunsur", form.talukEdit.getText().toString());
        form.secondaryOption.setChecked(true);
        // The secondary option is later stored on the server as gender female.
        form.experienceField.setText("6");

        // A picked photo: ImageCompressThread writes the compressed copy, then MainHandler shows it.
        form.pickerType = 1;
        // A 4 × 4 JPEG is written to the form's image path, which is the file the photo step
        // reads.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(form.getImageFilePath())) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        // MainHandler's message 0 is sent directly, using the JPEG written above. Idling runs it,
        // and the remove-photo button must appear.
        new app.profile.MainHandler(form, Looper.getMainLooper()).sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, form.removePhotoView.getVisibility());

        form.findViewById(R.id.reg_submit).performClick();
        // The wait is for a dialog that contains pro_name, the confirmation preview, because the
        // earlier picker dialogs lack that view.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.pro_name) != null);
        android.app.Dialog preview = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Suma", ((TextView) preview.findViewById(R.id.pro_name)).getText().toString());
        String users = server.read("profiles/users.json");
        // The posted listing carries the name, the female gender and the city name.
        assertTrue(users.contains("\"name\":\"Suma\"") && users.contains("\"gender\":\"female\"") && users.contains("\"city_name\":\"Hunsur\""));
        // The photo is uploaded under the new user's id 4 and must not be empty.
        assertTrue(new File(server.dir, "profiles/photos/4_1.jpg").length() > 0);
        assertEquals("Registration complete", prefs.getString2(app, "sytaria_reg_comp_status1"));

        // "Yes" goes on to the plan payment.
        preview.findViewById(R.id.pro_yes).performClick();
        // Yes on the confirmation opens the plan payment screen.
        assertEquals(Paytm_activity1.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** A picked photo that cannot be read is reported; the photo removed before it does not come back. */
    @Test
    public void anUnreadablePickedPhotoIsReported() throws Exception {
        Main_Reg2 form = Robolectric.buildActivity(Main_Reg2.class).setup().get();
        // Picker type 1 with an existing JPEG means that only the picked URI can decide the
        // outcome.
        form.pickerType = 1;
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(form.getImageFilePath())) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        // A picked photo whose provider keeps no file path for it.
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/9");
        // The content resolver answers this URI with a one-row cursor whose path value is null.
        shadowOf(form.getContentResolver()).setCursor(picked, new org.robolectric.fakes.BaseCursor() {
            @Override
            public boolean moveToFirst() {
                // Reports a row so the code goes on to read it.
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                // Every column name maps to index 0.
                return 0;
            }

            @Override
            public String getString(int column) {
                // A null path for every column, so no file can be opened.
                return null;
            }

            @Override
            public void close() {
            }
        });
        // Simulates the gallery's result for request code 1 with the content URI.
        form.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        // The failure is reported on a toast after background work.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("ದೋಷ ಕಂಡುಬಂದಿದೆ. ದಯವಿಟ್ಟು ಪುನಃ ಪ್ರಯತ್ನಿಸಿ", ShadowToast.getTextOfLatestToast());
        // The path stays empty and the remove button stays hidden, so the JPEG written earlier is
        // not used.
        assertEquals("", form.photoPath);
        assertEquals(View.GONE, form.removePhotoView.getVisibility());
    }

    @Test
    public void numberChangeIsConfirmedByOtp() throws Exception {
        prefs.putString2(app, "sytaria_reg_userid1", "1");
        // ChangemobileNumber stores change_num as the mode and starts num_reg straight away.
        app.profile.ChangemobileNumber change = Robolectric.buildActivity(app.profile.ChangemobileNumber.class).setup().get();
        Intent next = shadowOf(change).getNextStartedActivity();
        assertEquals("change_num", prefs.getString2(app, "prigi_modes1"));
        num_reg reg = Robolectric.buildActivity(num_reg.class, next).setup().get();
        // The plan button is hidden when changing a number.
        assertEquals(View.GONE, reg.findViewById(R.id.plan_but).getVisibility());

        // A number another listing has is refused.
        reg.num_edit.setText("9876543220");
        // 9876543220 is Geetha's number (user 2), so the server refuses it.
        reg.findViewById(R.id.button).performClick();
        waitFor(() -> "ಸಂಖ್ಯೆ ಈಗಾಗಲೇ ನೋಂದಾಯಿಸಲಾಗಿದೆ".equals(ShadowToast.getTextOfLatestToast()));

        reg.num_edit.setText("9000000002");
        reg.findViewById(R.id.button).performClick();
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        Main_otpcheck otp = Robolectric.buildActivity(Main_otpcheck.class, shadowOf(reg).getNextStartedActivity()).setup().get();
        // The code the server stored for the new number is typed in.
        otp.otp_edit.setText(server.read("profiles/otp/9000000002_1.txt"));
        otp.btn_submit.performClick();
        // A correct code finishes the OTP screen. edit_number becomes 1, and user 1's record on
        // the server holds the new number.
        waitFor(otp::isFinishing);
        assertEquals(1, prefs.getInt2(app, "edit_number"));
        assertTrue(server.read("profiles/users.json")
                .contains("\"mobileno\":\"9000000002\""));
    }

    @Test
    public void editProfileStartsFromListingAndKeepsPhoto() throws Exception {
        // User 1 gets a photo path, and the prefs below mirror that stored profile.
        server.put("profiles/users.json", "[" + user("1", "1", "Ravi", "male", "1").replace("\"photo\":\"\"", "\"photo\":\"/p/1.jpg\"") + "]");
        prefs.putString2(app, "sytaria_reg_userid1", "1");
        prefs.putString2(app, "sytaria_reg_phone1", "9876543210");
        prefs.putString2(app, "sytaria_reg_name1", "Ravi");
        prefs.putString2(app, "sytaria_reg_gender1", "male");
        prefs.putString2(app, "sytaria_reg_district1", "7");
        prefs.putString2(app, "sytaria_reg_district_name1", "Mysuru");
        prefs.putString2(app, "sytaria_reg_taluk1", "71");
        prefs.putString2(app, "sytaria_reg_taluk_name1", "Hunsur");
        prefs.putString2(app, "sytaria_reg_experience1", "1");
        prefs.putString2(app, "sytaria_reg_photo1", "/p/1.jpg");
        // The profile screen starts the registration form directly, prefilled from these prefs.
        app.profile.MyProfileActivity edit = Robolectric.buildActivity(app.profile.MyProfileActivity.class).setup().get();
        Main_Reg2 form = Robolectric.buildActivity(Main_Reg2.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        assertEquals("Ravi", form.nameField.getText().toString());
        // The stored gender male shows as the primary option.
        assertTrue(form.primaryOption.isChecked());
        form.nameField.setText("Ravi Kumar");
        form.findViewById(R.id.reg_submit).performClick();
        // After the update is posted, the form finishes with the updated toast.
        waitFor(form::isFinishing);
        assertEquals("ಮಾಹಿತಿಯನ್ನು ನವೀಕರಿಸಲಾಗಿದೆ ", ShadowToast.getTextOfLatestToast());
        String users = server.read("profiles/users.json");
        // The photo path survives the edit although no new photo was picked.
        assertTrue(users.contains("\"name\":\"Ravi Kumar\"") && users.contains("\"photo\":\"/p/1.jpg\""));
    }

    @Test
    public void listingLoadsTheNextPageAtTheEnd() throws Exception {
        StringBuilder users = new StringBuilder("[");
        // Seven users of type 1, one more page than the first five hold.
        for (int i = 1; i <= 7; i++) users.append(i > 1 ? "," : "").append(user("" + i, "1", "P" + i, "male", "2"));
        server.put("profiles/users.json", users.append("]").toString());
        sytaria_main main = Robolectric.buildActivity(sytaria_main.class).setup().get();
        LocationPickerFragment list = (LocationPickerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> list.userList.size() == 5);
        android.view.View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Laying out the list shows its last row, which asks for the next page.
        root.layout(0, 0, 1080, 1920);
        // Reaching the end loads P6 and P7, so the list holds seven and the offset becomes 7.
        waitFor(() -> list.userList.size() == 7);
        assertEquals("P7", list.userList.get(6).get("name"));
        assertEquals(7, list.offset);
    }

    @Test
    public void serviceChooserSetsTheKind() {
        service_dia_fun chooser = Robolectric.buildActivity(service_dia_fun.class).setup().get();
        ListView list = chooser.findViewById(R.id.service_list);
        // Row 2, the third service, stores type 3 and its title, then opens the listing.
        list.getAdapter().getView(2, null, list).performClick();
        assertEquals("3", prefs.getString2(app, "sytaria_type"));
        assertEquals("ವಾಸ್ತುತಜ್ಞರ", prefs.getString2(app, "fess_title"));
        assertEquals(sytaria_main.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void planPageShowsTheKindsPlansAndClosesFromThePage() {
        prefs.putString2(app, "prigi_modes1", "register");
        num_reg reg = Robolectric.buildActivity(num_reg.class).setup().get();
        // The plan button starts Plan_Activity.
        reg.findViewById(R.id.plan_but).performClick();
        Plan_Activity plans = Robolectric.buildActivity(Plan_Activity.class, shadowOf(reg).getNextStartedActivity()).setup().get();
        android.webkit.WebView web = plans.findViewById(R.id.web_lay);
        // The page URL carries the stored type 1.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/api/viewplan.php?type=1"));
        // Calls the page's JavaScript bridge as the page would, and the Close label must finish
        // the activity.
        plans.new JsBridge(plans).showToast("Close", "", "");
        assertTrue(plans.isFinishing());
    }

    @Test
    public void detailPageSharesAScreenshot() throws Exception {
        testing.SharedState.clearFileProviderRoots();
        prefs.putString2(app, "item_type_id", "2");
        Preview_progi preview = Robolectric.buildActivity(Preview_progi.class).setup().get();
        android.view.View root = preview.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A real layout size gives the screenshot something to draw.
        root.layout(0, 0, 1080, 1920);
        shadowOf(preview).clickMenuItem(R.id.action_share);
        // Advancing 50 ms runs the capture the share action posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text carries the details link for listing id 2.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("viewdetails.php?id=2"));
        // The screenshot is written to my_images.jpg in the app's temp files folder.
        assertTrue(new File(preview.getExternalFilesDir("temp"), "my_images.jpg").length() > 0);
    }

    @Test
    public void registrationDistrictFieldChecksNetworkThenReusesLoadedDistricts() throws Exception {
        prefs.putString2(app, "prigi_modes1", "register");
        Main_Reg2 form = Robolectric.buildActivity(Main_Reg2.class).setup().get();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) form.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the district tap only shows the connection toast and opens no
        // picker.
        shadowOf(cm).setActiveNetworkInfo(null);
        form.districtEdit.performClick();
        assertEquals("ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ", ShadowToast.getTextOfLatestToast());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null);

        // Districts already fetched: the picker opens at once, with no request (the server is gone).
        shadowOf(cm).setActiveNetworkInfo(online);
        // With the server closed, any request here would fail.
        server.close();
        // Mode 1 with a district already in the list makes the tap open the picker from it and
        // reset the mode to 0.
        form.mode = 1;
        form.districts.add(new app.profile.DistrictItem("7", "Mysuru", "[]"));
        form.districtEdit.performClick();
        assertEquals(0, form.mode);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof picker.CategoryPickerDialog);
    }

    @Test
    public void ownWebLinkOpensInTheInAppViewer() {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://calendar-app.example/kannada/page.php"));
        // The app's intent filters resolve its own web link to Preview_progi1.
        android.content.pm.ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(Preview_progi1.class.getName(), target.activityInfo.name);
        // The viewer loads the link it was started with into its WebView.
        Preview_progi1 viewer = Robolectric.buildActivity(Preview_progi1.class, link).setup().get();
        assertEquals("https://calendar-app.example/kannada/page.php",
                shadowOf((android.webkit.WebView) viewer.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
