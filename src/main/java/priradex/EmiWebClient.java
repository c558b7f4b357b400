/*
 * WebView client for the EMI screen. Link taps never navigate, and after a page loads the scroll
 * view moves so the calculate button's bottom edge sits at the top.
 */
package priradex;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import calculator.EMICalulcation;

public class EmiWebClient extends WebViewClient {
    public final EMICalulcation calculation;

    public EmiWebClient(EMICalulcation calculation) {
        this.calculation = calculation;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }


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
        // The scroll waits 100 ms on a handler of the calling main thread, so the loaded content
        // can lay out before the button's position is read.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                calculation.scrollView.scrollTo(0, calculation.calculateButton.getBottom());
            }
        }, 100);
    }
}
