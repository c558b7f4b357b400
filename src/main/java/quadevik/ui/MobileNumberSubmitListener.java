/*
 * Validates a submitted mobile number and asks the user to confirm it. The number goes into
 * sessionToken, the keyboard is hidden, and a network check follows. An empty entry or one not
 * exactly 10 characters long shows the error label. A valid entry opens a dialog quoting the
 * number, with a continue option handled by OtpSendClickListener and an edit option that only
 * dismisses the dialog.
 */
package quadevik.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.brinoria.pdf_store.MainActivity;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class MobileNumberSubmitListener implements View.OnClickListener {
    public final MainActivity activity;

    public MobileNumberSubmitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // sessionToken is overwritten before validation, so invalid input also replaces its
        // previous value.
        activity.sessionToken=  activity.mobileNumberEdit.getText().toString();
        ((InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(activity.mobileNumberEdit.getWindowToken(),0);
        if (CommonUtils.isNetworkAvailable(activity)) {
            if (!TextUtils.isEmpty(activity.sessionToken)) {
                System.out.println(TextUtil.createBuilderOf("moile num length==").
                        append(activity.sessionToken.length()).toString());
                // Only the character count is checked, so any 10-character text passes, including
                // one with spaces or letters.
                if (activity.sessionToken.length()==10) {
                    final Dialog dialog = new Dialog(activity, android.R.style.
                            Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                    dialog.setContentView(R.layout.nodate_dia2_pdf);
                    // With outside taps and back both disabled, the dialog closes only through its
                    // two text buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    TextView con_text = dialog.findViewById(R.id.text_no);
                    TextView edit_text = dialog.findViewById(R.id.text_yes);
                    AppCompatTextView head_text = dialog.findViewById(R.id.text_head);
                    AppCompatTextView content_text = dialog.findViewById(R.id.text_content);
                    con_text.setText(activity.getResources().getString(R.string.con_txt_pdf));
                    edit_text.setText(activity.getResources().getString(R.string.edit_txt_pdf));
                    head_text.setText(activity.getResources().getString(R.string.head_text_pdf));
                    head_text.setVisibility(View.GONE);
                    // The message quotes the number in red and underlined, and repeats the two
                    // button labels in blue so the text matches the buttons beside it.
                    content_text.setText(Html.fromHtml(activity.getResources().
                            getString(R.string.dia_one_pdf)+" <font color=red><u>"+
                            activity.sessionToken + "</u></font> "+activity.getResources().
                            getString(R.string.dia_mid_pdf)+" <font color=blue> "+
                            activity.getResources().getString(R.string.con_txt_pdf)
                            +"</font> "+activity.getResources().
                            getString(R.string.dia_mid_1_pdf)+" <font color=blue> "+
                            activity.getResources().getString(R.string.edit_txt_pdf)
                            +" </font> "+activity.getResources().getString(R.string.dia_end_pdf)));
                    con_text.setOnClickListener(new OtpSendClickListener(activity,dialog));
                    edit_text.setOnClickListener(new DismissDialogListener(dialog));
                    dialog.show();
                }
                else {
                    // The error label shown here stays visible until HideSearchTouchListener hides
                    // it on the next touch.
                    activity.mobileNumberError.setVisibility(View.VISIBLE);
                }
            }
            else{
                activity.mobileNumberError.setVisibility(View.VISIBLE);
            }
        } else {
            CommonUtils.showToast(activity,activity.getResources()
                    .getString(R.string.no_network_pdf));
        }
    }
}
