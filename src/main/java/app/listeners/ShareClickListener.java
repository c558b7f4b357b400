/*
 * Copy handler for ST_Activity that puts the current item on the clipboard as plain text and
 * confirms with a toast; it does nothing while message is null.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Html;
import android.view.View;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

public final class ShareClickListener implements View.OnClickListener {
    public final ST_Activity activity;

    public ShareClickListener(ST_Activity st_Activity) {
        this.activity = st_Activity;
    }

    @Override
    public final void onClick(View view) {
        ST_Activity st_Activity = this.activity;
        if (st_Activity.message != null) {
            // Html.fromHtml strips the message's markup; the copied text is a fixed header, the
            // title, a newline, the plain message and a fixed footer, in that order.
            String obj = Html.fromHtml(st_Activity.message).toString();
            String concat3 = TextUtil.concat3("ಸ್ಯಾಂಪಲ್ ಆಪ್ ಅವರಿಂದ ಹಕ್ಕುಗಳನ್ನು ಕಾಯ್ದಿರಿಸಲಾಗಿದೆ. ಪ್ರೊಸೆಸರ್ ಡೌನ್\u200dಲೋಡ್ ಮಾಡಿ \n https://app.example/download\n\n", TextUtil.appendThree(new StringBuilder(), st_Activity.titleText, "\n", obj), " \nಸ್ಯಾಂಪಲ್ ಆಪ್ ಅನ್ನು ನೀವು ಆಂಡ್ರಾಯಿಡ್ ಫೋನ್ ಮುಖಾಂತರ ಉಚಿತವಾಗಿ ಡೌನ್\u200dಲೋಡ್ ಮಾಡಿಕೊಳ್ಳಲು ಕೆಳಗಿನ ಲಿಂಕ್ ಕ್ಲಿಕ್ ಮಾಡಿ  https://app.example/download");
            ((ClipboardManager) st_Activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text label", concat3));
            AppUtils.showToast(st_Activity, "ಸಮಾಚಾರ ಕಾಪಿ ಮಾಡಲಾಗಿದೆ");
        }
    }
}
