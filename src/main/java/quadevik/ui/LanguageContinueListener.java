package quadevik.ui;

import android.content.Intent;
import android.view.View;

import com.brinoria.pdf_store.Language_Activity;
import com.brinoria.pdf_store.MainProductView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class LanguageContinueListener implements View.OnClickListener {
    public final Language_Activity languageActivity;

    public LanguageContinueListener(Language_Activity Language_Activity) {
        languageActivity = Language_Activity;
    }

    public final void onClick(View view) {
        Language_Activity activity = this.languageActivity;
        if (QuadeVikUtils.isNetworkAvailable(activity)) {
            String str = activity.fromSource;
            if (str == null || str.equals("")) {
                activity.prefs.put(activity, "view_pdf", "");
                activity.startActivity(new Intent(activity, MainProductView.class));
                activity.finish();
                return;
            }
            activity.prefs.put(activity, "lang_set_load", "onload");
            activity.prefs.put(activity, "Language", "" + activity.prefs.get(activity, "Language1"));
            activity.prefs.put(activity, "Language_id", "" + activity.prefs.get(activity, "Language_id1"));
            activity.finish();
            return;
        }
        QuadeVikUtils.showToast(activity, activity.getResources().getString(R.string.no_network_text_pdf));
    }

}
