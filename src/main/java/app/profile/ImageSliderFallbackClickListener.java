/*
 * Opens the image slider for the fragment's photoUrl, following the same flow as the otherPhotoUrl
 * listener. With a network and a URL longer than five characters, it stores the URL and position 0
 * in prefs, then starts Activity_slider. Otherwise it shows a toast instead.
 */
package app.profile;

import image_slider.Activity_slider;
import android.content.Intent;
import android.view.View;

import app.listeners.AppUtils;


public final class ImageSliderFallbackClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ImageSliderFallbackClickListener(ProfileFragment pf) {
        fragment = pf;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
            // Five characters or fewer is treated as no photo.
            if (fragment.photoUrl.length() > 5) {
                fragment.prefs.putString2(fragment.getActivity(), "imageurl", fragment.photoUrl);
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
