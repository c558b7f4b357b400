/*
 * Opens the URL from the launching intent's data in a WebView when it is an HTTPS page on one of
 * the app's own hosts; otherwise it passes the URL to AppUtils.openLink and finishes. Inside the
 * view, links to own pages load in place and other links leave through openLink, with a cancelable
 * loading dialog shown as each page starts. The back key closes the screen and starts Main_open.
 */
package sytaria;

import app.profile.NoOpLongClickListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppUtils;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class Preview_progi1 extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.web_lay2);
        WebView webView = (WebView) findViewById(R.id.web);
        getIntent().getAction();
        getIntent().getDataString();
        // The intent must carry a data URI, because toString is called on it below.
        Uri data = getIntent().getData();
        webView.getSettings().setJavaScriptEnabled(true);
        String startUrl = data.toString();
        // For an outside URL the view is still configured below, even though the activity is
        // already finishing.
        if (isOwnPage(startUrl)) {
            webView.loadUrl(startUrl);
        } else {
            try {
                AppUtils.openLink(this, startUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setOnLongClickListener(NoOpLongClickListener.INSTANCE);
        webView.setWebViewClient(new WebViewClient() {

            // Own pages stay in this view; any other link is handed to AppUtils.c.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (isOwnPage(url)) {
                    webView.loadUrl(url);
                    return true;
                }
                try {
                    AppUtils.openLink(Preview_progi1.this, url);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                try {
                    AppUtils.progressDialog.dismiss();
                } catch (Exception unused) {
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                try {
                    // This dialog is cancelable, so the user can dismiss it before the page
                    // finishes.
                    AppUtils.createLoadingDialog(Preview_progi1.this, "ಲೋಡ್ ಆಗುತ್ತಿದೆ ದಯವಿಟ್ಟು ಕಾಯಿರಿ", true).show();
                } catch (Exception unused) {
                }
                super.onPageStarted(webView, url, bitmap);
            }
        });
    }

    /**
     * True only for https, in any letter case, with a host equal to one of three fixed names; e.g.
     * an http address, a subdomain such as m. in front of an allowed host, or a URI with no host
     * all give false.
     */
    private static boolean isOwnPage(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null
                && (host.equalsIgnoreCase("calendar-app.example")
                || host.equalsIgnoreCase("www.calendar-app.example")
                || host.equalsIgnoreCase("calendar-site.example"));
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; back starts Main_open instead of returning to whatever
        // screen opened this one.
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        Intent intent = new Intent(this, Main_open.class);
        finish();
        startActivity(intent);
        return true;
    }
}
