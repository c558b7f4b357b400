/*
 * Moves Main_Reg2 to step 2 on every tap, whichever view was clicked.
 */
package app.profile;

import android.view.View;

import sytaria.Main_Reg2;

public final class StepClickListener implements View.OnClickListener {
    public final Main_Reg2 activity;

    public StepClickListener(Main_Reg2 main_Reg2) {
        this.activity = main_Reg2;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showStep(2);
    }
}
