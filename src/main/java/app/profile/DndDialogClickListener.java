/*
 * Handles the confirm button of the DND choice dialog, which has two radio buttons. Online, it
 * reads a per-type counter: for any value but 2 it sends the choice to the server through
 * sendDndUpdate. At 2 it instead increments the counter and shows an info dialog. The dialog
 * closes only when the network check passes.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

public final class DndDialogClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final Dialog dialog;

    public DndDialogClickListener(ProfileFragment fragment, RadioButton firstRadio, RadioButton secondRadio, Dialog dialog) {
        this.fragment = fragment;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment self = this.fragment;
        RadioButton district = this.firstRadio;
        RadioButton phone = this.secondRadio;
        Dialog dialog = this.dialog;
        // Offline it only toasts, leaving the dialog open so the same choice can be confirmed
        // again.
        if (!app.listeners.AppUtils.isNetworkAvailable(self.getActivity())) {
            app.listeners.AppUtils.showToast(self.getActivity(), "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
        } else {
            // The counter key is sytaria_reg_is_dnd_shown with the type appended; only the value 2
            // leads to the info-dialog branch.
            if (self.prefs.getInt2(self.getActivity(), app.text.util.TextUtil.appendResolvedForFragmentActivity(self, self.prefs, "sytaria_type", app.text.util.TextUtil.createBuilderOf("sytaria_reg_is_dnd_shown"))) != 2) {
                if (district.isChecked()) {
                    // The first radio sends code "2" and the second sends "1", each with the user
                    // id from the type-suffixed userid preference.
                    self.sendDndUpdate("2", app.text.util.TextUtil.createBuilderOf("").append(self.prefs.getString2(self.getActivity(), app.text.util.TextUtil.appendResolvedForFragmentActivity(self, self.prefs, "sytaria_type", app.text.util.TextUtil.createBuilderOf("sytaria_reg_userid")))).toString());
                } else if (phone.isChecked()) {
                    self.sendDndUpdate("1", app.text.util.TextUtil.createBuilderOf("").append(self.prefs.getString2(self.getActivity(), app.text.util.TextUtil.appendResolvedForFragmentActivity(self, self.prefs, "sytaria_type", app.text.util.TextUtil.createBuilderOf("sytaria_reg_userid")))).toString());
                }
            } else {
                // Reads the counter under its prefix plus the stored type and writes it back one
                // higher, so 2 becomes 3.
                self.prefs.putInt2(self.getActivity(), app.text.util.TextUtil.appendResolvedForFragmentActivity(self, self.prefs, "sytaria_type", app.text.util.TextUtil.createBuilderOf("sytaria_reg_is_dnd_shown")), self.prefs.getInt2(self.getActivity(), app.text.util.TextUtil.createBuilderOf("sytaria_reg_is_dnd_shown").append(self.prefs.getString2(self.getActivity(), "sytaria_type")).toString()) + 1);
                if (district.isChecked()) {
                    self.showInfoDialog(1, 2);
                } else if (phone.isChecked()) {
                    self.showInfoDialog(1, 1);
                }
            }
            // Reached in both online branches; if neither radio is checked, nothing is sent or
            // shown but the dialog still closes.
            dialog.dismiss();
        }
    }
}
