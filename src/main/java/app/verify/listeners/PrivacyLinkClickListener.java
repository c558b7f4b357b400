/*
 * Opens the privacy policy in DiyaPrivacyPolicy, passing UseString.URL_PRIVACY as the url extra,
 * but only when the network is available.
 */
package app.verify.listeners;

import android.content.Intent;
import android.view.View;

import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.activity.DiyaPrivacyPolicy;
import brinoria.diya_library.register.DiyaActivityMobileVerify;

public final class PrivacyLinkClickListener implements View.OnClickListener {
    public final DiyaActivityMobileVerify activity;
    public PrivacyLinkClickListener(DiyaActivityMobileVerify activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DiyaActivityMobileVerify activity = this.activity;
        if (!UseMe.isNetworkAvailable(activity.text_checkboxPrivacy.getContext())) {
            UseMe.toast_center (activity.text_checkboxPrivacy.getContext(), UseString.NET_CHECK);
            // Offline, it shows a toast and unchecks checkboxPrivacy, so the box does not stay
            // checked when the policy could not be shown; the uncheck also fires that checkbox's
            // change listener if one is set.
            activity.checkboxPrivacy.setChecked(false);
            return;
        }
        Intent privacy = new Intent(activity.text_checkboxPrivacy.getContext(), 
                DiyaPrivacyPolicy.class);
        privacy.putExtra("url", UseString.URL_PRIVACY);
        activity.startActivity(privacy);
    }
}
