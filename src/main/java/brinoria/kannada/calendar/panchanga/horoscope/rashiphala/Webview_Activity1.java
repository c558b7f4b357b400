/*
 * Shows either an inline HTML table or a web page, and on create decides whether to load an
 * interstitial for the exit flow. onCreate counts opens in the "category_others_global" preference
 * and loads an interstitial into interstitialAd when the count reaches 4. It then reads the
 * "title" and "message" extras and fills the WebView according to the stored "fess_title". A
 * WebViewClient shows a loading dialog per page start and dismisses it on finish. It keeps links
 * containing the app's host inside the view and sends the rest to AppUtils.openLink. The back key
 * first walks the WebView history, then offers showExitDialog when an ad is available, or leaves
 * directly.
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

import com.facebook.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import app.listeners.AppUtils;
import app.listeners.DialogDismissClickListener2;
import app.listeners.PrefsHelper;
import app.listeners.WebviewAdDialogClickListener;
import app.listeners.WebviewInterstitialAdListener;
import app.listeners.WebviewLongClickListener;

public class Webview_Activity1 extends AppCompatActivity {

    public PrefsHelper prefs;
    /**
     * pageUrl comes from the "message" extra and is loaded whenever the stored "fess_title" does
     * not select the inline table.
     */
    public String pageTitle,pageUrl;
    public WebView webView;

    public LinearLayout adsLayout;

    public InterstitialAd interstitialAd;

    /**
     * onKeyDown treats any non-null value here as an available ad, with no loaded check.
     */
    public AdManagerInterstitialAd admobInterstitial;


    public static final int NONE = 0;


    /**
     * Full-screen translucent dialog that back and outside touches cannot cancel, tinted with
     * "color_codee". Cancel goes to DialogDismissClickListener2 and submit to
     * WebviewAdDialogClickListener, with this activity and the dialog.
     */
    public void showExitDialog(){

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        dialog.setContentView(R.layout.dia_exit_lay);

        dialog.setCanceledOnTouchOutside(false);


        dialog.setCancelable(false);
        RelativeLayout hole_layout = dialog.findViewById(R.id.hole_relay);
        GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.bg_border);
        // Color.parseColor throws IllegalArgumentException if the stored "color_codee" is not a
        // parseable color, and the same value is parsed four times below.
        gradientDrawable.setStroke(4, Color.parseColor(prefs.getString2(this,"color_codee")));

        TextView sub = (TextView) dialog.findViewById(R.id.submit);
        TextView can = (TextView) dialog.findViewById(R.id.cancel);
        TextView text = (TextView) dialog.findViewById(R.id.text);

        hole_layout.setBackground(gradientDrawable);
        text.setBackgroundColor(Color.parseColor(prefs.getString2(this, "color_codee")));
        sub.setBackgroundColor(Color.parseColor(prefs.getString2(this, "color_codee")));
        can.setBackgroundColor(Color.parseColor(prefs.getString2(this, "color_codee")));
        can.setOnClickListener(new DialogDismissClickListener2(dialog));
        sub.setOnClickListener(new WebviewAdDialogClickListener(this,dialog));


        dialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_lay2);

        prefs = new PrefsHelper();

        webView = (WebView)findViewById(R.id.web);
        adsLayout = (LinearLayout)findViewById(R.id.ads_lay);

        Main_open.loadAds(adsLayout);

        System.out.println("ad show position : " + prefs.getInt2(Webview_Activity1.this, "category_others_global"));
        // Trace from 0: opens one to four store 1, 2, 3 and 4, and the fifth open finds 4, resets
        // to 0 and loads an interstitial. A load therefore starts on every fifth open. The test is
        // an exact match, so only the value 4 triggers it.
        if(prefs.getInt2(Webview_Activity1.this, "category_others_global") == 4){
            prefs.putInt2(Webview_Activity1.this, "category_others_global",0);

            //fb
            interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

            // The listener receives this activity. The load result arrives later, so onKeyDown's
            // isAdLoaded check stays false until loading completes.
            com.facebook.ads.InterstitialAdListener interstitialAdListener = new WebviewInterstitialAdListener(this);

            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build();

            interstitialAd.loadAd(loadAdConfig);
        }else{
            prefs.putInt2(Webview_Activity1.this, "category_others_global", prefs.getInt2(Webview_Activity1.this, "category_others_global")+1);
        }

        // Without extras both pageTitle and pageUrl stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pageTitle = extras.getString("title");
            pageUrl = extras.getString("message");

        }

        webView.setOnLongClickListener(WebviewLongClickListener.instance);

        webView.getSettings().setJavaScriptEnabled(true);
        String summary = " <!DOCTYPE html>"+
                "                <html>"+
                "                <head>"+
                "                <style>"+
                "                table {"+
                "                    border-collapse: collapse;"+
                "                    width: 85%;"+
                "                align : center"+
                "                }"+
                "                td, th {"+
                "                    border: 2px solid "+prefs.getString2(Webview_Activity1.this, "color_codee")+";"+
                "                    text-align: center;"+
                "                                }"+
                "                </style>"+
                "                </head>"+
                "                <body><br><br> <font color = '"+prefs.getString2(Webview_Activity1.this, "color_codee")+"'><center><b>ನವರತ್ನಗಳು<br>(ಯಾವ ನಕ್ಷತ್ರದವರು ಯಾವ ನವರತ್ನಗಳು ಧರಿಸಬೇಕು)</b></center><br><br></font>"+
                "                <table align='center'>"+
                "                  <tr>"+
                "                    <td width='55px' height='50px' ><img src=file:///android_asset/img_one.png height=50, width=50><br><b>ವೈಢೂರ್ಯ</b></td>"+
                "                    <td width='55px' height='50px'><img src=file:///android_asset/img_two.png height=50, width=50><br><b>ಪುಷ್ಯರಾಗ</b></td>"+
                "                    <td width='55px' height='50px'><img src=file:///android_asset/img_three.png height=50, width=50><br><b>ಪಚ್ಚೆ</b></td>" +
                "                                     </tr>"+
                "                  <tr>"+
                "                    <td width='55px' height='50px' >ಅಶ್ವಿನಿ</td>"+
                "                    <td width='55px' height='50px'>ಪುನರ್ವಸು</td>"+
                "                    <td width='55px' height='50px'>ಆಶ್ಲೇಷ</td>" +
                "                                     </tr>"+
                "                   <tr>"+
                "                    <td width='55px' height='50px' >ಮಖ</td>"+
                "                    <td width='55px' height='50px'>ವಿಶಾಖ</td>"+
                "                    <td width='55px' height='50px'>ರೇವತಿ</td>" +
                "                                     </tr><tr>"+
                "                    <td width='55px' height='50px' >ಮೂಲ</td>"+
                "                    <td width='55px' height='50px'>ಪೂರ್ವಭಾಧ್ರ</td>"+
                "                    <td width='55px' height='50px'>ಜೇಷ್ಠ</td>" +
                "                                     </tr>  <tr>"+
                "                    <td width='55px' height='50px' colspan='3'><b></b></td>"+
                "                  </tr>"+

                "                   <tr>"+
                "                    <td width='55px' height='50px' ><img src=file:///android_asset/img_four.png height=50, width=50><br><b>ನೀಲ</b></td>"+
                "                    <td width='55px' height='50px'><img src=file:///android_asset/img_five.png height=50, width=50><br><b>ಕೆಂಪು</b></td>"+
                "                    <td width='55px' height='50px'><img src=file:///android_asset/img_six.png height=50, width=50><br><b>ವಜ್ರ</b></td>" +
                "                                     </tr>"+
                "                  <tr>"+
                "                    <td width='55px' height='50px' >ಪುಷ್ಯ</td>"+
                "                    <td width='55px' height='50px'>ಕೃತಿಕೆ</td>"+
                "                    <td width='55px' height='50px'>ಭರಣಿ</td>" +
                "                                     </tr>"+
                "                   <tr>"+
                "                    <td width='55px' height='50px' >ಉತ್ತರಭಾಧ್ರ</td>"+
                "                    <td width='55px' height='50px'>ಉತ್ತರ</td>"+
                "                    <td width='55px' height='50px'>ಪುಬ್ಬ</td>" +
                "                                     </tr><tr>"+
                "                    <td width='55px' height='50px' >ಅನುರಾಧ</td>"+
                "                    <td width='55px' height='50px'>ಉತ್ತರಾಷಾಡ</td>"+
                "                    <td width='55px' height='50px'>ಪೂರ್ವಾಷಾಡ</td>" +
                "                                     </tr> <tr>" +
                     " <tr>"+
                "                    <td width='55px' height='50px' colspan='3'><b></b></td>"+
                "                  </tr>" +
                "                    <td width='55px' height='50px' ><img src=file:///android_asset/img_seven.png height=50, width=50><br><b>ಗೋಮೇಧಿಕ </b></td>"+
                "                    <td width='55px' height='50px'><img src=file:///android_asset/img_eight.png height=50, width=50><br><b>ಹವಳ</b></td>"+
                "                    <td width='55px' height='50px'><img src=file:///android_asset/img_nine.png height=50, width=50><br><b>ಮುತ್ತು</b></td>" +
                "                                     </tr>"+
                "                  <tr>"+
                "                    <td width='55px' height='50px' >ಅರಿದ್ರ</td>"+
                "                    <td width='55px' height='50px'>ಮೃಗಶಿರ</td>"+
                "                    <td width='55px' height='50px'>ರೋಹಿಣಿ</td>" +
                "                                     </tr>"+
                "                   <tr>"+
                "                    <td width='55px' height='50px' >ಸ್ವಾತಿ</td>"+
                "                    <td width='55px' height='50px'>ಚಿತ್ತಾ</td>"+
                "                    <td width='55px' height='50px'>ಶ್ರವಣ</td>" +
                "                                     </tr><tr>"+
                "                    <td width='55px' height='50px' >ಶತಭಿಷ</td>"+
                "                    <td width='55px' height='50px'>ಧನಿಷ್ಟ</td>"+
                "                    <td width='55px' height='50px'>ಹಸ್ತ</td>" +
                "                                     </tr>" +
                "                                                                 </table>"+
                "                </body>"+
                "                </html>";
        // Only a stored "fess_title" exactly equal to this string shows the inline table; any
        // other value loads pageUrl from the extras.
        if (prefs.getString2(Webview_Activity1.this, "fess_title").equals("ನವರತ್ನಗಳು")){
            webView.loadDataWithBaseURL("", summary, "text/html", "utf-8", null);
        }else {
            webView.loadUrl(pageUrl);
        }
        WebViewClient webViewClient = new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                try{
                        // If AppUtils.progressDialog is null, the resulting exception lands in the
                        // empty catch, so super.onPageFinished still runs.
                        AppUtils.progressDialog.dismiss();
                }catch(Exception e){

                }
                super.onPageFinished(view, url);
            }
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                try{
                    // A new loading dialog is shown for every page start, including links kept in
                    // the view by shouldOverrideUrlLoading.
                    AppUtils.createLoadingDialog(Webview_Activity1.this, "ಲೋಡಿಂಗ್-ಕಾಯುವುದು...", Boolean.TRUE).show();
                }catch (Exception e){
                }
                super.onPageStarted(view, url, favicon);
            }
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
            // Returns true in both branches, so the WebView's default navigation never runs, and
            // in-host links are loaded explicitly with view.loadUrl. The test uses contains, so
            // the host text anywhere in the URL, for example in a query string, keeps the link
            // here.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links of the app's own site stay in this WebView, others open outside
                if(url.contains("https://app-host.example/")){
                    view.loadUrl(url);
                }else{
                    try{
                        AppUtils.openLink(Webview_Activity1.this, url);
                    }
                    catch(Exception e){
                        e.printStackTrace();
                    } }
                return true;
            } };

        webView.setWebViewClient(webViewClient);

    }
    @Override
    public void onDestroy() {
        // interstitialAd exists only when the fifth-open branch of onCreate ran; destroy releases
        // it before the activity goes away.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The back key-down is consumed by returning true in every branch; other keys go to super.
     * With history, goBack moves one page back and the activity stays. Without history, && binds
     * tighter than ||, so the dialog shows when interstitialAd is non-null and loaded, or when
     * admobInterstitial is merely non-null. Otherwise a "Main_Daily_Click" of 0 means finish only,
     * and any other value stores 1 in "open_dia2" and starts Main_open.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)){
            if(webView.canGoBack()){
                webView.goBack();
            }else {
                if (prefs.getInt2(Webview_Activity1.this, "Main_Daily_Click") == NONE) {
                    if (interstitialAd != null && interstitialAd.isAdLoaded() || admobInterstitial != null) {
                        showExitDialog();
                    } else {
                        finish();
                    }

                } else {
                    if (interstitialAd != null && interstitialAd.isAdLoaded() || admobInterstitial != null) {
                        showExitDialog();
                    } else {
                        prefs.putInt2(getApplicationContext(), "open_dia2", 1);
                        Intent i1 = new Intent(Webview_Activity1.this, Main_open.class);
                        finish();
                        startActivity(i1);
                    }
                }
            }

            return true;
        }
        else{
            return super.onKeyDown(keyCode, event);
        }
    }

}
