/*
 * Shares text through the app the user taps in a list. The tapped position picks a ResolveInfo
 * from the activity's resolveInfos, and the message is fixed lead text, then shareText, then fixed
 * closing text. The com.whatsapp package gets the message through a send URI. Any other app gets
 * an ACTION_SEND with EXTRA_TEXT, addressed to exactly the chosen activity. The dialog is
 * dismissed after the launch.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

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
        ST_Activity activity = this.activity;
        String shareText = this.shareText;
        Dialog dialog = this.dialog;
        // Position i must follow the order of resolveInfos. An index past its end throws before
        // anything is launched.
        ResolveInfo resolveInfo = activity.resolveInfos.get(i);
        if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
            System.out.println("***********strtitle : " + activity.titleText);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/*");
            // The subject is a fixed title followed by titleText in parentheses.
            intent.putExtra(Intent.EXTRA_SUBJECT, "ಮಾದರಿ ಪಂಚಾಂಗ (" + activity.titleText + ")");
            StringBuilder sb = new StringBuilder();
            sb.append("ಮಾದರಿ ಪಂಚಾಂಗ ಅವರಿಂದ ಹಕ್ಕುಗಳನ್ನು ಕಾಯ್ದಿರಿಸಲಾಗಿದೆ. ಪ್ರೊಸೆಸರ್ ಡೌನ್\u200dಲೋಡ್ ಮಾಡಿ\n https://app.example/download\n\n");
            sb.append(shareText);
            sb.append(" \nಮಾದರಿ ಪಂಚಾಂಗ ಅನ್ನು ನೀವು ಆಂಡ್ರಾಯಿಡ್ ಫೋನ್ ಮುಖಾಂತರ ಉಚಿತವಾಗಿ ಡೌನ್\u200dಲೋಡ್ ಮಾಡಿಕೊಳ್ಳಲು ಕೆಳಗಿನ ಲಿಂಕ್ ಕ್ಲಿಕ್ ಮಾಡಿ  https://app.example/download");
            // ACTION_VIEW replaces the ACTION_SEND set above, so this branch opens the send URI.
            intent.setAction(Intent.ACTION_VIEW);
            // Uri.encode percent-escapes spaces, newlines and non-ASCII letters, so the whole
            // message stays one text query value. setData also clears the type set earlier.
            intent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(sb.toString())));
            intent.setPackage("com.whatsapp");
            activity.startActivity(intent);
        } else {
            System.out.println("***********strtitle : " + activity.titleText);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "ಮಾದರಿ ಪಂಚಾಂಗ (" + activity.titleText + ")");
            StringBuilder sb = new StringBuilder();
            sb.append("ಮಾದರಿ ಪಂಚಾಂಗ ಅವರಿಂದ ಹಕ್ಕುಗಳನ್ನು ಕಾಯ್ದಿರಿಸಲಾಗಿದೆ. ಪ್ರೊಸೆಸರ್ ಡೌನ್\u200dಲೋಡ್ ಮಾಡಿ\n https://app.example/download\n\n");
            sb.append(shareText);
            sb.append(" \nಮಾದರಿ ಪಂಚಾಂಗ ಅನ್ನು ನೀವು ಆಂಡ್ರಾಯಿಡ್ ಫೋನ್ ಮುಖಾಂತರ ಉಚಿತವಾಗಿ ಡೌನ್\u200dಲೋಡ್ ಮಾಡಿಕೊಳ್ಳಲು ಕೆಳಗಿನ ಲಿಂಕ್ ಕ್ಲಿಕ್ ಮಾಡಿ  https://app.example/download");
            intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
            // An explicit component sends the intent straight to the chosen activity instead of
            // opening another chooser.
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            intent.setType("text/*");
            activity.startActivity(intent);
        }
        // Dismissal comes after startActivity, so a launch that throws leaves the dialog open.
        dialog.dismiss();
    }
}
