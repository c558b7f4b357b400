/*
 * Opens the terms dialog from the registration screen. It first clears the activity's checkbox,
 * and then requires a network connection. The dialog loads the terms page in a WebView, shows its
 * own checkbox, and wires the send button to close it. On close, DismissSyncListener copies the
 * dialog checkbox back, so acceptance must be given inside the dialog each time it opens.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import sytaria.num_reg;

public final class TermsClickListener implements View.OnClickListener {
    public final num_reg registrationActivity;

    public TermsClickListener(num_reg registrationActivity) {
        this.registrationActivity = registrationActivity;
    }

    @Override
    public final void onClick(View view) {
        num_reg registrationActivity = this.registrationActivity;
        // Cleared before the network check, so even an offline tap withdraws any earlier
        // acceptance.
        registrationActivity.tc_chcek.setChecked(false);
        if (!app.listeners.AppUtils.isNetworkAvailable(registrationActivity)) {
            app.listeners.AppUtils.showMessage(registrationActivity, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ");
            return;
        }
        Dialog dialog = new Dialog(registrationActivity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.info_dia1);
        Button button = dialog.findViewById(R.id.btnSend);
        CardView cards = dialog.findViewById(brinoria.diya_library.R.id.cancel_card);
        CardView cardp = dialog.findViewById(R.id.ok_card);
        WebView webview = dialog.findViewById(R.id.webb);
        LinearLayout ll = dialog.findViewById(R.id.bottom_lay);
        androidx.appcompat.widget.AppCompatTextView tv = dialog.findViewById(R.id.textView1);
        tv.setVisibility(View.GONE);
        // The bottom layout starts hidden and is passed to WebLoadClient along with the activity.
        ll.setVisibility(View.GONE);
        AppCompatCheckBox tcheck = dialog.findViewById(R.id.tc_chcek);
        tcheck.setVisibility(View.VISIBLE);
        webview.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
        webview.setWebViewClient(new WebLoadClient(registrationActivity, ll));
        cards.setCardBackgroundColor(app.listeners.AppUtils.getThemeColor(registrationActivity));
        cardp.setCardBackgroundColor(app.listeners.AppUtils.getThemeColor(registrationActivity));
        webview.loadUrl("https://calendar.example/kannadacalendar/kannada_service/terms_conditions.php");
        button.setOnClickListener(new DismissDialogListener2(dialog));
        // Fires on every dismissal, including the send button and the back key, and copies
        // whatever the dialog checkbox shows at that moment.
        dialog.setOnDismissListener(new DismissSyncListener(registrationActivity, tcheck));
        // Not shown while the activity is finishing, since a dialog on a closing window can fail
        // to attach.
        if (!registrationActivity.isFinishing()) {
            dialog.show();
        }
    }
}
