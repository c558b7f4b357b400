/*
 * Reacts to a checkbox change on DiyaActivityMobileVerify by setting how the send-OTP card looks.
 * The card is fully opaque only when the change is to checked and checkboxTerms is checked; every
 * other case dims it to half. The card and its text stay enabled in all branches, so only the look
 * changes.
 */
package app.verify.listeners;

import android.app.Service;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import brinoria.diya_library.register.DiyaActivityMobileVerify;

public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DiyaActivityMobileVerify activity;

    public TermsCheckedListener(DiyaActivityMobileVerify activity) {
        this.activity = activity;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DiyaActivityMobileVerify activity = this.activity;
        if (isChecked) {
            if (activity.checkboxTerms.isChecked()) {
                activity.card_send_otp.setAlpha(1.0f);
                activity.card_send_otp.setEnabled(true);
                activity.text_send_otp.setEnabled(true);
            } else {
                activity.card_send_otp.setAlpha(0.5f);
                activity.card_send_otp.setEnabled(true);
                activity.text_send_otp.setEnabled(true);
            }
            // On a check, the keyboard is hidden using checkboxPrivacy's window token, which
            // closes any soft input open for that window.
            InputMethodManager inputMethodManager = ((InputMethodManager) 
                    activity.getSystemService(Service.INPUT_METHOD_SERVICE));
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.checkboxPrivacy.getWindowToken(), 0);
            }
        } else {
            activity.card_send_otp.setAlpha(0.5f);
            activity.card_send_otp.setEnabled(true);
            activity.text_send_otp.setEnabled(true);
        }
    }
}
