/*
 * When the terms dialog closes, copies its checkbox state onto the activity's tc_chcek. Ticking
 * the box inside the dialog is therefore the only way to satisfy the terms check in
 * ChangeNumberClickListener, because TermsClickListener clears it when the dialog opens.
 */
package app.profile;

import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import sytaria.num_reg;

public final class DismissSyncListener implements DialogInterface.OnDismissListener {
    public final num_reg registrationActivity;
    public final AppCompatCheckBox checkBox;

    public DismissSyncListener(num_reg registrationActivity, AppCompatCheckBox checkBox) {
        this.registrationActivity = registrationActivity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        num_reg activity = this.registrationActivity;
        CheckBox tcheck = this.checkBox;
        activity.tc_chcek.setChecked(tcheck.isChecked());
    }
}
