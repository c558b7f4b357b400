/*
 * Works like the download-tab listener but stores tab position 0. With a network it saves "onload"
 * under "but_click_load" and the tab index, then finishes GroupActivity; offline it shows a toast
 * and returns.
 */
package quadevik.ui;

import android.view.View;

import com.brinoria.pdf_store.GroupActivity;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class GroupFirstTabClickListener implements View.OnClickListener {
    public final GroupActivity activity;

    @Override
    public final void onClick(View view) {
        GroupActivity groupActivity = this.activity;
        if (!CommonUtils.isNetworkAvailable(groupActivity)) {
            CommonUtils.showToast(groupActivity, groupActivity.getResources().getString(R.string.no_network_pdf));
            return;
        }
        // Both keys are written before finish(), so they are stored before the activity closes.
        groupActivity.prefs.putString(groupActivity, "but_click_load", "onload");
        groupActivity.prefs.putInt(groupActivity, "tabs_pos_but_click", 0);
        groupActivity.finish();
    }

    public GroupFirstTabClickListener(GroupActivity groupActivity) {
        this.activity = groupActivity;
    }
}
