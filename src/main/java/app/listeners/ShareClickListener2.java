/*
 * Builds a share list for the notification shown in ST_Activity. The HTML message becomes plain
 * text and is joined to the title with a newline. The result is offered to each app that can
 * handle a plain-text send intent, listed in a dialog. Nothing happens when the activity has no
 * message.
 */
package app.listeners;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

public final class ShareClickListener2 implements android.view.View.OnClickListener {
        public final ST_Activity activity;

        public ShareClickListener2(ST_Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(android.view.View v) {
            ST_Activity a = this.activity;
            String msg = a.message;
            android.text.Spanned sp;
            if (msg != null) {
                // fromHtml parses the markup, and toString keeps only the visible text.
                sp = android.text.Html.fromHtml(msg);
                String user_text4 = sp.toString();
                StringBuilder sb = new StringBuilder();
                String u = a.titleText;
                String us = TextUtil.appendThree(sb, u, "\n", user_text4);
                android.app.Dialog dialog1 = new android.app.Dialog(a, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog1.setContentView(R.layout.share_dialog);
                android.widget.ListView lv = dialog1.findViewById(R.id.share_list);
                java.util.List<?> l = new java.util.ArrayList<>();
                // This intent only finds the apps that accept ACTION_SEND with text/plain. The
                // text actually shared is us, which goes to ShareAppItemClickListener.
                android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_SEND, null);
                i.putExtra(android.content.Intent.EXTRA_TEXT, "This is my text to send.");
                i.setType("text/plain");
                a.resolveInfos = a.getPackageManager().queryIntentActivities(i, 0);
                // With no result list, the dialog still opens but has no adapter and no item click
                // handling.
                if (a.resolveInfos != null) {
                    android.widget.ListAdapter adapter = new ShareAppAdapter(a, a.packageManager, a.resolveInfos);
                    lv.setAdapter(adapter);
                    lv.setOnItemClickListener(new ShareAppItemClickListener(a, us, dialog1));
                }
                dialog1.show();
            }
        }
    }
