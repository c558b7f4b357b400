package smart.tools.lib.helpers;

import android.view.View;

import brinoria.smart.tool.smarttoolslib.MainActivity;

/** Open button of the scan result, shown only for a web address: opens it outside the app. */
public class QrOpenListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String text;

    public QrOpenListener(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        String url = text.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        try {
            AppUtils.openUrl(activity, url);
        } catch (Exception e) {
            AppUtils.showToast(activity, "No app can open this link");
        }
    }
}
