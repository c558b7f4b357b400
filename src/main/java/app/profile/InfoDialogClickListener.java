/*
 * Shows an information dialog from the profile fragment when clicked. The dialog's card and header
 * are tinted with the activity's theme color, and its message and button label are set to fixed
 * text. The button gets a DialogDismissListener holding this dialog.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import app.listeners.AppUtils;

public final class InfoDialogClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public InfoDialogClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment f = fragment;
        Dialog dialog = new Dialog(f.getActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.info_dia);
        // Non-cancelable, so back presses and outside touches do not close it, and closing depends
        // on the listener set on its button.
        dialog.setCancelable(false);

        // The casts to AppCompat and CardView types require the info_dia layout to declare these
        // ids with those classes; a mismatch throws ClassCastException when the dialog is built.
        Button btnSend = (AppCompatButton) dialog.findViewById(R.id.btnSend);
        TextView textt = (AppCompatTextView) dialog.findViewById(R.id.textt);
        CardView ok_card = (CardView) dialog.findViewById(R.id.ok_card);
        TextView textView1 = (AppCompatTextView) dialog.findViewById(R.id.textView1);

        // The card and the header both take the same color, read from the fragment's activity.
        ok_card.setCardBackgroundColor(AppUtils.getThemeColor(f.getActivity()));
        textView1.setBackgroundColor(AppUtils.getThemeColor(f.getActivity()));

        textt.setText("\u0ca4\u0cca\u0c82\u0ca6\u0cb0\u0cc6 \u0ca8\u0cc0\u0ca1\u0cac\u0cc7\u0ca1\u0cbf  \u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0cae\u0cbe\u0cb9\u0cbf\u0ca4\u0cbf \u0c85\u0ca5\u0cb5\u0cbe \u0cab\u0ccb\u0ca8\u0ccd \u0cb8\u0c82\u0c96\u0ccd\u0caf\u0cc6\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 2 \u0ca6\u0cbf\u0ca8\u0c97\u0cb3\u0cb5\u0cb0\u0cc6\u0c97\u0cc6 \u0cae\u0cb0\u0cc6\u0cae\u0cbe\u0ca1\u0cac\u0cb9\u0cc1\u0ca6\u0cc1.");
        btnSend.setText("\u0c85\u0ca6\u0cc7 \u0cb0\u0cc0\u0ca4\u0cbf");
        btnSend.setOnClickListener(new DialogDismissListener(dialog));

        dialog.show();
    }
}
