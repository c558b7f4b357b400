/*
 * Checks the phone number typed on the registration screen, then starts one of two server calls on
 * the activity. Each per-type preference key is a prefix followed by the stored sytaria_type
 * value, so type "x" reads "prigi_modesx". In change_num mode the terms checkbox is not consulted;
 * in every other mode it must be ticked. A valid number goes to editMobile with the stored user id
 * when the mode is change_num, and to checkUser otherwise.
 */
package app.profile;

import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import sytaria.num_reg;

public final class ChangeNumberClickListener implements View.OnClickListener {
    public final num_reg registrationActivity;

    public ChangeNumberClickListener(num_reg registrationActivity) {
        this.registrationActivity = registrationActivity;
    }

    @Override
    public final void onClick(View view) {
        num_reg act = this.registrationActivity;
        // A mode of change_num means an already registered number is being replaced.
        if (act.prefs.getString2(act, app.text.util.TextUtil.createBuilderOf("prigi_modes").append(act.prefs.getString2(act, "sytaria_type")).toString()).equals("change_num")) {
            // Any length other than exactly 10, including 0, gets the same toast and no request.
            if (app.text.util.TextUtil.editTextCharLength(act.num_edit) == 0 || app.text.util.TextUtil.editTextCharLength(act.num_edit) != 10) {
                app.listeners.AppUtils.showToast(act, "ನಿಮ್ಮ ಮೊಬೈಲ್ ಫೋನ್ ಸಂಖ್ಯೆಯನ್ನು ನಮೂದಿಸಿ");
            } else if (app.listeners.AppUtils.isNetworkAvailable(act)) {
                // Rereads the same mode key as the outer test, so this branch picks editMobile or
                // checkUser from the value stored now.
                if (act.prefs.getString2(act, app.text.util.TextUtil.createBuilderOf("prigi_modes").append(act.prefs.getString2(act, "sytaria_type")).toString()).equals("change_num")) {
                    // The user id comes from sytaria_reg_userid followed by the same type suffix.
                    act.editMobile(act.num_edit.getText().toString(), act.prefs.getString2(act, "sytaria_type"), act.prefs.getString2(act, app.text.util.TextUtil.createBuilderOf("sytaria_reg_userid").append(act.prefs.getString2(act, "sytaria_type")).toString()));
                } else {
                    act.checkUser(act.num_edit.getText().toString(), act.prefs.getString2(act, "sytaria_type"));
                }
            } else {
                app.listeners.AppUtils.showMessage(act, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        } else if (app.text.util.TextUtil.editTextCharLength(act.num_edit) == 0 || app.text.util.TextUtil.editTextCharLength(act.num_edit) != 10) {
            app.listeners.AppUtils.showToast(act, "ನಿಮ್ಮ ಮೊಬೈಲ್ ಫೋನ್ ಸಂಖ್ಯೆಯನ್ನು ನಮೂದಿಸಿ");
        } else if (!act.tc_chcek.isChecked()) {
            app.listeners.AppUtils.showToast(act, app.text.util.TextUtil.createBuilderOf("").append(act.getString(R.string.tc2)).toString());
        } else if (!app.listeners.AppUtils.isNetworkAvailable(act)) {
            app.listeners.AppUtils.showMessage(act, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
        } else if (act.prefs.getString2(act, app.text.util.TextUtil.createBuilderOf("prigi_modes").append(act.prefs.getString2(act, "sytaria_type")).toString()).equals("change_num")) {
            act.editMobile(act.num_edit.getText().toString(), act.prefs.getString2(act, "sytaria_type"), act.prefs.getString2(act, app.text.util.TextUtil.createBuilderOf("sytaria_reg_userid").append(act.prefs.getString2(act, "sytaria_type")).toString()));
        } else {
            act.checkUser(act.num_edit.getText().toString(), act.prefs.getString2(act, "sytaria_type"));
        }
    }
}
