/*
 * Shows one notice passed in the intent extras: the title goes into the themed header and the
 * message is either loaded as a web page or wrapped in a small HTML page in the WebView. Unless
 * the "add_remove" preference is set, onCreate starts an Ad Manager interstitial load whose
 * AdLoadCallback stores the ad in interstitialAd for the close path. Back press and the close
 * button both end in StActivityClickListener. Tapped links never navigate inside the WebView; they
 * are handed to AppUtils.openLink, and only when a network is available. onResume shows or hides
 * the banner area each time the screen returns.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import app.listeners.AppUtils;
import app.listeners.DismissDialogRunnable2;
import app.listeners.PrefsHelper;
import app.listeners.ST1AdCloseCallback;
import app.listeners.StActivityClickListener;

/**
 * Shows a promotion or app-install notice (push types "ins" and "ap"). Unlike ST_Activity the
 * notice is not stored, so there is nothing to save; links open outside the app.
 */
public class ST_Activity1 extends AppCompatActivity {

    public static final int defaultValue = 0;

    public String title, message;
    public int noticeId;
    public WebView webView;
    public LinearLayout adsLayout;
    public RelativeLayout adContainer;
    public AppCompatButton closeButton;
    public PrefsHelper sharedPreference;
    /**
     * Stays null until AdLoadCallback.onAdLoaded sets it, and stays null for good when
     * "add_remove" is set or the load fails.
     */
    public AdManagerInterstitialAd interstitialAd = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_lay1);
        sharedPreference = new PrefsHelper();

        // The Ad Manager interstitial is shown when the notice is closed (StActivityClickListener).
        if (!sharedPreference.getBooleanDefaultFalse(this, "add_remove")) {
            // The load is asynchronous; the result arrives later in AdLoadCallback, so the notice
            // is usable before any ad exists.
            AdManagerInterstitialAd.load(this, "AD_MANAGER_INTERSTITIAL_AD_UNIT_ID", new AdManagerAdRequest.Builder().build(), new AdLoadCallback(this));
        }

        Bundle bundle = getIntent().getExtras();
        // Without extras, title and message stay null and noticeId stays 0; a null title shows as
        // empty text in the header.
        if (bundle != null) {
            noticeId = bundle.getInt("idd");
            title = bundle.getString("title");
            message = bundle.getString("message");
            // Bundle.getInt gives 0 when "Noti_add" is absent, so that case stores 0.
            sharedPreference.putInt(getApplicationContext(), "Noti_add", bundle.getInt("Noti_add"));
        }

        webView = findViewById(R.id.web);
        adsLayout = findViewById(R.id.ads_lay);
        adContainer = findViewById(R.id.adLayoutMain);
        TextView textTitle = findViewById(R.id.sticky);
        textTitle.setText(title);
        textTitle.setBackgroundColor(AppUtils.getThemeColor(this));

        // JavaScript is on for both branches below, both a page loaded by URL and the inline HTML.
        webView.getSettings().setJavaScriptEnabled(true);
        // Sets 20px body text and declares a font face from the app's assets for the inline HTML
        // branch.
        String head = "<!DOCTYPE html> <html><head>" +
                "<style> body { font-size:20px; } </style>" +
                "<style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style>" +
                " </head> <body ><br>";
        // As in ST_Activity: a message that starts with "http" is loaded as a page, anything else
        // is shown as HTML.
        if (message != null && message.length() > 4 && message.substring(0, 4).equals("http")) {
            webView.loadUrl(message);
        } else {
            // The message is wrapped between the head and closing tags; for example "<b>Hi</b>"
            // becomes the head, then "<br><b>Hi</b><br></body></html>".
            webView.loadDataWithBaseURL("", head + message + "<br></body></html>", "text/html", "utf-8", null);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    // A loading dialog opens for every page start; any exception while creating or
                    // showing it is ignored, so the page still loads.
                    AppUtils.createLoadingDialog(ST_Activity1.this, "\u0cb2\u0ccb\u0ca1\u0cbf\u0c82\u0c97\u0ccd-\u0c95\u0cbe\u0caf\u0cc1\u0cb5\u0cc1\u0ca6\u0cc1...", true).show();
                } catch (Exception ignored) {
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismisses the dialog held in AppUtils.progressDialog, posting the runnable to
                // the UI thread.
                runOnUiThread(new DismissDialogRunnable2(AppUtils.progressDialog));
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Without a network a toast is shown and true is returned, so the WebView does not
                // follow the link either.
                if (!AppUtils.isNetworkAvailable(ST_Activity1.this)) {
                    AppUtils.showToast(ST_Activity1.this, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
                    return true;
                }
                try {
                    // True is returned in every case, so a tapped link is opened only through
                    // AppUtils.openLink; a failure there is only logged.
                    AppUtils.openLink(ST_Activity1.this, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new StActivityClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the banner area follows the current ad state after returning
        // to the screen.
        if (AppUtils.canShowAds(this)) {
            adContainer.setVisibility(View.VISIBLE);
            Main_open.loadAds(adsLayout);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /** Back closes the notice the same way as its close button. */
    @Override
    public void onBackPressed() {
        closeButton.performClick();
    }

    /** Keeps the loaded interstitial; when it is dismissed the notice closes (ST1AdCloseCallback). */
    public static class AdLoadCallback extends AdManagerInterstitialAdLoadCallback {
        public final ST_Activity1 activity;

        public AdLoadCallback(ST_Activity1 activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(AdManagerInterstitialAd ad) {
            // Kept on the activity so the close path can show it later.
            activity.interstitialAd = ad;
            // The dismissal callback is given this load callback, whose activity field leads back
            // to the notice.
            ad.setFullScreenContentCallback(new ST1AdCloseCallback(this));
        }
    }
}
