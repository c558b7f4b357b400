/*
 * Builds the two-step form from its layout, fills it from the stored listing in edit mode, and
 * hands its controls to listener classes that call back into this activity's public methods. Every
 * stored key ends with the sytaria_type value, so each type keeps a separate listing. A picked
 * image goes from onActivityResult to an ImageCompressThread, and showPickedPhoto then shows the
 * file at getImageFilePath. Submitting needs collectInput before submitForm, which validates and
 * starts the upload; storeListing saves what was sent. Districts come through DistrictItem.fetch
 * and DistrictHandler, and the taluk list is taken from the chosen district.
 */
package sytaria;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import app.listeners.AppUtils;
import app.listeners.DismissDialogListener;
import app.listeners.PrefsHelper;
import app.profile.ClearTextCheckListener;
import app.profile.DistrictItem;
import app.profile.DistrictParseRunnable;
import app.profile.ExclusiveCheckListener;
import app.profile.HideVisibilityCheckListener;
import app.profile.ImageCompressThread;
import app.profile.ImageCompressor;
import app.profile.MainHandler;
import app.profile.ProfileUploadThread;
import app.profile.RegCheckListener;
import app.profile.RegStepClickListener;
import app.profile.RegSubmitListener;
import app.profile.RegionSelectListener;
import app.profile.RemoveImageClickListener;
import app.profile.SearchClickListener2;
import app.profile.SelectImageClickListener;
import app.profile.StepClickListener;
import app.profile.StringArrayHandler;
import app.profile.SubmitClickListener;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import picker.CategoryPickerDialog;

/**
 * The registration form of the directory, and the same form for editing one's listing. The mode
 * is prigi_modes&lt;type&gt; ("register" after the OTP check, "edit_profile" from the own
 * listing), which is also the action of the multipart post (ProfileUploadThread). A register
 * reply opens the confirm preview (ProfileEditTask); an edit reply closes the screen. The form
 * comes in two steps: 1 the person's details, 2 place, photos and the submit.
 */
public class Main_Reg2 extends AppCompatActivity {

