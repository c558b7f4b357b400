/*
 * Decides what happens after a profile save and, when needed, shows the saved registration in a
 * full-screen dialog. When the stored mode for the current profile type is edit_profile, it shows
 * a confirmation message and closes the activity. Otherwise it dismisses the shared progress
 * dialog and inflates sytaria_edit_dia. It fills that layout from preferences keyed by field name
 * plus profile type, and shows or hides sections and sets hints based on the stored values and the
 * fess_title preference. It then hands the dialog to the confirm and edit listeners. It builds and
 * shows views, so it must run on the Android main thread.
 */
package app.profile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import sytaria.Main_Reg2;
import sytaria.sytaria_main;

import app.listeners.AppUtils;
import app.text.util.TextUtil;

/**
 * Runnable that holds the ProfileHost and does all its work in run, so it can be posted to a
 * thread or handler and run later.
 */
public final class ProfileEditTask implements Runnable {

    /**
     * Gives access to the Main_Reg2 activity, whose prefs store supplies every value read below.
     */
    public final ProfileHost holder;

    public ProfileEditTask(ProfileHost holder) {
        this.holder = holder;
    }

    /**
     * Either finishes the activity or builds and shows the review dialog. The two paths are
     * mutually exclusive and the choice is made once per run.
     */
    @Override
    public final void run() {
        ProfileHost host = this.holder;
        // The mode key is built the same way as the field keys, from the name prigi_modes combined
        // with the resolved sytaria_type. Each profile type therefore keeps its own mode.
        if (host.activity.prefs.getString2(host.activity, TextUtil.appendResolvedValue(host.activity.prefs, host.activity, "sytaria_type", TextUtil.createBuilderOf("prigi_modes"))).equals("edit_profile")) {
            // The activity is still alive here, so the message is shown before finish is called.
            AppUtils.showMessage(this.holder.activity, "ಮಾಹಿತಿಯನ್ನು ನವೀಕರಿಸಲಾಗಿದೆ ");
            ArrayList<HashMap<String, Object>> items = sytaria_main.items;
            this.holder.activity.finish();
        } else {
            // Any exception from dismissing the shared progress dialog is printed and swallowed,
            // so a missing or already closed dialog does not stop the review dialog from opening.
            try {
                AppUtils.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Main_Reg2 activity = this.holder.activity;

            // The light full-screen, no-title theme makes the review cover the whole activity.
            // setCancelable(true) lets the back key close it without either button.
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.sytaria_edit_dia);
            dialog.setCancelable(true);

            // Every id looked up below must exist in sytaria_edit_dia. findViewById returns null
            // for a missing id, and the later setText, setVisibility or setHint call on it would
            // throw.
            ImageView img = dialog.findViewById(R.id.pro_img);

            TextView name = dialog.findViewById(R.id.pro_name);

            AppCompatEditText district = dialog.findViewById(R.id.pro_district);
            TextView phone = dialog.findViewById(R.id.pro_phone);

            AppCompatEditText email = dialog.findViewById(R.id.pro_mail);

            AppCompatEditText gender = dialog.findViewById(R.id.pro_sex);
            AppCompatEditText address = dialog.findViewById(R.id.pro_address);
            AppCompatEditText category = dialog.findViewById(R.id.pro_murai);
            AppCompatEditText edu = dialog.findViewById(R.id.pro_edu);
            AppCompatEditText exp = dialog.findViewById(R.id.pro_exp);
            ImageView otherImg = dialog.findViewById(R.id.pro_other_img);


            CardView yes = dialog.findViewById(R.id.pro_yes);
            CardView edit = dialog.findViewById(R.id.pro_edit);
            AppCompatEditText oth = dialog.findViewById(R.id.pro_other_det);

            AppCompatEditText taluk = dialog.findViewById(R.id.pro_taluk);

            AppCompatEditText place = dialog.findViewById(R.id.pro_place);

            AppCompatEditText fb = dialog.findViewById(R.id.pro_fb);

            AppCompatEditText youtube = dialog.findViewById(R.id.pro_youtube);

            AppCompatEditText web = dialog.findViewById(R.id.pro_web);
            LinearLayout edu_lay = dialog.findViewById(R.id.edu_lay);

            LinearLayout cat_lay = dialog.findViewById(R.id.pro_murai_lay);

            LinearLayout WEB_lay = dialog.findViewById(R.id.web_lay);
            LinearLayout YOUTUBE_lay = dialog.findViewById(R.id.youtube_lay);
            LinearLayout FB_lay = dialog.findViewById(R.id.fb_lay);
            TextInputLayout cat_title = dialog.findViewById(R.id.murai_lay);
            TextInputLayout edu_title = dialog.findViewById(R.id.edu_inputlay);
            TextInputLayout exp_title = dialog.findViewById(R.id.exp_lay);


            // Each stored registration value is keyed by its field name followed by the saved profile type
            name.setText("" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_name"))));
            // Each lookup repeats the key construction inline. A stored value therefore always
            // comes from the profile type current when run executes.
            district.setText("" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_district_name"))));
            taluk.setText("" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_taluk_name"))));
            phone.setText("" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_phone"))));
            email.setText("" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_email"))));
            gender.setText("" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_gender"))));
            address.setText("" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_address"))));
            exp.setText("" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_experience"))));
            // The fb, youtube and web fields get their raw stored values here. The checks further
            // down may replace the first two with prefixed forms.
            fb.setText("" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_fb_links"))));
            youtube.setText("" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_youtube_links"))));
            web.setText("" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_web_links"))));
            place.setText("" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_place"))));
            // Removes every CRLF pair from the stored other-details text, so a value such as
            // "a\r\nb" displays as "ab".
            oth.setText("" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_other_details"))).replaceAll("\r\n", ""));


            // The stored photo value is logged before it is used to decide between a remote load
            // and the default image.
            System.out.println("======edit reg photo :" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_photo"))));
            // A photo value of four characters or fewer is treated as absent. An empty value, for
            // example, goes to the default profile drawable instead of Glide.
            if (activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_photo"))).length() > 4) {
                // Both the memory cache and the disk cache are bypassed. The image is fetched
                // again on every open, so a photo replaced on the server is not shown stale. The
                // same drawable covers loading and failure.
                Glide.with(activity).load(activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_photo"))))
                        .placeholder(R.drawable.progi_profile)
                        .error(R.drawable.progi_profile)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(img);
            } else {
                img.setImageResource(R.drawable.progi_profile);
            }
            // The same four-character threshold decides whether the fb row is shown. When it is,
            // the text set earlier is overwritten with a fixed site prefix followed by the stored
            // handle.
            if (activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_fb_links"))).length() > 4) {
                FB_lay.setVisibility(View.VISIBLE);
                fb.setText("https://www.facebook.com/" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_fb_links"))));
            } else {
                FB_lay.setVisibility(View.GONE);
            }
            // The youtube row follows the fb rule: visible and prefixed only when the stored value
            // is longer than four characters.
            if (activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_youtube_links"))).length() > 4) {
                YOUTUBE_lay.setVisibility(View.VISIBLE);
                youtube.setText("https://www.youtube.com/" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_youtube_links"))));
            } else {
                YOUTUBE_lay.setVisibility(View.GONE);
            }
            // The web row is shown or hidden with the same threshold, but its text keeps the raw
            // stored value with no prefix.
            if (activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_web_links"))).length() > 4) {
                WEB_lay.setVisibility(View.VISIBLE);
            } else {
                WEB_lay.setVisibility(View.GONE);
            }
            System.out.println("======edit reg off photo :" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_off_photo"))));
            // The second image uses the same length test and no-cache Glide load as the profile
            // photo, with image_placeholder as the fallback.
            if (activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_off_photo"))).length() > 4) {
                Glide.with(activity).load(activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_off_photo"))))
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(otherImg);
            } else {
                otherImg.setImageResource(R.drawable.image_placeholder);
            }


            // The category section appears only for the two professions compared here. Every other
            // fess_title value hides it, even though the hint chain below still sets its hints.
            if (activity.prefs.getString2(activity, "fess_title").equals("ಜ್ಯೋತಿಷಿಗಳು") || activity.prefs.getString2(activity, "fess_title").equals("ಪುರೋಹಿತರು")) {
                cat_lay.setVisibility(View.VISIBLE);
            } else {
                cat_lay.setVisibility(View.GONE);
            }


            // An education flag of exactly "1" shows the stored education text. Any other flag
            // puts the fixed text in the field instead.
            if (activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_is_education"))).equals("1")) {
                edu.setText("" + activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_education"))));
                edu_lay.setVisibility(View.VISIBLE);
            } else {
                edu.setText("ಅಲ್ಲ");
                // With a flag other than "1", the section stays visible only when the flag has
                // more than one character. A flag of "0" (length 1) or an empty flag hides it,
                // while a two-character flag keeps it shown with the fixed text.
                if (activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_is_education"))).length() > 1) {
                    edu_lay.setVisibility(View.VISIBLE);
                } else {
                    edu_lay.setVisibility(View.GONE);
                }
            }
            // The hints for the education, experience and category fields and their
            // TextInputLayout titles are chosen by comparing fess_title with four fixed profession
            // titles, in order. The first match wins.
            if (activity.prefs.getString2(activity, "fess_title").equals("ಪುರೋಹಿತರು")) {

                edu.setHint("ನೀವು ವೈದಿಕ ಧರ್ಮದ ಪುರೋಹಿತ ಅನ್ನು ಅಧ್ಯಯನ ಮಾಡಿದ್ದೀರಾ");
                edu_title.setHint("ಪಾದ್ರಿಯ ಶಿಕ್ಷಣವನ್ನು ನಮೂದಿಸಿ");
                exp.setHint("ಪುರೋಹಿತ ಆಗಿರುವ ಅನುಭವ(ವರ್ಷಗಳಲ್ಲಿ)");
                exp_title.setHint("ಪುರೋಹಿತ ಆಗಿರುವ ಅನುಭವ(ವರ್ಷಗಳಲ್ಲಿ)*");
                category.setHint("ಪುರೋಹಿತದಲ್ಲಿ ನೀವು ಯಾವ ರೀತಿಯಲ್ಲಿ ಸಮಸ್ಯೆಯನ್ನು ಪರಿಹರಿಸಿದ್ದೀರಿ?");
                cat_title.setHint("ಪುರೋಹಿತದಲ್ಲಿ ನೀವು ಯಾವ ರೀತಿಯಲ್ಲಿ ಸಮಸ್ಯೆಯನ್ನು ಪರಿಹರಿಸಿದ್ದೀರಿ?");
            } else if (activity.prefs.getString2(activity, "fess_title").equals("ಜ್ಯೋತಿಷಿಗಳು")) {
                edu.setHint("ಜ್ಯೋತಿಷ್ಯದಲ್ಲಿ ನಿಮ್ಮ ಅರ್ಹತೆಯನ್ನು ನಮೂದಿಸಿ");
                edu_title.setHint("ಜ್ಯೋತಿಷ್ಯದಲ್ಲಿ ನಿಮ್ಮ ಅರ್ಹತೆಯನ್ನು ನಮೂದಿಸಿ");
                exp.setHint("ಜ್ಯೋತಿಷ್ಯ ಅನುಭವ  (ವರ್ಷಗಳಲ್ಲಿ)");
                exp_title.setHint("ಜ್ಯೋತಿಷ್ಯ ಅನುಭವ  (ವರ್ಷಗಳಲ್ಲಿ)*");
                category.setHint("ಜೋತಿಷ್ಯ ನೋಡುವ ವಿಧಾನ");
                cat_title.setHint("ಜೋತಿಷ್ಯ ನೋಡುವ ವಿಧಾನ");
            } else if (activity.prefs.getString2(activity, "fess_title").equals("ವಾಸ್ತುತಜ್ಞರ")) {
                edu.setHint("ವಾಸ್ತು ಶಿಕ್ಷಣದಲ್ಲಿ ನೀವು ಕಲಿತದ್ದುಏನು?");
                edu_title.setHint("ವಾಸ್ತು ಶಿಕ್ಷಣದಲ್ಲಿ ನೀವು ಕಲಿತದ್ದುಏನು?");
                exp_title.setHint("ವಾಸ್ತುವಿನಲ್ಲಿ ಅನುಭವ (ವರ್ಷಗಳಲ್ಲಿ)*");
                exp.setHint("ವಾಸ್ತುವಿನಲ್ಲಿ ಅನುಭವ (ವರ್ಷಗಳಲ್ಲಿ)");
                category.setHint("ವಾಸ್ತು ನೋಡುವ ವಿಧಾನಗಳು");
                cat_title.setHint("ವಾಸ್ತು ನೋಡುವ ವಿಧಾನಗಳು");
            } else if (activity.prefs.getString2(activity, "fess_title").equals("ಸಂಖ್ಯಾಶಾಸ್ತ್ರಜ್ಞರ")) {
                edu.setHint("ನಿಮ್ಮ ಸಂಖ್ಯಾಶಾಸ್ತ್ರದ ಅರ್ಹತೆಯನ್ನು ನಮೂದಿಸಿ");
                edu_title.setHint("ನಿಮ್ಮ ಸಂಖ್ಯಾಶಾಸ್ತ್ರದ ಅರ್ಹತೆಯನ್ನು ನಮೂದಿಸಿ");
                exp_title.setHint("ಸಂಖ್ಯಾಶಾಸ್ತ್ರದಲ್ಲಿ ಅನುಭವ (ವರ್ಷಗಳಲ್ಲಿ)");
                exp.setHint("ಸಂಖ್ಯಾಶಾಸ್ತ್ರದಲ್ಲಿ ಅನುಭವ (ವರ್ಷಗಳಲ್ಲಿ)");
                category.setHint("ಸಂಖ್ಯಾಶಾಸ್ತ್ರವನ್ನು ನೋಡುವ ವಿಧಾನಗಳು");
                cat_title.setHint("ಸಂಖ್ಯಾಶಾಸ್ತ್ರವನ್ನು ನೋಡುವ ವಿಧಾನಗಳು");

            } else {
                // For a profession outside the four known titles, each hint is built by TextUtil
                // from the fess_title preference and an English suffix. A fresh StringBuilder is
                // passed for each call, so the hints never share text.
                edu.setHint(TextUtil.appendResolvedValueThenSuffix(activity.prefs, activity, "fess_title", new StringBuilder(), " Qualifications"));
                edu_title.setHint(TextUtil.appendResolvedValueThenSuffix(activity.prefs, activity, "fess_title", new StringBuilder(), " Qualifications"));
                exp_title.setHint(TextUtil.appendResolvedValueThenSuffix(activity.prefs, activity, "fess_title", new StringBuilder(), " Your experience in this profession"));
                exp.setHint(TextUtil.appendResolvedValueThenSuffix(activity.prefs, activity, "fess_title", new StringBuilder(), " Your experience in this profession"));
                category.setHint(TextUtil.appendResolvedValueThenSuffix(activity.prefs, activity, "fess_title", new StringBuilder(), " Method of viewing"));
                cat_title.setHint(TextUtil.appendResolvedValueThenSuffix(activity.prefs, activity, "fess_title", new StringBuilder(), " Method of viewing"));
            }


            // The category is read into a local variable so it can be checked before substring.
            String cat = activity.prefs.getString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_category_name")));
            // Skipping null or empty values avoids substring(0, -1), which would throw
            // StringIndexOutOfBoundsException. With a value, the last character is dropped, so a
            // stored "A,B," displays as "A,B".
            if (cat != null && cat.length() > 0) {
                category.setText(cat.substring(0, cat.length() - 1));
            }


            // The confirm and edit listeners each receive the activity and this dialog, so they
            // can act on the profile and close the dialog themselves.
            yes.setOnClickListener(new ConfirmClickListener(activity, dialog));

            edit.setOnClickListener(new EditClickListener(activity, dialog));


            // The dialog is shown only after all text, images, visibility and hints are set, so it
            // first appears fully populated.
            dialog.show();
        }

    }

}
