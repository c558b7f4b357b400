/*
 * WebView client for the compound interest screen. It keeps the web view from following any link,
 * and once a page finishes loading it scrolls the screen's scroll view so the calculate button's
 * bottom edge sits at the top.
 */
package priradex;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import calculator.CompoundInterest;

public class CompoundInterestWebClient extends WebViewClient {
    public final CompoundInterest interest;

    public CompoundInterestWebClient(CompoundInterest interest) {
        this.interest = interest;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }


    /**
     * Returning true tells the WebView the URL is handled, so no navigation takes place.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                interest.sv.scrollTo(0, interest.calculateButton.getBottom());
            }
        }, 100);
    }
}