    /**
     * Reads and writes the per-type keys; every key below is built as base name plus type().
     */
    public PrefsHelper prefs;
    public EditText nameField, addressField, educationField, experienceField, emailField, detailsEdit,
            fbField, youtubeField, webField, placeField;
    public AppCompatEditText districtEdit, talukEdit;
    /**
     * Holds the other-details field, shown by fillFromListing only when stored details exist.
     */
    public View detailsLayout;
    /** Gender male/female, education yes/no, other details shown/hidden. */
    public CompoundButton primaryOption, secondaryOption, firstChoiceCheck, secondChoiceCheck, showDetailsCheck, hideDetailsCheck;
    /** The compressed photo files picked now ("" = none) and whether a kept photo was removed. */
    public String photoPath = "", photoStatus = "", otherPhotoPath = "", otherPhotoStatus = "";
    /** What the upload sends: a new file (path) or, when editing, the kept photo's address. */
    public String image1Path = "", image2Path = "", image1String = "", image2String = "";
    /**
     * Each remove view is made visible only once its slot holds a stored or newly picked photo.
     */
    public View removePhotoView, removeOtherPhotoView;
    public ImageView photoImage, otherPhotoImage;
    public ImageCompressor imageCompressor = new ImageCompressor();
    /**
     * The district list is filled by the get_district reply; each entry also carries its taluks
     * for showCityPicker.
     */
    public ArrayList<DistrictItem> districts = new ArrayList<>();
    /**
     * Replaced with the chosen district's taluks every time showCityPicker runs.
     */
    public ArrayList<DistrictItem> cities = new ArrayList<>();
    /** 0: the district picker follows the district list; 1: the taluk picker. */
    public int mode;
    /** The photo being picked, 1 or 2. */
    public int pickerType = 1;
    public int submitFlag;
    /** The step that shows (1 or 2), its two field groups and the step indicator's two marks. */
    public int step = 1;
    /**
     * The two layouts are the step field groups; the two views are the clickable step indicator
     * marks.
     */
    public View stepOneLayout, stepTwoLayout, stepOneView, stepTwoView;
    /** The form's values, read by collectInput. */
    public String name = "", address = "", gender = "", district = "", city = "", isEducation = "", education = "",
            experience = "", email = "", otherDetails = "", fbLinks = "", youtubeLinks = "", webLinks = "", place = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg2);
        prefs = new PrefsHelper();
        Toolbar toolbar = findViewById(R.id.reg_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title comes from the same "fess_title" key other screens read.
        getSupportActionBar().setTitle(prefs.getString2(this, "fess_title"));
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));

        // Each lookup expects activity_reg2 to contain a view of the matching type under that id.
        nameField = findViewById(R.id.reg_name);
        addressField = findViewById(R.id.reg_address);
        districtEdit = findViewById(R.id.reg_district);
        talukEdit = findViewById(R.id.reg_taluk);
        primaryOption = findViewById(R.id.reg_male);
        secondaryOption = findViewById(R.id.reg_female);
        firstChoiceCheck = findViewById(R.id.reg_edu_yes);
        secondChoiceCheck = findViewById(R.id.reg_edu_no);
        educationField = findViewById(R.id.reg_education);
        experienceField = findViewById(R.id.reg_experience);
        emailField = findViewById(R.id.reg_email);
        showDetailsCheck = findViewById(R.id.reg_details_show);
        hideDetailsCheck = findViewById(R.id.reg_details_hide);
        detailsLayout = findViewById(R.id.reg_details_lay);
        detailsEdit = findViewById(R.id.reg_details);
        fbField = findViewById(R.id.reg_fb);
        youtubeField = findViewById(R.id.reg_youtube);
        webField = findViewById(R.id.reg_web);
        placeField = findViewById(R.id.reg_place);
        photoImage = findViewById(R.id.reg_photo);
        removePhotoView = findViewById(R.id.reg_photo_remove);
        otherPhotoImage = findViewById(R.id.reg_other_photo);
        removeOtherPhotoView = findViewById(R.id.reg_other_photo_remove);
        // Both slots start with the add_image placeholder; fillFromListing or a later pick
        // replaces it.
        photoImage.setImageResource(R.drawable.add_image);
        otherPhotoImage.setImageResource(R.drawable.add_image);
        stepOneLayout = findViewById(R.id.reg_step1_lay);
        stepTwoLayout = findViewById(R.id.reg_step2_lay);
        stepOneView = findViewById(R.id.reg_step1);
        stepTwoView = findViewById(R.id.reg_step2);

        // Only "edit_profile" pre-fills; any other stored mode leaves the form empty for a new
        // registration.
        if (prefs.getString2(this, "prigi_modes" + type()).equals("edit_profile")) {
            fillFromListing();
        }

        // Listeners are attached after fillFromListing, so the setChecked calls made there do not
        // fire them.
        primaryOption.setOnCheckedChangeListener(new ExclusiveCheckListener(this));
        secondChoiceCheck.setOnCheckedChangeListener(new RegCheckListener(this));
        showDetailsCheck.setOnCheckedChangeListener(new ClearTextCheckListener(this));
        hideDetailsCheck.setOnCheckedChangeListener(new HideVisibilityCheckListener(this));
        districtEdit.setOnClickListener(new SearchClickListener2(this));
        talukEdit.setOnClickListener(new SubmitClickListener(this));
        photoImage.setOnClickListener(new SelectImageClickListener(this));
        // The second photo opens the picker directly as photo 2; the first goes through
        // SelectImageClickListener.
        otherPhotoImage.setOnClickListener(v -> pickImage(2));
        // The slot number goes to confirmRemove, which passes it on to RemoveImageClickListener.
        removePhotoView.setOnClickListener(v -> confirmRemove(1));
        removeOtherPhotoView.setOnClickListener(v -> confirmRemove(2));
        findViewById(R.id.reg_submit).setOnClickListener(new RegSubmitListener(this));
        findViewById(R.id.reg_next).setOnClickListener(new StepClickListener(this));
        stepTwoView.setOnClickListener(new RegStepClickListener(this));
        stepOneView.setOnClickListener(v -> showStep(1));
        // With step still 1, this shows the first group and marks the first indicator.
        showStep(step);
    }

    /** Goes to step n: the next button and the step indicator. */
    public void showStep(int n) {
        // step must be set first, since both updateStepView and showStep() read it; a value other
        // than 1 or 2 hides both groups and greys both marks.
        step = n;
        updateStepView();
        showStep();
    }

    /** Shows the fields of the current step only. */
    public void showStep() {
        // GONE rather than INVISIBLE, so the hidden group takes no space in the layout.
        stepOneLayout.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        stepTwoLayout.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
    }

    /** The step indicator marks the current step in the theme's colour. */
    public void updateStepView() {
        stepOneView.setBackgroundColor(step == 1 ? AppUtils.getThemeColor(this) : Color.GRAY);
        stepTwoView.setBackgroundColor(step == 2 ? AppUtils.getThemeColor(this) : Color.GRAY);
    }

    /**
     * Suffix for every per-listing key; for example, if the type were "2", the name would sit
     * under "sytaria_reg_name2".
     */
    private String type() {
        return prefs.getString2(this, "sytaria_type");
    }

    private String stored(String base) {
        return prefs.getString2(this, base + type());
    }

    /** Edit mode: the form starts with the listing as ProfileFragment stored it. */
    private void fillFromListing() {
        // Text fields take the stored values directly; the picker fields below need their tags as
        // well.
        nameField.setText(stored("sytaria_reg_name"));
        addressField.setText(stored("sytaria_reg_address"));
        districtEdit.setText(stored("sytaria_reg_district_name"));
        // The tag holds the district id that collectInput reads; the text is only the shown name,
        // so without the tag the district check in submitForm fails.
        districtEdit.setTag(stored("sytaria_reg_district"));
        talukEdit.setText(stored("sytaria_reg_taluk_name"));
        talukEdit.setTag(stored("sytaria_reg_taluk"));
        // Gender is stored as "male" or "female"; any other value leaves both options unchecked.
        primaryOption.setChecked(stored("sytaria_reg_gender").equals("male"));
        secondaryOption.setChecked(stored("sytaria_reg_gender").equals("female"));
        // Education is stored as "1" or "2", matching what collectInput writes.
        firstChoiceCheck.setChecked(stored("sytaria_reg_is_education").equals("1"));
        secondChoiceCheck.setChecked(stored("sytaria_reg_is_education").equals("2"));
        educationField.setText(stored("sytaria_reg_education"));
        experienceField.setText(stored("sytaria_reg_experience"));
        emailField.setText(stored("sytaria_reg_email"));
        // The details field is revealed only when stored details exist; otherwise it keeps the
        // layout's initial visibility.
        if (stored("sytaria_reg_other_details").length() > 0) {
            detailsLayout.setVisibility(View.VISIBLE);
            detailsEdit.setText(stored("sytaria_reg_other_details"));
        }
        fbField.setText(stored("sytaria_reg_fb_links"));
        youtubeField.setText(stored("sytaria_reg_youtube_links"));
        webField.setText(stored("sytaria_reg_web_links"));
        placeField.setText(stored("sytaria_reg_place"));
        // Only a stored value longer than five characters is loaded; a shorter one keeps the
        // placeholder and the remove view hidden.
        if (stored("sytaria_reg_photo").length() > 5) {
            // Glide loads the address in the background and shows add_image until it arrives.
            Glide.with(this).load(stored("sytaria_reg_photo")).placeholder(R.drawable.add_image).into(photoImage);
            removePhotoView.setVisibility(View.VISIBLE);
        }
        if (stored("sytaria_reg_off_photo").length() > 5) {
            Glide.with(this).load(stored("sytaria_reg_off_photo")).placeholder(R.drawable.add_image).into(otherPhotoImage);
            removeOtherPhotoView.setVisibility(View.VISIBLE);
        }
        // Sets the upload values from the stored addresses before any new photo is picked.
        refreshPhotoState();
    }

    /** Asks before a photo is taken off the form (1 = photo, 2 = other photo). */
    private void confirmRemove(int which) {
        // A new dialog is built on each call, so repeated taps do not share state.
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.info_dia);
        ((androidx.appcompat.widget.AppCompatTextView) dialog.findViewById(R.id.textt)).setText("\u0cab\u0ccb\u0c9f\u0ccb \u0c85\u0cb3\u0cbf\u0cb8\u0cac\u0cc7\u0c95\u0cc6?");
        ((AppCompatButton) dialog.findViewById(R.id.btnSend)).setOnClickListener(new RemoveImageClickListener(this, which, dialog));
        ((AppCompatButton) dialog.findViewById(brinoria.diya_library.R.id.btncancel)).setOnClickListener(new DismissDialogListener(dialog));
        // The confirm button's listener gets both the slot number and the dialog, so it can act on
        // the right photo and close the prompt.
        dialog.show();
    }

    /** What the upload sends for each photo: the new file, else the kept photo's address. */
    public void refreshPhotoState() {
        // Paths come from files picked in this session, or stay "" if none was picked; addresses
        // are always re-read from the stored listing.
        image1Path = photoPath;
        image2Path = otherPhotoPath;
        image1String = stored("sytaria_reg_photo");
        image2String = stored("sytaria_reg_off_photo");
    }

    /** Opens the picker for photo 1 or 2; onActivityResult compresses the picked image. */
    public void pickImage(int which) {
        // Set before the picker opens, so getImageFilePath names the file for this slot.
        pickerType = which;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // The request code is the slot number, which lets onActivityResult recover it.
        startActivityForResult(intent, which);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a reply with no image address changes nothing.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Restored from the request code in case pickerType changed while the picker was open.
            pickerType = requestCode;
            // The handler is bound to the main looper, so its work after compression runs on the
            // UI thread.
            new ImageCompressThread(this, data.getData().toString(), new MainHandler(this, Looper.getMainLooper())).start();
        }
    }

    /** The compressed copy of the photo being picked: temp/user_image_&lt;1|2&gt;.jpg. */
    public String getImageFilePath() {
        // Files go to the app's own external "temp" folder; mkdirs does nothing if the folder
        // already exists.
        File dir = getExternalFilesDir("temp");
        dir.mkdirs();
        // For example, slot 2 gives temp/user_image_2.jpg; each pick for a slot reuses the name
        // and overwrites the earlier copy.
        return new File(dir, "user_image_" + pickerType + ".jpg").getPath();
    }

    /** Shows the compressed photo that ImageCompressThread wrote (LoadPhotoTask). */
    public void showPickedPhoto() {
        File file = new File(getImageFilePath());
        // A missing or zero-length file means nothing was written, so the form stays as it was.
        if (!file.isFile() || file.length() == 0) {
            return;
        }
        // Slot 1 fills the first photo; any other value fills the second.
        if (pickerType == 1) {
            photoPath = file.getPath();
            photoImage.setImageBitmap(BitmapFactory.decodeFile(photoPath));
            removePhotoView.setVisibility(View.VISIBLE);
        } else {
            otherPhotoPath = file.getPath();
            otherPhotoImage.setImageBitmap(BitmapFactory.decodeFile(otherPhotoPath));
            removeOtherPhotoView.setVisibility(View.VISIBLE);
        }
        // Brings image1Path and image2Path up to date with the new file.
        refreshPhotoState();
    }

    /** Reads the form into its values. */
    public void collectInput() {
        name = nameField.getText().toString().trim();
        address = addressField.getText().toString().trim();
        // The tags are the ids set by the pickers or by fillFromListing; a null tag becomes "" and
        // then fails validation.
        district = districtEdit.getTag() == null ? "" : districtEdit.getTag().toString();
        city = talukEdit.getTag() == null ? "" : talukEdit.getTag().toString();
        // If both options were checked, "male" wins because it is tested first.
        gender = primaryOption.isChecked() ? "male" : secondaryOption.isChecked() ? "female" : "";
        isEducation = firstChoiceCheck.isChecked() ? "1" : secondChoiceCheck.isChecked() ? "2" : "";
        // Education text is kept only when the "yes" option is checked; otherwise "" is sent even
        // if the field holds text.
        education = firstChoiceCheck.isChecked() ? educationField.getText().toString().trim() : "";
        experience = experienceField.getText().toString().trim();
        email = emailField.getText().toString().trim();
        // The details are read even when their layout is hidden, so any text left there is still
        // sent.
        otherDetails = detailsEdit.getText().toString().trim();
        fbLinks = fbField.getText().toString().trim();
        youtubeLinks = youtubeField.getText().toString().trim();
        webLinks = webField.getText().toString().trim();
        place = placeField.getText().toString().trim();
    }

    /** Checks the required values, then posts the form with its photos. */
    public void submitForm() {
        // The first failing check wins, in the order name, district, taluk, gender, experience,
        // network, so only one message appears at a time.
        String missing = null;
        if (name.isEmpty()) {
            missing = "\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0cb9\u0cc6\u0cb8\u0cb0\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cae\u0cc2\u0ca6\u0cbf\u0cb8\u0cbf";
        } else if (district.isEmpty()) {
            missing = "\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0c9c\u0cbf\u0cb2\u0ccd\u0cb2\u0cc6\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0c86\u0caf\u0ccd\u0c95\u0cc6\u0cae\u0cbe\u0ca1\u0cbf";
        } else if (city.isEmpty()) {
            missing = "\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0ca4\u0cbe\u0cb2\u0cc2\u0c95\u0ca8\u0ccd\u0ca8\u0cc1 \u0c86\u0caf\u0ccd\u0c95\u0cc6\u0cae\u0cbe\u0ca1\u0cbf";
        } else if (gender.isEmpty()) {
            missing = "\u0cb2\u0cbf\u0c82\u0c97\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0c86\u0caf\u0ccd\u0c95\u0cc6\u0cae\u0cbe\u0ca1\u0cbf";
        } else if (experience.isEmpty()) {
            missing = "\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0c85\u0ca8\u0cc1\u0cad\u0cb5\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cae\u0cc2\u0ca6\u0cbf\u0cb8\u0cbf";
        } else if (!AppUtils.isNetworkAvailable(this)) {
            missing = "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf";
        }
        if (missing != null) {
            AppUtils.showToast(this, missing);
            return;
        }
        // Refreshed again so the upload uses the latest photo state, including any removals.
        refreshPhotoState();
        AppUtils.createLoadingDialog(this, "\u0cb2\u0ccb\u0ca1\u0ccd \u0c86\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6 \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0c95\u0cbe\u0caf\u0cbf\u0cb0\u0cbf", false).show();
        // The same one-element array goes to the upload thread and to StringArrayHandler, giving
        // both one shared slot for the reply.
        String[] result = {null};
        // The phone number comes from the stored per-type value, not from a field on this form.
        new ProfileUploadThread(this, stored("sytaria_reg_phone"), type(), "", name, address, gender, district, city,
                isEducation, education, email, otherDetails, fbLinks, experience, youtubeLinks, webLinks, place, result,
                new StringArrayHandler(this, Looper.getMainLooper(), result)).start();
    }

    /** After a successful post: the listing as sent, kept under the type's sytaria_reg_* keys. */
    public void storeListing(JSONObject reply) {
        String t = type();
        // The values stored are the ones collectInput read, so a later edit opens with what was
        // actually sent.
        prefs.putString2(this, "sytaria_reg_name" + t, name);
        prefs.putString2(this, "sytaria_reg_address" + t, address);
        prefs.putString2(this, "sytaria_reg_gender" + t, gender);
        prefs.putString2(this, "sytaria_reg_district" + t, district);
        // The visible district and taluk names are stored next to their ids, so fillFromListing
        // can restore both text and tag.
        prefs.putString2(this, "sytaria_reg_district_name" + t, districtEdit.getText().toString());
        prefs.putString2(this, "sytaria_reg_taluk" + t, city);
        prefs.putString2(this, "sytaria_reg_taluk_name" + t, talukEdit.getText().toString());
        prefs.putString2(this, "sytaria_reg_is_education" + t, isEducation);
        prefs.putString2(this, "sytaria_reg_education" + t, education);
        prefs.putString2(this, "sytaria_reg_experience" + t, experience);
        prefs.putString2(this, "sytaria_reg_email" + t, email);
        prefs.putString2(this, "sytaria_reg_other_details" + t, otherDetails);
        prefs.putString2(this, "sytaria_reg_fb_links" + t, fbLinks);
        prefs.putString2(this, "sytaria_reg_youtube_links" + t, youtubeLinks);
        prefs.putString2(this, "sytaria_reg_web_links" + t, webLinks);
        prefs.putString2(this, "sytaria_reg_place" + t, place);
        // Photo addresses come from the reply; optString gives "" for a missing key, which
        // fillFromListing treats as no photo.
        prefs.putString2(this, "sytaria_reg_photo" + t, reply.optString("photo"));
        prefs.putString2(this, "sytaria_reg_off_photo" + t, reply.optString("other_photo"));
        prefs.putString2(this, "sytaria_reg_comp_status" + t, "Registration complete");
    }

    /** Posts get_district; DistrictParseRunnable fills districts and opens the picker. */
    public void fetchDistricts() {
        // The loading dialog is opened before the request starts.
        AppUtils.createLoadingDialog(this, "\u0cb2\u0ccb\u0ca1\u0ccd \u0c86\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6 \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0c95\u0cbe\u0caf\u0cbf\u0cb0\u0cbf", false).show();
        // One-element slot for the get_district reply, shared by the fetch and DistrictHandler.
        String[] result = {null};
        DistrictHandler handler = new DistrictHandler(this, result);
        DistrictItem.fetch(result, handler);
    }

    /** The taluk picker's list comes with the districts: fetched first when missing. */
    public void loadOptions() {
        // mode must be set before the fetch, because the reply arrives later and mode decides
        // which picker opens.
        mode = 1;
        fetchDistricts();
    }

    public void showOptions() {
        // Goes straight to the taluk picker, using whatever districts are already loaded.
        showCityPicker();
    }

    public void showDistrictPicker() {
        // The choice goes to RegionSelectListener, which receives this activity.
        new CategoryPickerDialog<DistrictItem>(this, "\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0c9c\u0cbf\u0cb2\u0ccd\u0cb2\u0cc6\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0c86\u0caf\u0ccd\u0c95\u0cc6\u0cae\u0cbe\u0ca1\u0cbf",
                "Select the district", null, districts, new RegionSelectListener(this)).show();
    }

    /** The taluks of the chosen district (its "city" JSON). */
    public void showCityPicker() {
        // The chosen district's tag selects its taluks; with no district chosen or no districts
        // loaded the list is empty.
        cities = DistrictItem.taluksOf(districts, districtEdit.getTag());
        if (cities.isEmpty()) {
            // Shows the same prompt as the district check in submitForm, asking for a district
            // first.
            AppUtils.showToast(this, "\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0c9c\u0cbf\u0cb2\u0ccd\u0cb2\u0cc6\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0c86\u0caf\u0ccd\u0c95\u0cc6\u0cae\u0cbe\u0ca1\u0cbf");
            return;
        }
        new CategoryPickerDialog<DistrictItem>(this, "\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0ca4\u0cbe\u0cb2\u0cc2\u0c95\u0ca8\u0ccd\u0ca8\u0cc1 \u0c86\u0caf\u0ccd\u0c95\u0cc6\u0cae\u0cbe\u0ca1\u0cbf",
                "Select the taluk", null, cities, (dialog, item, position) -> {
                    // DistrictItem is reused for taluks, so districtName and districtId hold the
                    // taluk's name and id.
                    talukEdit.setText(((DistrictItem) item).districtName);
                    // The id goes into the tag, which collectInput reads as city.
                    talukEdit.setTag(((DistrictItem) item).districtId);
                    dialog.dismiss();
                }).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the form without saving anything entered.
        finish();
        return true;
    }

    /** Hands the get_district reply to DistrictParseRunnable on the UI thread. */
    public static class DistrictHandler extends Handler {
        /**
         * Static, so it keeps the activity only through this explicit field.
         */
        public final Main_Reg2 outer;
        public final String[] result;

        public DistrictHandler(Main_Reg2 outer, String[] result) {
            // Bound to the main looper, so messages arrive on the UI thread.
            super(Looper.getMainLooper());
            this.outer = outer;
            this.result = result;
        }

        @Override
        public void handleMessage(Message msg) {
            // The message content is ignored and the reply is read from the shared slot;
            // runOnUiThread runs at once here because this is already the UI thread.
            outer.runOnUiThread(new DistrictParseRunnable(this, result));
        }
    }
}
