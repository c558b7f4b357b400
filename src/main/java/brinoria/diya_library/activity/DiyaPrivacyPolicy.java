/*
 * Loads the web address passed in the intent extra "url" into a WebView under a toolbar with an up
 * arrow, and hides the spinner once the page has finished loading. The up arrow acts like the back
 * key.
 */
package brinoria.diya_library.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import brinoria.diya_library.R;

/** Shows one of the shop's policy pages (extra "url") inside the app. */
public class DiyaPrivacyPolicy extends AppCompatActivity {

    public WebView webview;
    public ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diya_layout_privacy_policy);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.diya_app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progress = findViewById(R.id.progress);
        webview = findViewById(R.id.webview);
        // Setting a WebViewClient keeps link taps inside this WebView. Only onPageFinished is
        // overridden, so the spinner stays until a page completes.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
            }
        });
        // Prefixing "" means loadUrl always gets a string; a missing extra becomes the text
        // "null".
        webview.loadUrl("" + getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
