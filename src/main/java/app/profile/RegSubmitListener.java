/*
 * On click, marks the registration form as submitted with submitFlag set to 1, then calls
 * collectInput followed by submitForm, in that order.
 */
package app.profile;

import android.view.View;

import sytaria.Main_Reg2;

public final class RegSubmitListener implements View.OnClickListener {
	public final Main_Reg2 regFragment;
	public RegSubmitListener(Main_Reg2 regFragment) {
		this.regFragment = regFragment;
	}
	@Override
	public final void onClick(View view) {
		regFragment.submitFlag = 1;
		regFragment.collectInput();
		regFragment.submitForm();
	}
}
