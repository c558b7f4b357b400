/*
 * Validates the feedback dialog's choice and sends it through activity.sendFeedback. The values
 * sent are the stored item id, the stored type, the reason text and the device's ANDROID_ID. The
 * dialog closes only after a send, so a failed check leaves it open for correction.
 */
package app.profile;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.listeners.AppUtils;
import app.text.util.TextUtil;

import sytaria.Preview_progi;

public final class ReasonDialogSubmitListener implements View.OnClickListener {
    public final Preview_progi activity;
    public final RadioGroup radioGroup;
    public final Dialog dialog;
    public final EditText inputField;

    public ReasonDialogSubmitListener(Preview_progi p, RadioGroup rg, Dialog d, EditText et) {
        activity = p;
        radioGroup = rg;
        dialog = d;
        inputField = et;
    }

    @Override
    public void onClick(View v) {
        // A result of -1 means no radio button in the group is checked.
        if (radioGroup.getCheckedRadioButtonId() == -1) {
            AppUtils.showToast(activity, "ನಿಮ್ಮ ಪ್ರತಿಕ್ರಿಯೆಯನ್ನು ಆಯ್ಕೆಮಾಡಿ ಮತ್ತು ಕಳುಹಿಸಿ.ಧನ್ಯವಾದಗಳು");
        } else {
            // Selection is checked before the network, so the "choose a reply" toast appears even
            // when offline.
            if (AppUtils.isNetworkAvailable(activity)) {
                // The button is looked up in the dialog, because the radio group lives in the
                // dialog's layout.
                RadioButton selectedRadio =
                        dialog.findViewById(radioGroup.getCheckedRadioButtonId());

                // When the chosen button carries exactly this label, the typed text replaces the
                // label as the reason.
                if (selectedRadio.getText().toString().equals("ಇತರರು")) {
                    // The raw text and its TextUtil trimmed length must both be non-empty before
                    // anything is sent.
                    if (!inputField.getText().toString().isEmpty() &&
                            TextUtil.trimmedEditTextLength(inputField) != 0) {
                        activity.sendFeedback(
                                TextUtil.createBuilderOf("").append(activity.prefs.getString2(activity, "item_type_id")).toString(),
                                TextUtil.createBuilderOf("").append(activity.prefs.getString2(activity, "sytaria_type")).toString(),
                                TextUtil.createBuilderOf("").append(inputField.getText().toString()).toString(),
                                TextUtil.createBuilderOf("").append(Settings.Secure.getString(activity.getContentResolver(),
                                        Settings.Secure.ANDROID_ID)).toString());
                        // Dismissed only after sendFeedback is called, so invalid input keeps the
                        // dialog open.
                        dialog.dismiss();
                    } else {
                        AppUtils.showToast(activity, "ನಿಮ್ಮ ಪ್ರತಿಕ್ರಿಯೆಯನ್ನು ಟೈಪ್ ಮಾಡಿ ಮತ್ತು ಕಳುಹಿಸಿ, ಧನ್ಯವಾದಗಳು");
                    }
                } else {
                    // For any other label, the button's own text is sent as the reason.
                    activity.sendFeedback(
                            TextUtil.createBuilderOf("").append(activity.prefs.getString2(activity, "item_type_id")).toString(),
                            TextUtil.createBuilderOf("").append(activity.prefs.getString2(activity, "sytaria_type")).toString(),
                            TextUtil.createBuilderOf("").append(selectedRadio.getText().toString()).toString(),
                            TextUtil.createBuilderOf("").append(Settings.Secure.getString(activity.getContentResolver(),
                                    Settings.Secure.ANDROID_ID)).toString());
                    dialog.dismiss();
                }
            } else {
                AppUtils.showToast(activity, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            }
        }
    }
}
