/*
 * Starts image picking on the activity with argument 1 on every click. The clicked view is
 * ignored.
 */
package app.profile;

import android.view.View;

import sytaria.Main_Reg2;

public final class SelectImageClickListener implements View.OnClickListener {
    public final Main_Reg2 activity;

    public SelectImageClickListener(Main_Reg2 r2) {
        activity = r2;
    }

    @Override
    public void onClick(View v) {
        activity.pickImage(1);
    }
}
