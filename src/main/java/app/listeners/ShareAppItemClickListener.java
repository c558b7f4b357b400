package app.listeners;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

/**
 * Shares shareText through the app the user picked. The click position must index the same
 * resolveInfos list the dialog shows.
 */
public final class ShareAppItemClickListener implements AdapterView.OnItemClickListener {
    public final ST_Activity activity;
    public final String shareText;
    public final Dialog dialog;

    public ShareAppItemClickListener(ST_Activity sT_Activity, String str, Dialog dialog) {
        this.activity = sT_Activity;
        this.shareText = str;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ST_Activity sT_Activity = this.activity;
        String str = this.shareText;
        Dialog dialog = this.dialog;
        ResolveInfo resolveInfo = sT_Activity.resolveInfos.get(i);
        // One package gets a VIEW intent carrying the message in its URI and pinned to that
        // package. Every other target gets a SEND intent aimed at its exact activity.
        if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
            System.out.println("***********strtitle : " + sT_Activity.titleText);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "ಮಾದರಿ ಪಂಚಾಂಗ (" + sT_Activity.titleText + ")");
            // Both branches build the same body: a fixed header, then shareText, then a fixed
            // footer. Edit them together.
            StringBuilder sb = new StringBuilder();
            sb.append("ಮಾದರಿ ಪಂಚಾಂಗ ಅವರಿಂದ ಹಕ್ಕುಗಳನ್ನು ಕಾಯ್ದಿರಿಸಲಾಗಿದೆ. ಪ್ರೊಸೆಸರ್ ಡೌನ್\u200dಲೋಡ್ ಮಾಡಿ\n https://app.example/download\n\n");
            sb.append(str);
            sb.append(" \nಮಾದರಿ ಪಂಚಾಂಗ ಅನ್ನು ನೀವು ಆಂಡ್ರಾಯಿಡ್ ಫೋನ್ ಮುಖಾಂತರ ಉಚಿತವಾಗಿ ಡೌನ್\u200dಲೋಡ್ ಮಾಡಿಕೊಳ್ಳಲು ಕೆಳಗಿನ ಲಿಂಕ್ ಕ್ಲಿಕ್ ಮಾಡಿ  https://app.example/download");
            // This replaces the SEND action set above. The message travels only in the URI data,
            // not in EXTRA_TEXT.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(sb.toString())));
            intent.setPackage("com.whatsapp");
            sT_Activity.startActivity(intent);
        } else {
            System.out.println("***********strtitle : " + sT_Activity.titleText);
            Intent intent2 = new Intent();
            intent2.setAction(Intent.ACTION_SEND);
            intent2.putExtra(Intent.EXTRA_SUBJECT, "ಮಾದರಿ ಪಂಚಾಂಗ (" + sT_Activity.titleText + ")");
            StringBuilder sb2 = new StringBuilder();
            sb2.append("ಮಾದರಿ ಪಂಚಾಂಗ ಅವರಿಂದ ಹಕ್ಕುಗಳನ್ನು ಕಾಯ್ದಿರಿಸಲಾಗಿದೆ. ಪ್ರೊಸೆಸರ್ ಡೌನ್\u200dಲೋಡ್ ಮಾಡಿ\n https://app.example/download\n\n");
            sb2.append(str);
            sb2.append(" \nಮಾದರಿ ಪಂಚಾಂಗ ಅನ್ನು ನೀವು ಆಂಡ್ರಾಯಿಡ್ ಫೋನ್ ಮುಖಾಂತರ ಉಚಿತವಾಗಿ ಡೌನ್\u200dಲೋಡ್ ಮಾಡಿಕೊಳ್ಳಲು ಕೆಳಗಿನ ಲಿಂಕ್ ಕ್ಲಿಕ್ ಮಾಡಿ  https://app.example/download");
            intent2.putExtra(Intent.EXTRA_TEXT, sb2.toString());
            // Targeting the resolved component skips the system chooser, since the pick was
            // already made in this dialog.
            intent2.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            intent2.setType("text/*");
            sT_Activity.startActivity(intent2);
        }
        // Runs after either share starts. An ActivityNotFoundException from startActivity would
        // skip it.
        dialog.dismiss();
    }
}
