/*
 * Shows one notification message full screen and marks its row in the noti_cal table as closed.
 * The launching intent supplies the id, title, message and a "Noti_add" flag. onCreate loads the
 * message into a WebView, as a page when it starts with "http" and as HTML otherwise, and hands
 * every link the page follows to app routes or an outside viewer. Save, copy, share and close
 * buttons each get a listener built with this activity, so those listeners can reach its public
 * fields. Unless the "add_remove" preference is set, interstitials load in onCreate and a banner
 * attaches in onResume. onBackPressed and the interstitial dismiss callback both use the
 * "Noti_add" preference to choose between finishing and reopening Main_open.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import app.listeners.AppUtils;
import app.listeners.ConsumeLongClickListener;
import app.listeners.AdDismissClickListener;
import app.listeners.DismissDialogClickListener2;
import app.listeners.FavoriteToggleClickListener;
import app.listeners.NotiAdClickListener;
import app.listeners.PrefsHelper;
import app.listeners.ReminderClickListener;
import app.listeners.STAdLoadCallback;
import app.listeners.ShareClickListener;
import app.listeners.ShareClickListener2;
import app.listeners.StDialogDismissListener;

import brinoria.diya_library.DiyaSharedPreference;
import brinoria.diya_library.UseMe;
import brinoria.diya_library.activity.DiyaActivitySplashScreen;

public class ST_Activity extends AppCompatActivity {

    /**
     * title and message come from the intent extras; titleText starts empty, so the title view and
     * the saved-row lookup get an empty string when there are no extras.
     */
    public String title, message, titleText = "";
    /**
     * Row id in noti_cal that onCreate marks as closed; it stays 0 when the intent has no extras
     * or no "idd" key.
     */
    public int noticeId;
    public FloatingActionButton saveFab;
    /**
     * myDb ("myDB") holds the noti_cal and notify_mark tables, and savedDb ("myDB1") holds
     * notify_saved.
     */
    public SQLiteDatabase myDb, savedDb;
    public WebView webView;
    public String tableName = "noti_cal";
    public LinearLayout adsLayout;
    public RelativeLayout adContainer;
    public AppCompatButton closeButton;
    public PackageManager packageManager;
    public List<ResolveInfo> resolveInfos;
    /**
     * Copy of the "Noti_add" extra; onCreate also writes it to preferences, where onBackPressed
     * and the dismiss callback read it.
     */
    public int notiAddFlag;
    public PrefsHelper prefs;
    /**
     * Ad Manager interstitial; whenever it is non-null, onBackPressed shows it instead of leaving
     * the screen.
     */
    public AdManagerInterstitialAd rewardedAd = null;
    /**
     * Audience Network interstitial, created only on the counter path in onCreate and released in
     * onDestroy.
     */
    public InterstitialAd interstitialAd = null;
    public static final int defaultMode = 0;

    /**
     * Renders a bold, anti-aliased label into a bitmap cropped tightly to the text, for use as a
     * floating action button icon.
     */
    public static Bitmap createTextBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        Typeface typeFace = Typeface.create(paint.getTypeface(), Typeface.BOLD);
        paint.setTypeface(typeFace);
        // ascent() is negative, so negating it gives the distance from the top to the baseline;
        // e.g. ascent -18.5 and descent 4.9 give baseline 18.5 and height (int) 23.4 = 23.
        float baseline = -paint.ascent();
        int width = (int) (paint.measureText(text) + 0.0f);
        int height = (int) (baseline + paint.descent() + 0.0f);
        // text must be non-empty, because createBitmap rejects a width of 0.
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_lay);
        prefs = new PrefsHelper();

        myDb = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        savedDb = openOrCreateDatabase("myDB1", MODE_PRIVATE, null);

        packageManager = getPackageManager();

        // When "add_remove" is true, no interstitial is loaded here and onResume skips the banner
        // as well.
        if (!prefs.getBooleanDefaultFalse(ST_Activity.this, "add_remove")) {

            System.out.println("Ins noti ad count : " + prefs.getInt2(ST_Activity.this, "Noti_content_show"));
            // Facebook interstitial when the counter is 0 or 3, otherwise the Ad Manager interstitial
            if (prefs.getInt2(ST_Activity.this, "Noti_content_show") == 0 || prefs.getInt2(ST_Activity.this, "Noti_content_show") == 3) {
                // Starting from 0, successive opens take the counter 0→1 (Audience Network), 1→2
                // and 2→3 (Ad Manager), then 3→1 (Audience Network) again, so the Audience Network
                // ad comes first and then on every third open.
                prefs.putInt2(ST_Activity.this, "Noti_content_show", 1);
                interstitialAd = new InterstitialAd(ST_Activity.this, "FB_INTERSTITIAL_PLACEMENT_ID");
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    // Only the dismissal is handled. With "Noti_add" at 1 it clears that flag,
                    // sets "open_dia2" and replaces this screen with Main_open; otherwise it just
                    // finishes. This matches the no-ad exit path in onBackPressed.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        if (prefs.getInt2(getApplicationContext(), "Noti_add") == 1) {
                            prefs.putInt2(getApplicationContext(), "Noti_add", 0);
                            prefs.putInt2(getApplicationContext(), "open_dia2", 1);
                            Intent intent = new Intent(ST_Activity.this, Main_open.class);
                            finish();
                            startActivity(intent);
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                // The load only fetches the ad; nothing here shows it, and onBackPressed opens the
                // exit dialog once isAdLoaded() is true.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            } else {
                prefs.putInt2(ST_Activity.this, "Noti_content_show", prefs.getInt2(ST_Activity.this, "Noti_content_show") + 1);
                AdManagerAdRequest.Builder adRequestBuilder = new AdManagerAdRequest.Builder();
                AdManagerAdRequest adRequest = adRequestBuilder.build();
                AdManagerInterstitialAd.load(ST_Activity.this, "AD_MANAGER_INTERSTITIAL_AD_UNIT_ID", adRequest, new STAdLoadCallback(ST_Activity.this));
            }
        }
        //noti_cal
        myDb.execSQL("CREATE TABLE IF NOT EXISTS " + tableName
                + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");

        // notify_mark stores bare notification ids under its own autoincrement uid.
        myDb.execSQL("CREATE TABLE IF NOT EXISTS " + "notify_mark"
                + " (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer);");

        // notify_saved rows are matched by title and message text, not by id, in the lookup below.
        savedDb.execSQL("CREATE TABLE IF NOT EXISTS " + "notify_saved"
                + " (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer,title VARCHAR,message VARCHAR);");

        webView = findViewById(R.id.web);

        NestedScrollView nested_scroll_view = findViewById(R.id.scrool);

        adsLayout = findViewById(R.id.ads_lay);
        adContainer = findViewById(R.id.adLayoutMain);

        Bundle bundle = getIntent().getExtras();

        // Bundle.getInt returns 0 for a missing key, so an absent "Noti_add" counts the same as a
        // normal open.
        if (bundle != null) {
            int id = bundle.getInt("idd");
            int notiAddFlag = bundle.getInt("Noti_add");
            title = bundle.getString("title");
            message = bundle.getString("message");
            this.noticeId = id;
            this.notiAddFlag = notiAddFlag;
            // Saved to application-level preferences so callbacks created later in the activity's
            // life read the same flag.
            prefs.putInt2(getApplicationContext(), "Noti_add", this.notiAddFlag);
            titleText = title;
        }

        saveFab = findViewById(R.id.fab);

        // A shared listener that consumes long clicks, so the WebView's own long-press handling
        // does not run.
        webView.setOnLongClickListener((ConsumeLongClickListener.INSTANCE));
        TextView textTitle = findViewById(R.id.sticky);
        textTitle.setText(titleText);

        AppBarLayout appbar = findViewById(R.id.appbar);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);

        // Seeds a default colour when none is stored, so Color.parseColor in showExitDialog never
        // gets an empty value.
        if (prefs.getString2(ST_Activity.this, "color_codee").length() == 0) {
            prefs.putString2(ST_Activity.this, "color_codee", "#295FAA");
        }
        textTitle.setBackgroundColor(AppUtils.getThemeColor(ST_Activity.this));
        appbar.setBackgroundColor(AppUtils.getThemeColor(ST_Activity.this));
        collapsingToolbarLayout.setContentScrimColor(AppUtils.getThemeColor(ST_Activity.this));
        webView.getSettings().setJavaScriptEnabled(true);
        // Wraps the message in a page that registers the bundled asset font and sets a 20px body
        // and table size.
        String head = "<!DOCTYPE html> <html><head>" +
                "<style> body { font-size:20px; } table { font-size:20px; <font face='bamini' > }</style>" +
                "<style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style>" +
                " </head> <body ><br>";

        String FinalUnicode = head + message + "<br></body></html>";

        if (message != null) {

            if (message.length() > 4 && message.substring(0, 4).equals("http")) {
                webView.loadUrl(message);
            } else {
                webView.loadDataWithBaseURL("", FinalUnicode, "text/html", "utf-8", null);
            }
        } else {
            webView.loadDataWithBaseURL("", FinalUnicode, "text/html", "utf-8", null);
        }

        // Paired callbacks: onPageStarted shows a loading dialog and onPageFinished dismisses
        // AppUtils.progressDialog. Any exception from either is swallowed, so the page load
        // carries on.
        webView.setWebViewClient(new WebViewClient() {
            @Override

            public void onPageFinished(WebView view, String url) {
                try {
                    AppUtils.progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                super.onPageFinished(view, url);
            }

            @Override

            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

            }

            @Override

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    AppUtils.createLoadingDialog(ST_Activity.this, "\u0cb2\u0ccb\u0ca1\u0cbf\u0c82\u0c97\u0ccd-\u0c95\u0cbe\u0caf\u0cc1\u0cb5\u0cc1\u0ca6\u0cc1...", true).show();
                } catch (Exception ignored) {
                }
                super.onPageStarted(view, url, favicon);
            }

            // Always returns true, so the WebView never navigates itself. With no network a toast
            // is shown and nothing opens. The exact shop root and index.php links go to the shop
            // splash screen, and single-product.php goes to the product screen. Every other link,
            // inside or outside the shop domain, goes to AppUtils.openLink.
            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String urll) {

                if(!AppUtils.isNetworkAvailable(ST_Activity.this)){

                    AppUtils.showToast(ST_Activity.this,"\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");

                    return true;
                }

                try {

                    if (urll.startsWith("https://shop.example/")) {

                        if (urll.equals("https://shop.example/")) {

                            if(!AppUtils.isNetworkAvailable(ST_Activity.this)){

                                AppUtils.showToast(ST_Activity.this,"\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");

                                return true;
                            }

                            // Each shop route calls UseMe.insertValues before launching the shop
                            // library's screens.
                            UseMe.insertValues(ST_Activity.this);
                            Intent j = new Intent(ST_Activity.this, DiyaActivitySplashScreen.class);
                            j.putExtra("activity_from", "home");
                            startActivity(j);

                        } else if (urll.contains("single-product.php")) {

                            if(!AppUtils.isNetworkAvailable(ST_Activity.this)){

                                AppUtils.showToast(ST_Activity.this,"\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");

                                return true;
                            }

                            try {
                                UseMe.insertValues(ST_Activity.this);
                                UseMe.openProducts(ST_Activity.this, urll, false);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (urll.contains("index.php")) {

                            if(!AppUtils.isNetworkAvailable(ST_Activity.this)){

                                AppUtils.showToast(ST_Activity.this,"\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");

                                return true;
                            }

                            UseMe.insertValues(ST_Activity.this);
                            // The index.php link is stored as "deeplink_url" before the splash
                            // screen starts, so it can be read from that preference later.
                            new DiyaSharedPreference().putString(ST_Activity.this, "deeplink_url", urll);
                            Intent j = new Intent(ST_Activity.this, DiyaActivitySplashScreen.class);
                            j.putExtra("activity_from", "home");
                            startActivity(j);

                        } else {

                            AppUtils.openLink(ST_Activity.this, urll);

                        }
                    } else {
                        AppUtils.openLink(ST_Activity.this, urll);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;

            }

        });

        closeButton = findViewById(R.id.btn_close);

        // The close button gets a ReminderClickListener built with this activity.
        closeButton.setOnClickListener(new ReminderClickListener(ST_Activity.this));


        Cursor cc = null;

        try {
            // String.valueOf turns a null title or message into the text "null", so both bind
            // arguments are always non-null strings.
            cc = savedDb.rawQuery("select * from notify_saved where  title = ? and message = ?", new String[]{String.valueOf(titleText), String.valueOf(message)});

            // The icon shows one of two escaped labels, depending on whether a saved row with this
            // title and message already exists.
            if (cc.getCount() == 0) {
                saveFab.setImageBitmap(ST_Activity.createTextBitmap("\u0cb8\u0cc7\u0cb5\u0ccd", getResources().getDimension(R.dimen.txt_25), Color.WHITE));
            } else {
                saveFab.setImageBitmap(ST_Activity.createTextBitmap("\u0ca4\u0cca\u0cb2\u0c97\u0cbf\u0cb8\u0cbf", getResources().getDimension(R.dimen.txt_25), Color.WHITE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally, so the cursor is released even when the query or the bitmap call
            // throws.
            if (cc != null) {
                cc.close();
            }
        }

        saveFab.setOnClickListener(new FavoriteToggleClickListener(ST_Activity.this));

        FloatingActionButton share_whatsapp = findViewById(R.id.fab_share_whatsapp);

        FloatingActionButton share = findViewById(R.id.fab_share);
        {
            FloatingActionButton copy = findViewById(R.id.fab_copy);
            // Copy and share get their own listener classes built with this activity; only the
            // third share button is handled inline below.
            copy.setImageBitmap(ST_Activity.createTextBitmap("\u0c95\u0cbe\u0caa\u0cbf", getResources().getDimension(R.dimen.txt_25), Color.WHITE));

            copy.setOnClickListener(new ShareClickListener(ST_Activity.this));
            share.setOnClickListener(new ShareClickListener2(ST_Activity.this));

            share_whatsapp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // With no message there is nothing to share, so the click does nothing.
                    if (message == null) {
                        return;
                    }
                    // Html.fromHtml strips the markup, so the shared text is plain.
                    String messageSMS = (Html.fromHtml(message)).toString();


                    String shareBody = "" + titleText + "\n" + messageSMS;

                    // Literal % signs are escaped before decoding, so URLDecoder.decode does not
                    // read them as escape sequences and throw.
                    final String mes = ("Sample App \u0c85\u0cb5\u0cb0\u0cbf\u0c82\u0ca6 \u0cb9\u0c95\u0ccd\u0c95\u0cc1\u0c97\u0cb3\u0ca8\u0ccd\u0ca8\u0cc1 \u0c95\u0cbe\u0caf\u0ccd\u0ca6\u0cbf\u0cb0\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cbf\u0ca6\u0cc6. \u0caa\u0ccd\u0cb0\u0cca\u0cb8\u0cc6\u0cb8\u0cb0\u0ccd \u0ca1\u0ccc\u0ca8\u0ccd\u200d\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf \n https://app.example/download\n\n" + shareBody + " \nSample App \u0c85\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cc0\u0cb5\u0cc1 \u0c86\u0c82\u0ca1\u0ccd\u0cb0\u0cbe\u0caf\u0cbf\u0ca1\u0ccd \u0cab\u0ccb\u0ca8\u0ccd \u0cae\u0cc1\u0c96\u0cbe\u0c82\u0ca4\u0cb0 \u0c89\u0c9a\u0cbf\u0ca4\u0cb5\u0cbe\u0c97\u0cbf \u0ca1\u0ccc\u0ca8\u0ccd\u200d\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\u0c95\u0cca\u0cb3\u0ccd\u0cb3\u0cb2\u0cc1 \u0c95\u0cc6\u0cb3\u0c97\u0cbf\u0ca8 \u0cb2\u0cbf\u0c82\u0c95\u0ccd \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf  https://app.example/download").replaceAll("%", "%25");

                    try {

                        // After decoding, % is re-escaped first and then &, + and #. This order
                        // keeps the new %26, %2B and %23 from being escaped twice, and stops those
                        // characters from breaking the text= query parameter.
                        String url = URLDecoder.decode(mes, "UTF-8").replaceAll("%", "%25").
                                replaceAll("&", "%26").
                                replaceAll("\\+", "%2B").
                                replaceAll("#", "%23");

                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_SEND);
                        i.setType("text/*");
                        i.putExtra(Intent.EXTRA_SUBJECT, titleText);

                        Uri uri = Uri.parse("whatsapp://send?text=" + url);

                        // The second setAction replaces ACTION_SEND, so the final intent is
                        // ACTION_VIEW on the send URI, limited to the package named in setPackage.
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(uri);
                        i.setPackage("com.whatsapp");
                        startActivity(i);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (android.content.ActivityNotFoundException ex) {

                        String dd = (Html.fromHtml(message)).toString();

                        AppUtils.copyToClipboard(ST_Activity.this, "Sample App \u0c85\u0cb5\u0cb0\u0cbf\u0c82\u0ca6 \u0cb9\u0c95\u0ccd\u0c95\u0cc1\u0c97\u0cb3\u0ca8\u0ccd\u0ca8\u0cc1 \u0c95\u0cbe\u0caf\u0ccd\u0ca6\u0cbf\u0cb0\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cbf\u0ca6\u0cc6. \u0caa\u0ccd\u0cb0\u0cca\u0cb8\u0cc6\u0cb8\u0cb0\u0ccd \u0ca1\u0ccc\u0ca8\u0ccd\u200d\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf \n https://app.example/download\n\n" + titleText + "\n" + shareBody + " \nSample App \u0c85\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cc0\u0cb5\u0cc1 \u0c86\u0c82\u0ca1\u0ccd\u0cb0\u0cbe\u0caf\u0cbf\u0ca1\u0ccd \u0cab\u0ccb\u0ca8\u0ccd \u0cae\u0cc1\u0c96\u0cbe\u0c82\u0ca4\u0cb0 \u0c89\u0c9a\u0cbf\u0ca4\u0cb5\u0cbe\u0c97\u0cbf \u0ca1\u0ccc\u0ca8\u0ccd\u200d\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\u0c95\u0cca\u0cb3\u0ccd\u0cb3\u0cb2\u0cc1 \u0c95\u0cc6\u0cb3\u0c97\u0cbf\u0ca8 \u0cb2\u0cbf\u0c82\u0c95\u0ccd \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf  https://app.example/download");

                    }
                }
            });
        }
        // Marks this notification as closed. It runs at the end of onCreate, after all views and
        // listeners are set up.
        myDb.execSQL("update " + tableName + " set isclose='1' where id='" + (noticeId) + "'");

    }

    @Override
    public void onDestroy() {
        // Releases the Audience Network ad object when one was created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner is shown only when ads are not removed and a network is available; with ads
        // removed, the container keeps its layout visibility.
        if (!prefs.getBooleanDefaultFalse(ST_Activity.this, "add_remove")) {
            if (AppUtils.isNetworkAvailable(ST_Activity.this)) {

                adContainer.setVisibility(View.VISIBLE);
                // Main_open.adView is shared across screens, so a banner is loaded only when none
                // exists yet, and the existing one is attached otherwise.
                if (Main_open.adView == null) {
                    System.out.println("noti_adview : null noti_frag");
                    Main_open.loadAdView(ST_Activity.this, "FB_BANNER_PLACEMENT_ID");
                    Main_open.addAdToLayout(adsLayout);
                } else {
                    Main_open.addAdToLayout(adsLayout);
                    System.out.println("noti_adview : value stactivity");
                }
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Never calls super, so the screen closes only through finish(), the Main_open redirect, or
     * flows started by the ad or the exit dialog. A ready Ad Manager ad comes first, then the exit
     * dialog when the Audience Network ad has loaded, and otherwise a direct exit.
     */
    @Override
    public void onBackPressed() {

        if (prefs.getInt2(ST_Activity.this, "Noti_add") == 1) {
            if (rewardedAd != null) {
                rewardedAd.show(ST_Activity.this);

            } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                showExitDialog();

            } else {
                // Same exit as the interstitial dismiss callback: clear "Noti_add", set
                // "open_dia2", then replace this screen with Main_open.
                prefs.putInt2(getApplicationContext(), "Noti_add", 0);
                prefs.putInt2(getApplicationContext(), "open_dia2", 1);
                Intent intent = new Intent(ST_Activity.this, Main_open.class);
                finish();
                startActivity(intent);
            }
        } else {

            if (rewardedAd != null) {
                rewardedAd.show(ST_Activity.this);
            } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                showExitDialog();
            } else {
                finish();
            }
        }
    }

    /**
     * Builds a non-cancellable information dialog in the theme colour. Its send button gets a
     * NotiAdClickListener given the dialog, and its cancel button gets a listener that dismisses
     * it.
     */
    public void showInfoDialog() {

        final Dialog d = new Dialog(ST_Activity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        d.setContentView(R.layout.info_dia);
        d.setCancelable(false);

        final CardView btnInfoCancel = d.findViewById(R.id.cancel_card);
        final AppCompatButton btnsend = d.findViewById(R.id.btnSend);
        final AppCompatButton btncancel = d.findViewById(R.id.btncancel);

        final AppCompatTextView tv = d.findViewById(R.id.textt);

        btnInfoCancel.setVisibility(View.VISIBLE);

        final CardView btnInfoOk = d.findViewById(R.id.ok_card);
        final AppCompatTextView tv1 = d.findViewById(R.id.textView1);

        btnInfoCancel.setCardBackgroundColor(AppUtils.getThemeColor(ST_Activity.this));
        btnInfoOk.setCardBackgroundColor(AppUtils.getThemeColor(ST_Activity.this));
        tv1.setBackgroundColor(AppUtils.getThemeColor(ST_Activity.this));

        btnsend.setText("\u0ca8\u0cbf\u0cb7\u0ccd\u0c95\u0ccd\u0cb0\u0cae\u0ca3\u0cc6 ");
        btncancel.setText("\u0cae\u0cc1\u0c82\u0ca6\u0cc1\u0cb5\u0cb0\u0cc6\u0caf\u0cc1\u0cb5\u0cc1\u0ca6\u0cc1");

        String details = "\u0c88 \u0cb8\u0cae\u0cbe\u0c9a\u0cbe\u0cb0\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0cb8\u0cc7\u0cb5\u0ccd \u0cae\u0cbe\u0ca1\u0cb2\u0cbe\u0c97\u0cbf\u0ca6\u0cc6. \u0cb8\u0cc7\u0cb5\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\u0ca6 \u0cb8\u0cae\u0cbe\u0c9a\u0cbe\u0cb0\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0caa\u0cc1\u0ca8\u0c83 \u0ca8\u0ccb\u0ca1\u0cb2\u0cc1 \u0cb9\u0ccb\u0cae\u0ccd \u0caa\u0cc7\u0c9c\u0ccd\u200d\u0ca8\u0cb2\u0ccd\u0cb2\u0cbf \u0cb8\u0cc7\u0cb5\u0ccd \u0ca8\u0ccb\u0c9f\u0cc0\u0cab\u0cbf\u0c95\u0cc7\u0cb7\u0ca8\u0ccd \u0cac\u0c9f\u0ca8\u0ccd \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf. \u0cb0\u0cbf\u0cae\u0cc8\u0c82\u0ca1\u0cb0\u0ccd \u0c87\u0cb2\u0ccd\u0cb2 \u0cac\u0c9f\u0ca8\u0ccd \u0c95\u0ccd\u0cb2\u0cbf\u0c95\u0ccd \u0cae\u0cbe\u0ca1\u0cbf. \u0cb0\u0cbf\u0cae\u0cc8\u0c82\u0ca1\u0cb0\u0ccd \u0cb0\u0cc6\u0c95\u0cbe\u0cb0\u0ccd\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf.";

        tv.setText(details);

        btnsend.setOnClickListener(new NotiAdClickListener(ST_Activity.this, d));

        btncancel.setOnClickListener(new DismissDialogClickListener2(d));

        d.show();

    }

    /**
     * Full-screen translucent confirm dialog that cannot be cancelled by back or an outside touch,
     * so only its two buttons act. Cancel only dismisses it, and submit goes through
     * AdDismissClickListener with this activity and the dialog.
     */
    public void showExitDialog() {
        final Dialog d = new Dialog(ST_Activity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d.setContentView(R.layout.dia_exit_lay);
        d.setCanceledOnTouchOutside(false);
        d.setCancelable(false);

        final RelativeLayout hole_relay;
        final TextView submit, cancel, text;

        hole_relay = d.findViewById(R.id.hole_relay);
        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.bg_border);

        // Border and button colours are parsed from "color_codee", which onCreate seeds with a
        // default when it is empty.
        drawable.setStroke(4, Color.parseColor(prefs.getString2(ST_Activity.this, "color_codee")));

        submit = d.findViewById(R.id.submit);
        cancel = d.findViewById(R.id.cancel);
        text = d.findViewById(R.id.text);

        hole_relay.setBackground(drawable);
        text.setBackgroundColor(Color.parseColor(prefs.getString2(ST_Activity.this, "color_codee")));
        submit.setBackgroundColor(Color.parseColor(prefs.getString2(ST_Activity.this, "color_codee")));
        cancel.setBackgroundColor(Color.parseColor(prefs.getString2(ST_Activity.this, "color_codee")));

        cancel.setOnClickListener(new StDialogDismissListener(d));

        submit.setOnClickListener(new AdDismissClickListener(ST_Activity.this, d));

        d.show();
    }

}
