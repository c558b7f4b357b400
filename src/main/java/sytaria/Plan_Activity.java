/*
 * Shows a list of plans as a server page in a WebView inside the shared share_dialog1 layout, with
 * the page type taken from the pref_kannada preference sytaria_type. Each page load opens a
 * loading dialog through AppUtils and closes it when the page finishes, and links in the page are
 * blocked so it cannot navigate away. The page's script reaches the activity through JsBridge,
 * whose close command ends the screen.
 */
package sytaria;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import app.profile.PlanLongClickListener;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppUtils;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class Plan_Activity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both the framework and the support variant are asked to drop the title bar, and both
        // calls have to come before setContentView, since window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_dialog1);
        // A touch outside the window does not finish the activity, so the screen ends through back
        // or the page's close command.
        setFinishOnTouchOutside(false);
        TextView textView = (TextView) findViewById(R.id.tit_txt);
        ListView listView = (ListView) findViewById(R.id.share_list);
        final WebView webView = (WebView) findViewById(R.id.web_lay);
        textView.setBackgroundColor(AppUtils.getThemeColor(this));
        textView.setText("Plans");
        textView.setGravity(Gravity.CENTER);
        // The shared dialog layout keeps its list and title hidden, so only the WebView shows.
        listView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.setOnLongClickListener(PlanLongClickListener.instance);
        webView.getSettings().setJavaScriptEnabled(true);
        // Scale 1 together with overview mode and a wide viewport starts the page zoomed out to
        // fit its full width on screen.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The page script sees JsBridge as the global object Android, e.g.
        // Android.showToast('close', '', '').
        webView.addJavascriptInterface(new JsBridge(this), "Android");
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        // With the clearCache above, every open fetches the plan page fresh.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // If sytaria_type was never saved, the request ends in type= with an empty value.
        webView.loadUrl("https://calendar-app.example/kannadacalendar/kannada_service/api/viewplan.php?type=" + getSharedPreferences("pref_kannada", MODE_PRIVATE).getString("sytaria_type", ""));
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true cancels every navigation the page starts, so tapped links do
                // nothing; the loadUrl call above does not pass through this method.
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                try {
                    // Dismisses the dialog opened in onPageStarted through the shared static
                    // AppUtils.progressDialog; the exception is swallowed when there is no dialog
                    // to dismiss.
                    AppUtils.progressDialog.dismiss();
                } catch (Exception unused) {
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                try {
                    AppUtils.createLoadingDialog(Plan_Activity.this, "ಲೋಡ್ ಆಗುತ್ತಿದೆ ದಯವಿಟ್ಟು ಕಾಯಿರಿ", false).show();
                } catch (Exception unused) {
                }
                super.onPageStarted(webView, url, bitmap);
            }
        });
    }

    // Called from the plan page's script; closes this screen on "close".
    public class JsBridge {
        public JsBridge(Plan_Activity planActivity) {
        }

        @JavascriptInterface
        public void showToast(String command, String arg2, String arg3) {
            System.out.println("response : " + command + " - " + arg2 + " - " + arg3);
            if (command.toLowerCase().equals("close")) {
                Plan_Activity.this.finish();
            }
        }
    }
}
