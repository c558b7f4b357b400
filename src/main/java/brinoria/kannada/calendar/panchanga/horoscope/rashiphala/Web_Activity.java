/*
 * Shows one web page from the string in the "title" extra and manages an interstitial ad and the
 * back-key exit around it. onCreate loads the page and installs a WebViewClient that shows a
 * loading dialog on each page start and dismisses it on finish. After each finish it calls
 * showAdIfDue, unless the "add_remove" preference is true. showAdIfDue may load an interstitial
 * into interstitialAd, and onKeyDown checks that field: a loaded ad leads to showExitDialog,
 * otherwise the activity leaves at once. Both the back key and the ad's dismissal leave the same
 * way: finish only, or, when "Main_Daily_Click" is nonzero, also set "open_dia2" and start
 * Main_open.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppUtils;
import app.listeners.DialogDismissClickListener;
import app.listeners.LongClickIgnoreListener;
import app.listeners.PrefsHelper;
import app.listeners.ShowDialogClickListener2;

public class Web_Activity extends AppCompatActivity {

    /**
     * Holds the string from the "title" extra, which onCreate passes to loadUrl as the page
     * address.
     */
    public String pageTitle;

    public WebView webView;

    public LinearLayout adsLayout;

    /**
     * Stays null until showAdIfDue finds the counter at 4, so onKeyDown and onDestroy check for
     * null before using it.
     */
    public InterstitialAd interstitialAd;

    public PrefsHelper prefs;

    /**
     * The "Main_Daily_Click" value meaning the activity leaves by finishing only, without starting
     * Main_open.
     */
    public static final int NONE = 0;

    /**
     * Builds a full-screen translucent exit dialog that neither back nor an outside touch can
     * cancel, so only its two buttons close it. Cancel gets DialogDismissClickListener with the
     * dialog; submit gets ShowDialogClickListener2 with this activity and the dialog.
     */
    public void showExitDialog() {

        final  Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        dialog.setContentView(R.layout.dia_exit_lay);

        dialog.setCanceledOnTouchOutside(false);


        dialog.setCancelable(false);
        RelativeLayout hole_layout = dialog.findViewById(R.id.hole_relay);
        GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.bg_border);
        // The border stroke and the three text backgrounds all use the stored "color_codee";
        // Color.parseColor throws IllegalArgumentException if that string is not a parseable
        // color.
        gradientDrawable.setStroke(4, Color.parseColor(prefs.getString2(this,"color_codee")));

        TextView sub = (TextView) dialog.findViewById(R.id.submit);
        TextView can = (TextView) dialog.findViewById(R.id.cancel);
        TextView text = (TextView) dialog.findViewById(R.id.text);

        hole_layout.setBackground(gradientDrawable);
        text.setBackgroundColor(Color.parseColor(prefs.getString2(this, "color_codee")));
        sub.setBackgroundColor(Color.parseColor(prefs.getString2(this, "color_codee")));
        can.setBackgroundColor(Color.parseColor(prefs.getString2(this, "color_codee")));
        can.setOnClickListener(new DialogDismissClickListener(dialog));
        sub.setOnClickListener(new ShowDialogClickListener2(this, dialog));

        dialog.show();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_lay1);

        prefs = new PrefsHelper();

        // Without extras pageTitle stays null and that null is what loadUrl receives below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pageTitle = extras.getString("title");
        }

        adsLayout = (LinearLayout)findViewById(R.id.ads_lay);
        webView = (WebView) findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(pageTitle);

        webView.setOnLongClickListener(LongClickIgnoreListener.INSTANCE);
        WebViewClient webViewClient = new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                try {
                    // Pairs with the dialog created in onPageStarted. The null check covers the
                    // case where none was created.
                    if (AppUtils.progressDialog != null) AppUtils.progressDialog.dismiss();


                    // The ad check runs after every finished page, not only the first. Any
                    // exception in this block is swallowed, so super.onPageFinished is still
                    // reached.
                    if(!prefs.getBooleanDefaultFalse(Web_Activity.this, "add_remove"))
                    {
                        showAdIfDue();
                    }
                } catch (Exception e) {
                }
                super.onPageFinished(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try{
                    // Each page start creates and shows a new loading dialog; a failure to create
                    // or show it is ignored so loading carries on.
                    AppUtils.createLoadingDialog(Web_Activity.this, "ಲೋಡ್ ಆಗುತ್ತಿದೆ ದಯವಿಟ್ಟು ಕಾಯಿರಿ", Boolean.TRUE).show();
                }catch (Exception e){
                }
                super.onPageStarted(view, url, favicon);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            // Returns true for every link, so the WebView never follows a link itself and only the
            // page loaded in onCreate is shown here. Each URL is handed to AppUtils.openLink; a
            // failure there is only printed.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    AppUtils.openLink(Web_Activity.this, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);

        Main_open.loadAds(adsLayout);
    }

    @Override
    public void onDestroy() {
        // interstitialAd exists only if showAdIfDue created one; destroy releases it before the
        // activity goes away.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * The back key-down is consumed by returning true so default back handling does not also run;
     * other keys go to super. A loaded interstitial leads to showExitDialog whatever
     * "Main_Daily_Click" holds. Without one, the value 0 means finish only; any other value stores
     * 1 in "open_dia2" and starts Main_open.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)){

            if(prefs.getInt2(Web_Activity.this, "Main_Daily_Click") == NONE ) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    showExitDialog();
                } else {
                    finish();
                }
            } else{
                if(interstitialAd != null && interstitialAd.isAdLoaded()){
                    showExitDialog();
                } else{
                    prefs.putInt2(getApplicationContext(), "open_dia2", 1);
                    // finish only marks the activity to close, so starting Main_open right after
                    // it still takes effect.
                    Intent i1 = new Intent(Web_Activity.this, Main_open.class);
                    finish();
                    startActivity(i1);
                }
            }

            return true;
        }
        else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Loads an interstitial once the stored counter reaches 4
    public void showAdIfDue() {
        // Trace: a stored 4 is reset to 0 and an ad load starts; any other value leaves the
        // counter untouched, since this class only reads and resets it. The ad is loaded here but
        // show is not called.
        System.out.println("ad show position : " + prefs.getInt2(Web_Activity.this, "Rasipalan_show_fresh"));
        if(prefs.getInt2(Web_Activity.this, "Rasipalan_show_fresh") == 4) {
            // Reset before loading so a later page finish does not create a second ad while the
            // value would still be 4.
            prefs.putInt2(Web_Activity.this, "Rasipalan_show_fresh", 0);

            //fb
            interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                // Once the ad closes, the counter is reset again and the activity leaves by the
                // same rule as the back key: finish only, or also set "open_dia2" and start
                // Main_open.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback

                    prefs.putInt2(Web_Activity.this, "Rasipalan_show_fresh", 0);

                    if (prefs.getInt2(Web_Activity.this, "Main_Daily_Click") == NONE) {
                        finish();
                    } else {
                        finish();
                        prefs.putInt2(getApplicationContext(), "open_dia2", 1);
                        Intent i1 = new Intent(Web_Activity.this, Main_open.class);
                        startActivity(i1);
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    System.out.println("ad show position : " + "Ad loaded");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };

            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build();

            // Loading is asynchronous, so until it completes onKeyDown sees isAdLoaded as false
            // and exits without the dialog.
            interstitialAd.loadAd(loadAdConfig);
        }
    }


}
