/*
 * Shows the report text field only while the reportbtn5 option is selected. Any other option, or a
 * cleared group whose checkedId is -1, hides it with GONE.
 */
package app.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class ReportVisibilityListener implements RadioGroup.OnCheckedChangeListener {
	public final EditText reportEdit;
	public ReportVisibilityListener(EditText reportEdit) {
		this.reportEdit = reportEdit;
	}
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.reportbtn5) {
			reportEdit.setVisibility(View.VISIBLE);
		} else {
			reportEdit.setVisibility(View.GONE);
		}
	}
}
