/*
 * Closes the service_dia_fun screen on any tap by calling finish on the instance passed in.
 */
package app.profile;

import android.view.View;

import sytaria.service_dia_fun;

public final class CloseClickListener implements View.OnClickListener {
    public final service_dia_fun screen;

    public CloseClickListener(service_dia_fun screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.finish();
    }
}
