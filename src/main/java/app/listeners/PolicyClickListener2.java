/*
 * From Main_open, opens the Main_policy screen when the device is online, after storing web_value
 * as 1 in preferences. When offline it shows a message instead.
 */
package app.listeners;

import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_policy;

public final class PolicyClickListener2 implements View.OnClickListener {
    public final Main_open activity;

    public PolicyClickListener2(Main_open activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Main_open activity = this.activity;
        if (AppUtils.isOnline(activity)) {
            // putInt2 commits synchronously, so web_value is stored before Main_policy is
            // launched.
            Main_open.prefs.putInt2(activity, "web_value", 1);
            TextUtil.launchActivityClass(activity, Main_policy.class);
        } else {
            AppUtils.showMessage(activity, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
        }
    }
}
