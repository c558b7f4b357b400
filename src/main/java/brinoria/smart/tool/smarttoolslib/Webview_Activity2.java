/*
 * Shows one web page whose title and address arrive as the "title" and "message" extras, with
 * JavaScript and DOM storage enabled. Links to the site's own pages load inside the view, while
 * any other link goes to AppUtils.openUrl. A loading dialog is shown when each page starts and
 * dismissed when it finishes, except for the title "Blood Donor". Back steps through the web
 * history first, then finishes the screen and, depending on "Main_Daily_Click", also starts
 * MainActivity.
 */
package brinoria.smart.tool.smarttoolslib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import smart.tools.lib.helpers.AdHelper;
import smart.tools.lib.helpers.AppUtils;

public class Webview_Activity2 extends AppCompatActivity {
	public AdHelper prefs;
	public String title, url;
	public WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_lay2);
		prefs = new AdHelper();
		webView = (WebView) findViewById(R.id.web);

		LinearLayout adsLay = findViewById(R.id.ads_lay);

		// Without extras both title and url stay null; the title check in the page hooks then
		// throws inside its try block, so no loading dialog is shown or dismissed.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			title = extras.getString("title");
			url = extras.getString("message");
		}


		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());

		// Returning true consumes every long press, so the WebView's own long-press handling, such
		// as text selection, never runs.
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				return true;
			}
		});


		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				try {
					// Any exception here, including a dialog that was never created, is swallowed,
					// so the page still finishes normally.
					if (!title.equals("Blood Donor")) {
						AppUtils.loadingDialog.dismiss();
					}
				} catch (Exception e) {
				}
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				try {
					if (!title.equals("Blood Donor")) {
						AppUtils.createLoadingDialog(Webview_Activity2.this, "Loading ... Wait a Moment...", true).show();
					}
				} catch (Exception e) {
				}
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Own pages stay in this view; any other link is handed off
				if (url.contains("https://toolsite.example/") || url.contains("https://www.toolsite.example/")) {
					view.loadUrl(url);
					return true;
				}try {
					AppUtils.openUrl(Webview_Activity2.this, url);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Both branches return true, so the view never follows a link by itself; a failure
				// to hand a link off is only logged.
				return true;
			}
		});

		if (prefs.getBoolean(this, ("add_remove")) == false) {
			prefs.getInt(this, ("Main_Daily_Click"));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on its down event and so never reaches the superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					if (webView.canGoBack()) {
						webView.goBack();
					} else {
						// When the history is exhausted, a stored 1 under "Webview_Activity_add"
						// is reset to 0. Both branches then finish, and a nonzero
						// "Main_Daily_Click" also starts MainActivity afresh.
						if (prefs.getInt(this, "Webview_Activity_add") == 1) {
							prefs.putInt(this, "Webview_Activity_add",0);
							if (prefs.getInt(this, ("Main_Daily_Click")) == 0) {
								finish();
							}else {
								Intent a=new Intent(this,MainActivity.class);
								finish();
								startActivity(a);

							}
						}else {
							if (prefs.getInt(this, ("Main_Daily_Click")) == 0) {
								finish();
							}else{
								Intent a=new Intent(this,MainActivity.class);
								finish();
								startActivity(a);

							}}
					}
					return true;
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (prefs.getBoolean(this, ("add_remove")) == false) {
			prefs.getInt(this, ("Main_Daily_Click"));
		}
	}
}
