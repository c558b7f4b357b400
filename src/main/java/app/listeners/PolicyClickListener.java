/*
 * Opens Main_policy from Main_open when a network connection is available, first setting the
 * web_value preference to 1. Without a connection it shows a fixed toast message and stays on the
 * current screen.
 */
package app.listeners;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_policy;

public final class PolicyClickListener implements android.view.View.OnClickListener {
        public final Main_open activity;

        public PolicyClickListener(Main_open activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(android.view.View v) {
            Main_open m = this.activity;
            if (AppUtils.isNetworkAvailable(m)) {
                Main_open.prefs.putInt2(m, "web_value", 1);
                TextUtil.launchActivityClass(m, Main_policy.class);
                // Returning here limits the toast to the offline case.
                return;
            }
            AppUtils.showToast(m, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
        }
    }
