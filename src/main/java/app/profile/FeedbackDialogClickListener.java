/*
 * Reacts to the profile's do-not-disturb control. It logs the current type's active flag. If the
 * flag is "0", it inverts activeSwitch and shows info dialog 0. If the DND flag is anything but
 * "0", it shows info dialog 1. Otherwise it builds a two-choice dialog from send_feedback1, whose
 * send button passes both radios and the dialog to DndDialogClickListener.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.listeners.AppUtils;
import app.text.util.TextUtil;

import java.io.PrintStream;
import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class FeedbackDialogClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public FeedbackDialogClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        // Fails fast with a NullPointerException if the listener was built without a fragment.
        Objects.requireNonNull(profileFragment);
        PrintStream printStream = System.out;
        // Keys are built from a fixed suffix plus the value resolved for "sytaria_type", so each
        // type keeps its own flags.
        StringBuilder builder = TextUtil.createBuilderOf("======print :::");
        builder.append(profileFragment.prefs.getString2(profileFragment.getActivity(), TextUtil.appendResolvedForFragmentActivity(profileFragment, profileFragment.prefs, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_is_active"))));
        printStream.println(builder.toString());
        // Only the exact text "0" counts as inactive. Any other value, including non-numeric text,
        // moves on to the DND check.
        if (profileFragment.prefs.getString2(profileFragment.getActivity(), TextUtil.appendResolvedForFragmentActivity(profileFragment, profileFragment.prefs, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_is_active"))).equals("0")) {
            // The switch is inverted whichever way it stands before info dialog 0 opens.
            if (profileFragment.activeSwitch.isChecked()) {
                profileFragment.activeSwitch.setChecked(false);
            } else {
                profileFragment.activeSwitch.setChecked(true);
            }
            profileFragment.showInfoDialog(0, 0);
        } else if (!profileFragment.prefs.getString2(profileFragment.getActivity(), TextUtil.appendResolvedForFragmentActivity(profileFragment, profileFragment.prefs, "sytaria_type", TextUtil.createBuilderOf("sytaria_reg_is_dnd"))).equals("0")) {
            profileFragment.showInfoDialog(1, 0);
        } else {
            // Not cancelable, so back or an outside tap leaves it open until a button's listener
            // acts.
            Dialog dialog = new Dialog(profileFragment.getActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.send_feedback1);
            dialog.setCancelable(false);
            // Views come from two R classes: the cancel button and its card from
            // brinoria.diya_library.R, everything else from the app's R. If either id is missing
            // from send_feedback1, findViewById yields null and the calls below throw.
            Button button = (AppCompatButton) dialog.findViewById(R.id.btnSend);
            TextView textView = (TextView) dialog.findViewById(R.id.textView1);
            CardView cardView = (CardView) dialog.findViewById(R.id.butcard);
            Button button2 = (AppCompatButton) dialog.findViewById(brinoria.diya_library.R.id.btncancel);
            CardView cardView2 = (CardView) dialog.findViewById(brinoria.diya_library.R.id.cancel_card);
            RadioButton radioButton = (RadioButton) dialog.findViewById(R.id.rdbut1);
            RadioButton radioButton2 = (RadioButton) dialog.findViewById(R.id.rdbut2);
            RadioButton radioButton3 = (RadioButton) dialog.findViewById(R.id.rdbut3);
            RadioButton radioButton4 = (RadioButton) dialog.findViewById(R.id.rdbut4);
            RadioButton radioButton5 = (RadioButton) dialog.findViewById(R.id.rdbut5);
            RadioButton radioButton6 = (RadioButton) dialog.findViewById(R.id.rdbut6);
            Button button3 = (Button) dialog.findViewById(R.id.close_but);
            // The title and both cards share one theme colour from AppUtils.
            textView.setBackgroundColor(AppUtils.getThemeColor(profileFragment.getActivity()));
            cardView.setCardBackgroundColor(AppUtils.getThemeColor(profileFragment.getActivity()));
            cardView2.setCardBackgroundColor(AppUtils.getThemeColor(profileFragment.getActivity()));
            // Only rdbut1 and rdbut2 stay visible, and close_but is hidden.
            cardView2.setVisibility(View.VISIBLE);
            button2.setText("\u0ca8\u0cbf\u0cb0\u0ccd\u0c97\u0cae\u0cbf\u0cb8\u0cbf");
            button3.setVisibility(View.GONE);
            radioButton3.setVisibility(View.GONE);
            radioButton4.setVisibility(View.GONE);
            radioButton5.setVisibility(View.GONE);
            radioButton6.setVisibility(View.GONE);
            textView.setText("Do not distrub");
            radioButton.setText("To hide phone number");
            radioButton2.setText("To hide all information");
            button.setText("\u0c85\u0ca6\u0cc7 \u0cb0\u0cc0\u0ca4\u0cbf");
            // Both listeners get (rdbut2, rdbut1). Checking rdbut1 clears rdbut2, and checking
            // rdbut2 clears rdbut1, so at most one option is on. Both can still be off when the
            // dialog opens.
            radioButton.setOnCheckedChangeListener(new NoYesRadioListener(radioButton2, radioButton));
            radioButton2.setOnCheckedChangeListener(new YesNoRadioListener(radioButton2, radioButton));
            button2.setOnClickListener(new ToggleDismissListener(profileFragment, dialog));
            // Cancel receives the fragment and dialog; send also receives both radios so it can
            // see which option is set.
            button.setOnClickListener(new DndDialogClickListener(profileFragment, radioButton, radioButton2, dialog));
            dialog.show();
        }
    }
}
