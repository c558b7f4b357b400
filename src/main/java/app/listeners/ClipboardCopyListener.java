/*
 * Copies the current notification's title and message to the clipboard as plain text, framed by
 * fixed text before and after, then shows a confirmation toast.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Html;
import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

public final class ClipboardCopyListener implements View.OnClickListener {
    public final notiview_Activity activity;

    @Override
    public final void onClick(View view) {
        // message holds HTML. When it is null, the click does nothing: no copy and no toast.
        String temp = this.activity.message;
        if (temp != null) {
            // Html.fromHtml strips the markup so only the visible text is copied, e.g. "<b>Hi</b>"
            // becomes "Hi".
            String temp2 = Html.fromHtml(temp).toString();
            // "clipboard" is the literal value of Context.CLIPBOARD_SERVICE, which is why the cast
            // to ClipboardManager holds.
            ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService("clipboard");
            // TextUtil.concat3 receives the fixed prefix, then title + newline + stripped message,
            // then the fixed suffix. The label "text label" is not part of the pasted text.
            ClipData clip = ClipData.newPlainText("text label", TextUtil.concat3("\u0cae\u0cbe\u0ca6\u0cb0\u0cbf \u0c95\u0ccd\u0caf\u0cbe\u0cb2\u0cc6\u0c82\u0ca1\u0cb0\u0ccd \u0c85\u0cb5\u0cb0\u0cbf\u0c82\u0ca6 \u0cb9\u0c95\u0ccd\u0c95\u0cc1\u0c97\u0cb3\u0ca8\u0ccd\u0ca8\u0cc1 \u0c95\u0cbe\u0caf\u0ccd\u0ca6\u0cbf\u0cb0\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cbf\u0ca6\u0cc6. \u0caa\u0ccd\u0cb0\u0cca\u0cb8\u0cc6\u0cb8\u0cb0\u0ccd \u0ca1\u0ccc\u0ca8\u0ccd\u200d\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\nhttps://download.example/app\n\n", TextUtil.appendThree(new StringBuilder(), this.activity.title, "\n", temp2), " \n\u0cae\u0cbe\u0ca6\u0cb0\u0cbf \u0c95\u0ccd\u0caf\u0cbe\u0cb2\u0cc6\u0c82\u0ca1\u0cb0\u0ccd \u0c85\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cc0\u0cb5\u0cc1 \u0c86\u0c82\u0ca1\u0ccd\u0cb0\u0cbe\u0caf\u0cbf\u0ca1\u0ccd \u0cab\u0ccb\u0ca8\u0ccd \u0cae\u0cc1\u0c96\u0cbe\u0c82\u0ca4\u0cb0 \u0c89\u0c9a\u0cbf\u0ca4\u0cb5\u0cbe\u0c97\u0cbf \u0ca1\u0ccc\u0ca8\u0ccd\u200d\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\u0c95\u0cca\u0cb3\u0ccd\u0cb3\u0cb2\u0cc1 \u0c95\u0cc6\u0cb3\u0c97\u0cbf\u0ca8 \u0cb2\u0cbf\u0c82\u0c95\u0ccd \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf  https://download.example/app"));
            clipboard.setPrimaryClip(clip);
            AppUtils.showToast(this.activity, "ಈ ಮಾಹಿತಿಯನ್ನು ನಕಲಿಮಾಡಲಾಗಿದೆ");
        }
    }

    public ClipboardCopyListener(notiview_Activity activity2) {
        this.activity = activity2;
    }
}
