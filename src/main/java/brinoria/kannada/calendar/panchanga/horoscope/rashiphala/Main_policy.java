/*
 * Shows one of four fixed web pages in a WebView, picked by the integer stored under "web_value",
 * and decides where each tapped link goes. onCreate secures the window, clears cache and history,
 * enables JavaScript and loads the page. PolicyWebViewClient then shows a loading indicator when a
 * page starts, dismisses the shared AppUtils.progressDialog when it finishes, and routes every
 * tapped URL. The back key steps back through the WebView history before closing the activity.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppUtils;
import app.listeners.PolicyLongClickListener;
import app.listeners.PrefsHelper;
import app.listeners.ShowLoadingRunnable;
import app.text.util.TextUtil;

public class Main_policy extends AppCompatActivity {

    public WebView webView;

    public static final int DEFAULT_VALUE = 0;
    public PrefsHelper prefs=new PrefsHelper();


    @Override
    public void onBackPressed() {
        // History is cleared in onCreate, so this only steps back through pages opened on this
        // screen; on the first page the activity finishes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps the page off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_main_policy);
        webView = findViewById(R.id.webb);

        webView.clearCache(true);
        webView.clearHistory();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


        // Any value other than 1 to 4, including the default, loads nothing and leaves the WebView
        // blank.
        if (prefs.getInt2(Main_policy.this, "web_value")==1) {
            webView.loadUrl("https://www.maker-site.example/privacy.php");
        } else if (prefs.getInt2(Main_policy.this, "web_value")==2) {
            webView.loadUrl("https://prices-site.example/pertol_price/?city=Bangalore");
        } else if (prefs.getInt2(Main_policy.this, "web_value")==3) {
            webView.loadUrl("https://www.maker-site.example/namtamil/ifsc/?from=kannada_calendar");
        }else if (prefs.getInt2(Main_policy.this, "web_value")==4) {
            webView.loadUrl("https://prices-site.example/pertol_price/gold_silver.php?city=Bangalore");
        }
        webView.setOnLongClickListener(PolicyLongClickListener.INSTANCE);

        webView.setWebViewClient(new PolicyWebViewClient());
    }

    /** Keeps link navigation under this activity's control. */
    public class PolicyWebViewClient extends WebViewClient {
        public final Main_policy activity = Main_policy.this;

            @Override
            public void onPageFinished(WebView view, String url) {

                try {
                    // The dialog is a static field shared with other screens, so it is
                    // null-checked and any error on dismissal is swallowed instead of ending the
                    // page load.
                    if (AppUtils.progressDialog != null) {

                        AppUtils.progressDialog.dismiss();


                    }
                } catch (Exception ignored) {
                }

                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                runOnUiThread(new ShowLoadingRunnable(this));


                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every path through this method returns true, so the WebView never navigates on
                // its own; pages load only through the explicit loadUrl below.
                if (!AppUtils.isNetworkAvailable(Main_policy.this)) {

                    AppUtils.showToast(Main_policy.this, "ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ ");
                    return true;

                }

                TextUtil.printConcat("=====whats up", url, System.out);
                try {
                    if (!url.contains("tel:")) {

                        // Links on the two own sites stay in this WebView; any other non-tel URL
                        // goes to AppUtils.openUrl.
                        if (url.contains("https://www.maker-site.example/") || url.contains("https://prices-site"))
                            view.loadUrl(url);
                        else AppUtils.openUrl(Main_policy.this, url);
                        return true;

                    } else {

                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();


                    // An exception here means the outside handler could not be started; a
                    // message-share link then gets an explanatory toast.
                    if (url.contains("whatsapp://send?")) {

                        AppUtils.showToast(Main_policy.this, "WhatsApp not installed");

                    }

                    return true;

                }

                try {

                    // Only the dialer path falls through to here, so the loading indicator for
                    // this URL is closed before returning.
                    if (AppUtils.progressDialog != null) {

                        AppUtils.progressDialog.dismiss();

                    }

                } catch (Exception ignored) {


                }


                return true;
            }
    }

}
