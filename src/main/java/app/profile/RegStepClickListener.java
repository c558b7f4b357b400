/*
 * Moves the Main_Reg2 screen to step 2 by setting its step field, then calls updateStepView and
 * showStep, which both run after the change and see the new value.
 */
package app.profile;

import android.view.View;

import sytaria.Main_Reg2;

public final class RegStepClickListener implements View.OnClickListener {
    public final Main_Reg2 activity;

    public RegStepClickListener(Main_Reg2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Main_Reg2 a = activity;
        a.step = 2;
        a.updateStepView();
        a.showStep();
    }
}
