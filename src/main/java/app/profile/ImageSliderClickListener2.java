/*
 * Opens the image slider for the fragment's otherPhotoUrl when a network is available. A URL
 * longer than five characters is stored under "imageurl", with 0 under "image_poss_val", before
 * Activity_slider starts. Otherwise a toast reports the missing photo or connection.
 */
package app.profile;

import image_slider.Activity_slider;
import android.content.Intent;
import android.view.View;

import app.listeners.AppUtils;


public final class ImageSliderClickListener2 implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ImageSliderClickListener2(ProfileFragment pf) {
        fragment = pf;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
            // A URL of five characters or fewer counts as no photo.
            if (fragment.otherPhotoUrl.length() > 5) {
                // Both prefs are written before the slider activity is started.
                fragment.prefs.putString2(fragment.getActivity(), "imageurl", fragment.otherPhotoUrl);
                fragment.prefs.putInt2(fragment.getActivity(), "image_poss_val", 0);
                fragment.startActivity(new Intent(fragment.getActivity(), Activity_slider.class));
            } else {
                AppUtils.showToast(fragment.getActivity(), "ಫೋಟೋ ಇಲ್ಲ");
            }
        } else {
            AppUtils.showToast(fragment.getActivity(), "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
        }
    }
}
