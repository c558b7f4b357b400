/*
 * Opens the Main_policy screen from num_reg when a network is available, first storing web_value 1
 * in preferences; with no network it only shows a fixed toast.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_policy;

import sytaria.num_reg;

import app.listeners.AppUtils;

public final class PolicyClickListener implements View.OnClickListener {
    public final num_reg activity;

    public PolicyClickListener(num_reg activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        num_reg a = activity;
        if (AppUtils.isNetworkAvailable(a)) {
            // The flag is stored before the launch, so any read of web_value while the policy
            // screen starts already sees 1.
            a.prefs.putInt2(a, "web_value", 1);
            num_reg na = a;
            na.startActivity(new Intent(na, Main_policy.class));
        } else {
            AppUtils.showToast(a, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
        }
    }
}
