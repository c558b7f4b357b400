/*
 * Shares an HTML text supplied at construction. On click, Html.fromHtml strips the markup, and the
 * result is placed between a fixed header with a link and a fixed footer ending in the same link.
 * The assembled text is then passed to AppUtils.shareText with the article fragment's activity.
 */
package app.calendar.dateview;

import android.text.Html;
import android.view.View;

import app.listeners.AppUtils;

public final class ShareTextListener implements View.OnClickListener {
    public final ArticleFragment fragment;
    /**
     * Kept as given and converted only on click, and the fragment's activity is likewise looked up
     * at click time rather than when the listener is built.
     */
    public final String text;

    public ShareTextListener(ArticleFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        String shareText = "\u0cae\u0cbe\u0ca6\u0cb0\u0cbf \u0caa\u0c82\u0c9a\u0cbe\u0c82\u0c97 \u0c85\u0cb5\u0cb0\u0cbf\u0c82\u0ca6 \u0cb9\u0c95\u0ccd\u0c95\u0cc1\u0c97\u0cb3\u0ca8\u0ccd\u0ca8\u0cc1 \u0c95\u0cbe\u0caf\u0ccd\u0ca6\u0cbf\u0cb0\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cbf\u0ca6\u0cc6. \u0caa\u0ccd\u0cb0\u0cca\u0cb8\u0cc6\u0cb8\u0cb0\u0ccd \u0ca1\u0ccc\u0ca8\u0ccd\u200d\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\nhttps://links.example/app-share\n\n"
                + Html.fromHtml(text).toString()
                + " \n\u0cae\u0cbe\u0ca6\u0cb0\u0cbf \u0caa\u0c82\u0c9a\u0cbe\u0c82\u0c97 \u0c85\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cc0\u0cb5\u0cc1 \u0c86\u0c82\u0ca1\u0ccd\u0cb0\u0cbe\u0caf\u0cbf\u0ca1\u0ccd \u0cab\u0ccb\u0ca8\u0ccd \u0cae\u0cc1\u0c96\u0cbe\u0c82\u0ca4\u0cb0 \u0c89\u0c9a\u0cbf\u0ca4\u0cb5\u0cbe\u0c97\u0cbf \u0ca1\u0ccc\u0ca8\u0ccd\u200d\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\u0c95\u0cca\u0cb3\u0ccd\u0cb3\u0cb2\u0cc1 \u0c95\u0cc6\u0cb3\u0c97\u0cbf\u0ca8 \u0cb2\u0cbf\u0c82\u0c95\u0ccd \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf  https://links.example/app-share";
        AppUtils.shareText(fragment.getActivity(), shareText);
    }
}
