/*
 * Handles the continue button on the language screen, but only when a network check passes. With
 * no fromSource it clears "view_pdf", opens MainProductView and finishes. Otherwise it copies the
 * pending language choice into the active keys, marks the load and just finishes. When offline it
 * only shows a toast.
 */
package quadevik.ui;

import android.content.Intent;
import android.view.View;

import com.brinoria.pdf_store.Language_Activity;
import com.brinoria.pdf_store.MainProductView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class LanguageContinueListener implements View.OnClickListener {
    public final Language_Activity languageActivity;

    public LanguageContinueListener(Language_Activity languageActivity) {
        this.languageActivity = languageActivity;
    }

    public final void onClick(View view) {
        Language_Activity activity = this.languageActivity;
        if (CommonUtils.isNetworkAvailable(activity)) {
            String fromSource = activity.fromSource;
            // A null fromSource and an empty one take the same path.
            if (fromSource == null || fromSource.equals("")) {
                activity.prefs.putString(activity, "view_pdf", "");
                activity.startActivity(new Intent(activity, MainProductView.class));
                activity.finish();
                return;
            }
            activity.prefs.putString(activity, "lang_set_load", "onload");
            // Copies "Language1" and "Language_id1" into "Language" and "Language_id". The ""
            // prefix turns a null read into the text "null".
            activity.prefs.putString(activity, "Language", "" + activity.prefs.getString(activity, "Language1"));
            activity.prefs.putString(activity, "Language_id", "" + activity.prefs.getString(activity, "Language_id1"));
            activity.finish();
            return;
        }
        CommonUtils.showToast(activity, activity.getResources().getString(R.string.no_network_text_pdf));
    }

}
