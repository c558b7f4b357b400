/*
 * Opens the terms page in DiyaPrivacyPolicy, passing UseString.URL_TERMS as the url extra, but
 * only when the network is available.
 */
package app.verify.listeners;

import android.content.Intent;
import android.view.View;

import brinoria.diya_library.UseMe;
import brinoria.diya_library.UseString;
import brinoria.diya_library.activity.DiyaPrivacyPolicy;
import brinoria.diya_library.register.DiyaActivityMobileVerify;

public final class TermsLinkClickListener implements View.OnClickListener {
    public final DiyaActivityMobileVerify activity;

    public TermsLinkClickListener(DiyaActivityMobileVerify activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DiyaActivityMobileVerify activity = this.activity;
        if (!UseMe.isNetworkAvailable(activity.text_checkboxTerms.getContext())) {
            UseMe.toast_center (activity.text_checkboxTerms.getContext(), UseString.NET_CHECK);
            // Offline, it shows a toast and unchecks checkboxTerms, so the box does not stay
            // checked when the terms could not be shown; the uncheck also fires that checkbox's
            // change listener if one is set.
            activity.checkboxTerms.setChecked(false);
            return;
        }
        Intent terms = new Intent(activity.text_checkboxTerms.getContext(), 
                DiyaPrivacyPolicy.class);
        terms.putExtra("url", UseString.URL_TERMS);
        activity.startActivity(terms);
    }
}
