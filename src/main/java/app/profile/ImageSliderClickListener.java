/*
 * Click handler for an image in the preview pager that opens Activity_slider. The network must be
 * available and photoUrlsCsv must be longer than five characters. Then it stores that string under
 * imageurl and the tapped position under image_poss_val in preferences before starting the
 * activity. Otherwise it shows one of two fixed toasts.
 */
package app.profile;

import image_slider.Activity_slider;
import android.content.Intent;
import android.view.View;


import sytaria.Preview_progi;

import app.listeners.AppUtils;

public final class ImageSliderClickListener implements View.OnClickListener {
    public final Preview_progi.ImagePagerAdapter holder;
    public final int position;
    public ImageSliderClickListener(Preview_progi.ImagePagerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        if (AppUtils.isNetworkAvailable(holder.context)) {
            // This is a length test, not a parse: an empty string or one of five characters or
            // fewer counts as having no photos.
            if (holder.activity.photoUrlsCsv.length() > 5) {
                Preview_progi activity = holder.activity;
                activity.prefs.putString(activity, "imageurl", activity.photoUrlsCsv);
                Preview_progi sameActivity = holder.activity;
                // The position comes from the constructor, so each pager item needs its own
                // listener instance.
                sameActivity.prefs.putInt(sameActivity, "image_poss_val", this.position);
                Intent intent = new Intent(holder.activity, Activity_slider.class);
                holder.activity.startActivity(intent);
            } else {
                AppUtils.showToast(holder.activity, "\u0cab\u0ccb\u0c9f\u0ccb \u0c87\u0cb2\u0ccd\u0cb2");
            }
        } else {
            AppUtils.showToast(holder.activity,
                    "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
        }
    }
}
