/*
 * Shares the notification shown in notiview_Activity as plain text. The stored HTML description is
 * converted to text and placed, together with the activity's title, between a fixed Kannada
 * lead-in and a closing line. When no description is present, it shows a short Kannada toast
 * instead of sharing.
 */
package app.listeners;

import android.text.Html;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

public final class NotiShareClickListener implements View.OnClickListener {
    private final notiview_Activity activity;
    public NotiShareClickListener(notiview_Activity activity) { this.activity = activity; }
    @Override public void onClick(View v) {
        String description = activity.message;
        // message stays null until a background load such as FeedbackUpdateThread2 sets it, so
        // this check covers taps that come before the post arrives.
        if (description != null) {
            // Html.fromHtml drops tags and decodes entities, so "<b>a</b> &amp; b" becomes "a &
            // b".
            String text = Html.fromHtml(description).toString();
            // The shared text is the lead-in, a blank line, the title, a newline, the description
            // and then the closing line; a null title appears as the text "null".
            AppUtils.shareText(activity, "\u0c89\u0ca6\u0cbe\u0cb9\u0cb0\u0ca3\u0cc6 \u0c95\u0ccd\u0caf\u0cbe\u0cb2\u0cc6\u0c82\u0ca1\u0cb0\u0ccd \u0c85\u0cb5\u0cb0\u0cbf\u0c82\u0ca6 \u0cb9\u0c95\u0ccd\u0c95\u0cc1\u0c97\u0cb3\u0ca8\u0ccd\u0ca8\u0cc1 \u0c95\u0cbe\u0caf\u0ccd\u0ca6\u0cbf\u0cb0\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cbf\u0ca6\u0cc6. \u0caa\u0ccd\u0cb0\u0cca\u0cb8\u0cc6\u0cb8\u0cb0\u0ccd \u0ca1\u0ccc\u0ca8\u0ccd\u200d\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\nhttps://download.example/app\n\n"
                    + activity.title + "\n" + text
                    + " \n\u0c89\u0ca6\u0cbe\u0cb9\u0cb0\u0ca3\u0cc6 \u0c95\u0ccd\u0caf\u0cbe\u0cb2\u0cc6\u0c82\u0ca1\u0cb0\u0ccd \u0c85\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cc0\u0cb5\u0cc1 \u0c86\u0c82\u0ca1\u0ccd\u0cb0\u0cbe\u0caf\u0cbf\u0ca1\u0ccd \u0cab\u0ccb\u0ca8\u0ccd \u0cae\u0cc1\u0c96\u0cbe\u0c82\u0ca4\u0cb0 \u0c89\u0c9a\u0cbf\u0ca4\u0cb5\u0cbe\u0c97\u0cbf \u0ca1\u0ccc\u0ca8\u0ccd\u200d\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\u0c95\u0cca\u0cb3\u0ccd\u0cb3\u0cb2\u0cc1 \u0c95\u0cc6\u0cb3\u0c97\u0cbf\u0ca8 \u0cb2\u0cbf\u0c82\u0c95\u0ccd \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf  https://download.example/app");
        } else {
            AppUtils.showToast(activity, "\u0ca8\u0c82\u0ca4\u0cb0 \u0cae\u0ca4\u0ccd\u0ca4\u0cc6 \u0caa\u0ccd\u0cb0\u0caf\u0ca4\u0ccd\u0ca8\u0cbf\u0cb8\u0cbf...");
        }
    }
}
