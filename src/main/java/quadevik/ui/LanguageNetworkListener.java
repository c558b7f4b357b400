/*
 * Retries the language load on tap. With network it calls loadLanguages; without it, it shows the
 * offline message both as a toast and in the info text.
 */
package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.Language_Activity;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class LanguageNetworkListener implements View.OnClickListener {
    public final Language_Activity languageActivity;

    public LanguageNetworkListener(Language_Activity Language_Activity) {
        languageActivity = Language_Activity;
    }

    public final void onClick(View view) {
        Language_Activity activity = this.languageActivity;
        if (CommonUtils.isNetworkAvailable(activity)) {
            activity.loadLanguages();
        } else {
            CommonUtils.showToast(activity, activity.getResources().getString(R.string.no_network_text_pdf));
            // Hides the loading layout and shows the no-internet layout, so the loading view is
            // not left on screen.
            activity.loadingLayout.setVisibility(View.GONE);
            activity.infoText.setText(activity.getResources().getString(R.string.no_network_text_pdf));
            activity.noInternetLayout.setVisibility(View.VISIBLE);
        }
    }
}
