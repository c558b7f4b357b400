/*
 * Reader for one post: onCreate opens the private database "myDB1" and makes sure notify_saved
 * exists, reads the post id, title and image URL from the extras, and then starts
 * FeedbackUpdateThread2 with the id. The thread reports to NotiViewHandler on the main looper,
 * which also receives the loading dialog. Unless "add_remove" is set, a Facebook interstitial is
 * loaded first, and on any error of that load an Ad Manager one is loaded through
 * NotiViewAdLoader. Back press and the close button both go through NotiViewClickListener, and
 * dismissing the Facebook ad calls leave(). The database stays open until onDestroy.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.listeners.AdDialogClickListener5;
import app.listeners.AppUtils;
import app.listeners.ClipboardCopyListener;
import app.listeners.ConsumeLongClickListener3;
import app.listeners.DialogDismissClickListener3;
import app.listeners.FeedbackUpdateThread2;
import app.listeners.NotiExitClickListener;
import app.listeners.NotiShareClickListener;
import app.listeners.NotiViewAdLoader;
import app.listeners.NotiViewClickListener;
import app.listeners.NotiViewHandler;
import app.listeners.PrefsHelper;
import app.listeners.SaveNotiToggleListener;

/**
 * Reader for one old post from the server (opened from old_noti with "idd", "title" and
 * "image_url"). The post's text comes from oldpost/getsinglepost.php; it can be saved to
 * notify_saved, copied and shared like a notice in ST_Activity.
 */
public class notiview_Activity extends AppCompatActivity {

    public static final int defaultValue = 0;

    public String title, message;
    public int noticeId;
    /**
     * Opened in onCreate and closed in onDestroy, so it is usable for the whole life of the
     * screen.
     */
    public SQLiteDatabase database;
    public WebView webView;
    public ImageView statusIcon;
    /**
     * CSS for post HTML: 20px body text and a font face declared from the app's assets.
     */
    public String headStyle = "<style> body { font-size:20px; } </style>" +
            "<style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style>";
    public PrefsHelper prefs;
    /**
     * Not set in this class; the fallback loader is handed this activity.
     */
    public AdManagerInterstitialAd admobInterstitial = null;
    /**
     * Created whenever ads are allowed and destroyed in onDestroy; stays null when "add_remove" is
     * set.
     */
    public InterstitialAd interstitialAd = null;

