/*
 * Handles a click on the profile screen by opening the user's calendar PDF, or by showing a fixed
 * toast and stopping when no network is available.
 */
package app.profile;

import android.view.View;

import app.listeners.AppUtils;

public final class CalendarPdfClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public CalendarPdfClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProfileFragment f = fragment;
        if (!AppUtils.isNetworkAvailable(f.getActivity())) {
            AppUtils.showToast(f.getActivity(), "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
            return;
        }
        // The file name joins the stored user id and registration start date, each read from a
        // preference key suffixed with the current sytaria_type value; for example, type "2" reads
        // sytaria_reg_userid2 and sytaria_reg_start_date2.
        AppUtils.openPdf(f.getActivity(), "https://calendar-api.example/kannadacalendar/kannada_service/pdf/KANNADA_CALENDAR_" + f.prefs.getString2(f.getActivity(), "sytaria_reg_userid" + f.prefs.getString2(f.getActivity(), "sytaria_type")) + "_" + f.prefs.getString2(f.getActivity(), "sytaria_reg_start_date" + f.prefs.getString2(f.getActivity(), "sytaria_type")) + ".pdf");
    }
}
