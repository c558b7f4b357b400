package app.profile;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import sytaria.num_reg;

/**
 * Client of the terms page in num_reg's terms dialog: the accept bar (bottom_lay) appears once
 * the page has loaded.
 */
public final class WebLoadClient extends WebViewClient {
    public final num_reg activity;
    public final LinearLayout bottomLayout;

    public WebLoadClient(num_reg activity, LinearLayout bottomLayout) {
        this.activity = activity;
        this.bottomLayout = bottomLayout;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        bottomLayout.setVisibility(android.view.View.VISIBLE);
    }
}
