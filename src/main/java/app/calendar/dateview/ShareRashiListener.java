/*
 * Builds the share text for the horoscope screen from the fragment's detail HTML and the value
 * saved under the "rasii2" preference. It then hands that text to AppUtils.shareText with the
 * fragment's activity.
 */
package app.calendar.dateview;

import android.text.Html;
import android.view.View;

import app.listeners.AppUtils;

public final class ShareRashiListener implements View.OnClickListener {
    public final HoroscopeFragment horoscopeFragment;

    public ShareRashiListener(HoroscopeFragment horoscopeFragment) {
        this.horoscopeFragment = horoscopeFragment;
    }

    @Override
    public void onClick(View v) {
        String shareText;
        // A null detail becomes an empty string so the message still builds; otherwise
        // Html.fromHtml drops the markup and keeps only the visible text.
        String string1 = horoscopeFragment.detail != null ? Html.fromHtml(horoscopeFragment.detail).toString() : "";

        // The message is laid out as fixed text and a link, then the preference value, a fixed
        // word and the detail text, and finally a closing fixed line and the same link again.
        shareText = "\u0cae\u0cbe\u0ca6\u0cb0\u0cbf \u0caa\u0c82\u0c9a\u0cbe\u0c82\u0c97 \u0c85\u0cb5\u0cb0\u0cbf\u0c82\u0ca6 \u0cb9\u0c95\u0ccd\u0c95\u0cc1\u0c97\u0cb3\u0ca8\u0ccd\u0ca8\u0cc1 \u0c95\u0cbe\u0caf\u0ccd\u0ca6\u0cbf\u0cb0\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cbf\u0ca6\u0cc6. \u0caa\u0ccd\u0cb0\u0cca\u0cb8\u0cc6\u0cb8\u0cb0\u0ccd \u0ca1\u0ccc\u0ca8\u0ccd\u200d\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf!\n\n"
                + "https://links.example/rasi-share"
                + "\n\n"
                + horoscopeFragment.prefHelper.getString(horoscopeFragment.getActivity(), "rasii2") + " \u0cb0\u0cbe\u0cb6\u0cbf " + string1
                + " \n" + "\u0cae\u0cbe\u0ca6\u0cb0\u0cbf \u0caa\u0c82\u0c9a\u0cbe\u0c82\u0c97 \u0c85\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cc0\u0cb5\u0cc1 \u0c86\u0c82\u0ca1\u0ccd\u0cb0\u0cbe\u0caf\u0cbf\u0ca1\u0ccd \u0cab\u0ccb\u0ca8\u0ccd \u0cae\u0cc1\u0c96\u0cbe\u0c82\u0ca4\u0cb0 \u0c89\u0c9a\u0cbf\u0ca4\u0cb5\u0cbe\u0c97\u0cbf \u0ca1\u0ccc\u0ca8\u0ccd\u200d\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\u0c95\u0cca\u0cb3\u0ccd\u0cb3\u0cb2\u0cc1 \u0c95\u0cc6\u0cb3\u0c97\u0cbf\u0ca8 \u0cb2\u0cbf\u0c82\u0c95\u0ccd \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf  \n" + "https://links.example/rasi-share";

        AppUtils.shareText(horoscopeFragment.getActivity(), shareText);
    }
}
