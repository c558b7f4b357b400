/*
 * Submits the location form once a network is available and a district is filled in. It uses the
 * image upload path when imageList has entries and the plain path otherwise. A failed check shows
 * a toast instead.
 */
package app.profile;

import android.view.View;

import app.listeners.AppUtils;
import app.text.util.TextUtil;

public final class UploadClickListener implements View.OnClickListener {
    public final LocationPickerFragment fragment;

    public UploadClickListener(LocationPickerFragment pf) {
        fragment = pf;
    }

    @Override
    public void onClick(View view) {
        // Set before any check, so actionType is 1 even when validation fails.
        fragment.actionType = 1;
        if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
            if (TextUtil.editTextLength(fragment.districtEdit) != 0) {
                // With an empty image list, the form goes through submitWithoutImages.
                if (fragment.imageList.size() != 0) {
                    fragment.submitWithImages();
                } else {
                    fragment.submitWithoutImages();
                }
            } else { // no district chosen
                AppUtils.showToast(fragment.getActivity(), "ನಿಮ್ಮ ಜಿಲ್ಲೆಯನ್ನು ಆಯ್ಕೆಮಾಡಿ");
            }
        } else { // internet is not there
            AppUtils.showToast(fragment.getActivity(), "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
        }
    }
}