    /** The same label bitmap as ST_Activity's buttons. */
    public static Bitmap createTextBitmap(String text, float textSize, int textColor) {
        // Delegates to ST_Activity so the labels look the same on both screens.
        return ST_Activity.createTextBitmap(text, textSize, textColor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notiview_lay);
        prefs = new PrefsHelper();
        database = openOrCreateDatabase("myDB1", MODE_PRIVATE, null);
        // CREATE TABLE IF NOT EXISTS makes this safe on every open; uid is the row key and id
        // holds the post's own id.
        database.execSQL("CREATE TABLE IF NOT EXISTS notify_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer,title VARCHAR,message VARCHAR);");

        Bundle bundle = getIntent().getExtras();
        // Starts as "" so the length test below works without extras; getString with a default
        // also yields "" when the key is absent or null.
        String imageUrl = "";
        if (bundle != null) {
            // An absent "idd" gives 0, and the request below then asks for post "0".
            noticeId = bundle.getInt("idd");
            title = bundle.getString("title");
            imageUrl = bundle.getString("image_url", "");
        }

        // Facebook interstitial first; when it cannot load, the Ad Manager one is loaded instead.
        if (!prefs.getBooleanDefaultFalse(this, "add_remove")) {
            interstitialAd = new InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Closing the ad leaves the reader, so showing this ad is the last step of an
                    // exit.
                    leave();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Any Facebook load error switches to Ad Manager, and the result goes to
                    // NotiViewAdLoader.
                    AdManagerInterstitialAd.load(notiview_Activity.this, "AD_MANAGER_INTERSTITIAL_AD_UNIT_ID", new AdManagerAdRequest.Builder().build(), new NotiViewAdLoader(notiview_Activity.this));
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
            }).build());
        }

        TextView textTitle = findViewById(R.id.sticky);
        textTitle.setText(title);
        textTitle.setBackgroundColor(AppUtils.getThemeColor(this));
        ImageView image = findViewById(R.id.image);
        // Only a URL longer than five characters is loaded; "" or a value such as "abc" hides the
        // image view.
        if (imageUrl.length() > 5) {
            Glide.with(this).load(imageUrl).into(image);
        } else {
            image.setVisibility(View.GONE);
        }

        webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnLongClickListener(ConsumeLongClickListener3.INSTANCE);

        // Hidden until the post has loaded (NotiContentLoader shows it with its label).
        statusIcon = findViewById(R.id.fab);
        statusIcon.setOnClickListener(new SaveNotiToggleListener(this));
        FloatingActionButton copy = findViewById(R.id.fab_copy);
        // The copy button shows a white text label drawn at the txt_25 size in place of an icon.
        copy.setImageBitmap(createTextBitmap("\u0c95\u0cbe\u0caa\u0cbf", getResources().getDimension(R.dimen.txt_25), Color.WHITE));
        copy.setOnClickListener(new ClipboardCopyListener(this));
        FloatingActionButton share = findViewById(R.id.fab_share);
        share.setOnClickListener(new NotiShareClickListener(this));
        AppCompatButton closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new NotiViewClickListener(this));

        ProgressDialog progressDialog = AppUtils.createLoadingDialog(this, "\u0cb2\u0ccb\u0ca1\u0cbf\u0c82\u0c97\u0ccd-\u0c95\u0cbe\u0caf\u0cc1\u0cb5\u0cc1\u0ca6\u0cc1...", true);
        progressDialog.show();
        // The id is sent as text ("" + 42 gives "42"); the handler runs on the main looper and
        // gets the dialog so it can close it.
        new FeedbackUpdateThread2(this, "" + noticeId, new NotiViewHandler(this, Looper.getMainLooper(), progressDialog)).start();
    }

    @Override
    public void onBackPressed() {
        // Back reuses the close button's listener, passing the WebView as the clicked view.
        new NotiViewClickListener(this).onClick(webView);
    }

    @Override
    protected void onDestroy() {
        // The Facebook ad is released and the database closed before the activity is torn down.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

    /** Leaves the reader: back to Main_open when the screen was opened from the home screen. */
    public void leave() {
        // A stored 0 for "Main_Daily_Click" just finishes; any other value sets "open_dia2" to 1
        // and starts Main_open.
        if (prefs.getInt(this, "Main_Daily_Click") == 0) {
            finish();
        } else {
            prefs.putInt(getApplicationContext(), "open_dia2", 1);
            Intent intent = new Intent(this, Main_open.class);
            finish();
            startActivity(intent);
        }
    }

    /** Told after the post was saved; its exit button leaves the reader. */
    public void showInfoDialog() {
        // Not cancelable, so only its two buttons close it: btnSend goes to NotiExitClickListener,
        // btncancel only dismisses.
        final Dialog d = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        d.setContentView(R.layout.info_dia);
        d.setCancelable(false);
        CardView cancelCard = d.findViewById(R.id.cancel_card);
        CardView okCard = d.findViewById(R.id.ok_card);
        AppCompatButton btnsend = d.findViewById(R.id.btnSend);
        AppCompatButton btncancel = d.findViewById(R.id.btncancel);
        AppCompatTextView tv = d.findViewById(R.id.textt);
        AppCompatTextView tv1 = d.findViewById(R.id.textView1);
        cancelCard.setVisibility(View.VISIBLE);
        // The cancel card, the ok card and the header all take the theme colour.
        cancelCard.setCardBackgroundColor(AppUtils.getThemeColor(this));
        okCard.setCardBackgroundColor(AppUtils.getThemeColor(this));
        tv1.setBackgroundColor(AppUtils.getThemeColor(this));
        btnsend.setText("\u0ca8\u0cbf\u0cb7\u0ccd\u0c95\u0ccd\u0cb0\u0cae\u0ca3\u0cc6 ");
        btncancel.setText("\u0cae\u0cc1\u0c82\u0ca6\u0cc1\u0cb5\u0cb0\u0cc6\u0caf\u0cc1\u0cb5\u0cc1\u0ca6\u0cc1");
        tv.setText("\u0c88 \u0cb8\u0cae\u0cbe\u0c9a\u0cbe\u0cb0\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0cb8\u0cc7\u0cb5\u0ccd \u0cae\u0cbe\u0ca1\u0cb2\u0cbe\u0c97\u0cbf\u0ca6\u0cc6.");
        btnsend.setOnClickListener(new NotiExitClickListener(this, d));
        btncancel.setOnClickListener(new DialogDismissClickListener3(d));
        d.show();
    }

    /** The exit dialog that offers the loaded Facebook interstitial. */
    public void showInterstitial() {
        // A full-screen translucent dialog that cannot be cancelled, so only submit or cancel
        // closes it.
        final Dialog d = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d.setContentView(R.layout.dia_exit_lay);
        d.setCancelable(false);
        RelativeLayout holeRelay = d.findViewById(R.id.hole_relay);
        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.bg_border);
        // A 4-pixel border in the theme colour around the dialog body.
        drawable.setStroke(4, AppUtils.getThemeColor(this));
        holeRelay.setBackground(drawable);
        TextView submit = d.findViewById(R.id.submit);
        TextView cancel = d.findViewById(R.id.cancel);
        TextView text = d.findViewById(R.id.text);
        text.setBackgroundColor(AppUtils.getThemeColor(this));
        submit.setBackgroundColor(AppUtils.getThemeColor(this));
        cancel.setBackgroundColor(AppUtils.getThemeColor(this));
        cancel.setOnClickListener(new DialogDismissClickListener3(d));
        // Submit goes to AdDialogClickListener5 with this dialog; cancel only dismisses.
        submit.setOnClickListener(new AdDialogClickListener5(this, d));
        d.show();
    }
}
