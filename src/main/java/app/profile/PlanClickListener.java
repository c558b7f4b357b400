/*
 * Click handler on num_reg that opens Plan_Activity when a network connection is available and
 * otherwise shows a fixed toast. num_reg serves as both the Context for the network check and the
 * activity that starts Plan_Activity.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import sytaria.Plan_Activity;
import sytaria.num_reg;

import app.listeners.AppUtils;

public final class PlanClickListener implements View.OnClickListener {
    public final num_reg reg;

    public PlanClickListener(num_reg num_reg) {
        this.reg = num_reg;
    }

    @Override
    public final void onClick(View view) {
        if (AppUtils.isNetworkAvailable(this.reg)) {
            num_reg num_reg = this.reg;
            num_reg.startActivity(new Intent(num_reg, Plan_Activity.class));
            // Returning here means the toast is only reached in the offline case.
            return;
        }
        AppUtils.showToast(this.reg, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
    }
}
