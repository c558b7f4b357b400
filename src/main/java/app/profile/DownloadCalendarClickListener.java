/*
 * Starts a calendar PDF download when tapped, but only while online. The URL is built from a fixed
 * prefix, this type's registered user id, an underscore, the stored upcoming start date and
 * ".pdf".
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.listeners.AppUtils;
import app.text.util.TextUtil;

public final class DownloadCalendarClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public DownloadCalendarClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        if (!AppUtils.isOnline(profileFragment.getActivity())) {
            AppUtils.showToast(profileFragment.getActivity(), "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
            return;
        }
        FragmentActivity activity = profileFragment.getActivity();
        // For a stored user id "U1" and start value "S1", the URL ends in
        // KANNADA_CALENDAR_U1_S1.pdf.
        StringBuilder builder = TextUtil.createBuilderOf("https://calendar.example/kannadacalendar/kannada_service/pdf/KANNADA_CALENDAR_");
        // Both values are read with keys joined to the "sytaria_type" value, so each type fetches
        // its own file.
        builder.append(profileFragment.prefs.getString2(profileFragment.getActivity(), TextUtil.appendResolvedForFragmentActivity(profileFragment, profileFragment.prefs, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_userid"))));
        builder.append("_");
        builder.append(profileFragment.prefs.getString2(profileFragment.getActivity(), TextUtil.appendResolvedForFragmentActivity(profileFragment, profileFragment.prefs, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_upcoming_start_date"))));
        builder.append(".pdf");
        AppUtils.downloadFile(activity, builder.toString());
    }
}
