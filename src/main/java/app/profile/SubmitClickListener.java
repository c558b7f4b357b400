/*
 * Hides the keyboard and sets pickerType to 1, then decides what a tap does. With no districts
 * loaded it calls loadOptions when online and otherwise shows a network toast. With districts
 * loaded, it opens the option picker only if districtEdit has text, and otherwise asks for a
 * district.
 */
package app.profile;

import android.view.View;

import sytaria.Main_Reg2;

public final class SubmitClickListener implements View.OnClickListener {
    public final Main_Reg2 registrationActivity;

    public SubmitClickListener(Main_Reg2 registrationActivity) {
        this.registrationActivity = registrationActivity;
    }

    @Override
    public final void onClick(View view) {
        Main_Reg2 registrationActivity = this.registrationActivity;
        app.listeners.AppUtils.hideKeyboard(registrationActivity, view);
        // Set before any branch, so it holds 1 even when the tap ends in a toast.
        registrationActivity.pickerType = 1;
        if (registrationActivity.districts.size() == 0) {
            if (!app.listeners.AppUtils.isNetworkAvailable(registrationActivity)) {
                app.listeners.AppUtils.showToast(registrationActivity, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            } else {
                registrationActivity.loadOptions();
            }
        } else if (app.text.util.TextUtil.editTextLength(registrationActivity.districtEdit) != 0) {
            registrationActivity.showOptions();
        } else {
            app.listeners.AppUtils.showToast(registrationActivity, "ನಿಮ್ಮ ಜಿಲ್ಲೆಯನ್ನು ಆಯ್ಕೆಮಾಡಿ");
        }
    }
}
