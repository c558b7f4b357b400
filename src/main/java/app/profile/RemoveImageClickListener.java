/*
 * Clears one of the activity's two photos, then dismisses the dialog in either case. Each branch
 * empties the path and sets the status to "Remove_img". It also blanks the prefs key resolved
 * through "sytaria_type", hides the remove view, shows the add_image placeholder and calls
 * refreshPhotoState.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import sytaria.Main_Reg2;

import app.text.util.TextUtil;

public final class RemoveImageClickListener implements View.OnClickListener {
    public final Main_Reg2 activity;
    public final int mode;
    public final Dialog dialog;

    public RemoveImageClickListener(Main_Reg2 r2, int mode, Dialog d) {
        activity = r2;
        this.mode = mode;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // Only mode 1 targets the main photo. Any other value, including 0, clears the other
        // photo.
        if (mode == 1) {
            activity.photoPath = "";
            activity.photoStatus = "Remove_img";

            // The key is built with TextUtil.appendResolvedValue, so each type keeps its own
            // stored photo entry.
            activity.prefs.putString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type",
                    TextUtil.createBuilderOf("sytaria_reg_photo")), "");

            activity.removePhotoView.setVisibility(View.GONE);

            activity.photoImage.setImageResource(R.drawable.add_image);
            activity.refreshPhotoState();
        } else {
            activity.otherPhotoPath = "";
            activity.otherPhotoStatus = "Remove_img";

            activity.prefs.putString2(activity, TextUtil.appendResolvedValue(activity.prefs, activity, "sytaria_type",
                    TextUtil.createBuilderOf("sytaria_reg_off_photo")), "");

            activity.removeOtherPhotoView.setVisibility(View.GONE);

            activity.otherPhotoImage.setImageResource(R.drawable.add_image);
            activity.refreshPhotoState();
        }
        dialog.dismiss();
    }
}
