package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import Models.MenuEntry;
import app.listeners.AppUtils;
import app.listeners.BillingClickListener;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.CategoryItemClickListener;
import app.listeners.DateSettingsClickListener;
import app.listeners.ErrorClearWatcher;
import app.listeners.FinishAffinityRunnable;
import app.listeners.HttpClient;
import app.listeners.InputSaveThread;
import app.listeners.LinkOpenTask;
import app.listeners.MainFeedbackThread;
import app.listeners.MainHandler2;
import app.listeners.MainOpenAdLoadCallback;
import app.listeners.MainOpenDismissListener;
import app.listeners.MainOpenDismissListener2;
import app.listeners.MainOpenImageLoadListener;
import app.listeners.NativeBannerAdListener3;
import app.listeners.OpenCalendarClickListener;
import app.listeners.OpenNotesClickListener2;
import app.listeners.OpenNotificationsListener;
import app.listeners.PolicyClickListener;
import app.listeners.PostExecuteRunnable;
import app.listeners.PrefsHelper;
import app.listeners.RateAppClickListener;
import app.listeners.RateCheckClickListener;
import app.listeners.ReviewFlowListener;
import app.listeners.ShowDialogClickListener;
import app.listeners.ShowProgressRunnable;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.listeners.AppUtils;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * The home screen. Its menu opens the program's screens through their
 * calendar://kannada_calendar/ links; its buttons open today's calendar, notifications, reminders,
 * the privacy policy, the remove-ads purchase, rating, review and the feedback form. Back asks
 * before leaving the app.
 */
public class Main_open extends AppCompatActivity {

    public static final String LINK = "calendar://kannada_calendar/";
    public static final String FEEDBACK_URL = "https://maker-site.example/kannadacalendar/feedback/feedback.php";

    /** The app's preferences ("pref_kannada"); the listeners and other screens use it too. */
    public static PrefsHelper prefs;
    public static FirebaseAnalytics analytics;
    /** The Facebook banner, made once and moved into each screen's ad layout. */
    public static AdView adView;

    /** The Ad Manager interstitial shown before leaving; null until one loads. */
    public InterstitialAd interstitialAd;
    /** 0 when the exit dialog was closed by its Yes button, so its dismissal continues to exit. */
    public int dialogFlag;
    /** 1 once the rating prompt was answered in this session. */
    public int rateCheckValue;
    public NativeAdLayout nativeAdLayout;
    public MainOpenAdapter menuAdapter;
    public ReviewManager reviewManager;
    public Dialog exitDialog;
    public LinkHandler linkHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_open);
        prefs = new PrefsHelper();
        analytics = FirebaseAnalytics.getInstance(this);
        linkHandler = new LinkHandler(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        toolbar.setTitleTextColor(Color.WHITE);

        // Screens opened from here go back to this screen when they close.
        prefs.putInt2(this, "Main_Daily_Click", 1);

        RecyclerView menuList = findViewById(R.id.menu_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        menuList.setLayoutManager(layoutManager);
        menuAdapter = new MainOpenAdapter(this, menuEntries());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return menuAdapter.getItemViewType(position) == MainOpenAdapter.AD_ROW ? 3 : 1;
            }
        });
        menuList.setAdapter(menuAdapter);

        findViewById(R.id.btn_calendar).setOnClickListener(new OpenCalendarClickListener(this));
        findViewById(R.id.btn_notifications).setOnClickListener(new OpenNotificationsListener(this));
        findViewById(R.id.btn_notes).setOnClickListener(new OpenNotesClickListener2(this));
        findViewById(R.id.btn_policy).setOnClickListener(new PolicyClickListener(this));
        findViewById(R.id.btn_remove_ads).setOnClickListener(v -> showRemoveAdsDialog());
        findViewById(R.id.btn_rate).setOnClickListener(v -> rateDialog().show());
        findViewById(R.id.btn_review).setOnClickListener(v -> startReview());
        findViewById(R.id.btn_feedback).setOnClickListener(v -> feedbackDialog().show());
        // Screens that only the home screen opens: settings, the rates menu, the hora table
        // (Main_panchagam under any title but the Gowri one), the rain stars (palli_lists), the
        // directory's service chooser and the month pictures.
        findViewById(R.id.btn_settings).setOnClickListener(v -> startActivity(new Intent(this, Set_Fragment.class)));
        findViewById(R.id.btn_rates).setOnClickListener(v -> startActivity(new Intent(this, Today_Rates.class)));
        findViewById(R.id.btn_hora).setOnClickListener(v -> openWithTitle(Main_panchagam.class, "ಹೋರಾ"));
        findViewById(R.id.btn_rain_stars).setOnClickListener(v -> openWithTitle(palli_lists.class, "ಮಳೆ ನಕ್ಷತ್ರ"));
        findViewById(R.id.btn_services).setOnClickListener(v -> startActivity(new Intent(this, sytaria.service_dia_fun.class)));
        findViewById(R.id.btn_month_pictures).setOnClickListener(v -> startActivity(new Intent(this, image_slider.Activity_slider1.class)));

        // The daily morning and evening notifications; each receiver sets its next alarm itself.
        AlarmManager_morn.scheduleAlarm(this);
        AlarmManager_eve.scheduleAlarm(this);

        // The calendar database is copied from the assets once per app version.
        if (prefs.getInt2(this, "DB_MOVE_neww" + AppUtils.getVersionCode(this)) == 0) {
            AppUtils.createLoadingDialog(this, "ದಯವಿಟ್ಟು ನಿರೀಕ್ಷಿಸಿ...", false).show();
            new LoadTask(this).start();
        } else {
            loadData();
            showAds();
        }

        // The push token is sent to the app's server once per app version.
        String token = prefs.getString2(this, "token");
        if (!token.isEmpty() && prefs.getInt2(this, "fcm_update") != AppUtils.getVersionCode(this)) {
            new MainFeedbackThread(this, new String[]{token}, new MainHandler2(this, Looper.getMainLooper())).start();
        }

        // open_dia2 is 1 after a launch or a return from a content screen: then the rating prompt
        // is offered until it has been answered.
        if (prefs.getInt2(this, "open_dia2") == 1) {
            prefs.putInt2(this, "open_dia2", 0);
            if (prefs.getInt2(this, "ratecheckval") == 0 && rateCheckValue == 0) {
                showRatePrompt();
            }
        }

        // A push of type "u" announces a newer version (gcmvcode): its store page is offered.
        if (prefs.getInt2(this, "isvupdate") == 1 && prefs.getInt2(this, "gcmvcode") > AppUtils.getVersionCode(this)) {
            Dialog update = infoDialog("Update", "A new version of the app is available.");
            update.findViewById(R.id.btnSend).setOnClickListener(new RateAppClickListener(this, update));
            update.show();
        }
    }

    /** The menu: one entry per keyword of Main_Indexing1's link table. */
    private void openWithTitle(Class<?> screen, String title) {
        prefs.putString2(this, "fess_title", title);
        prefs.putString2(this, "fess_year", "" + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        startActivity(new Intent(this, screen));
    }

    private List<MenuEntry> menuEntries() {
        List<MenuEntry> list = new ArrayList<>();
        list.add(new MenuEntry("date_view", "Today", LINK + "date_view", R.drawable.menu_date_view));
        list.add(new MenuEntry("month_view", "Month", LINK + "month_view", R.drawable.menu_month_view));
        list.add(new MenuEntry("rasipalan_neww", "Horoscope", LINK + "rasi_palan", R.drawable.menu_rasi_palan));
        list.add(new MenuEntry("holidays_view", "ಸರ್ಕಾರಿ ರಜಾ ದಿನಗಳು", LINK + "holidays_view", R.drawable.menu_holidays_view));
        list.add(new MenuEntry("hindu_festivals", "ಹಿಂದೂ ಹಬ್ಬಗಳು", LINK + "hindu_festivals", R.drawable.menu_hindu_festivals));
        list.add(new MenuEntry("muslim_festivals", "ಮುಸ್ಲಿಂ ಹಬ್ಬಗಳು", LINK + "muslim_festivals", R.drawable.menu_muslim_festivals));
        list.add(new MenuEntry("christian_festivals", "ಕ್ರಿಶ್ಚಿಯನ್ ಹಬ್ಬಗಳು", LINK + "christian_festivals", R.drawable.menu_christian_festivals));
        list.add(new MenuEntry("Muhurtham_view", "ಮುಹೂರ್ತ", LINK + "Muhurtham_view", R.drawable.menu_muhurtham_view));
        list.add(new MenuEntry("child_name", "ಮಕ್ಕಳ ಹೆಸರುಗಳು", LINK + "child_name", R.drawable.menu_child_name));
        list.add(new MenuEntry("palli_palan", "ಹಲ್ಲಿ ಶಾಸ್ತ್ರ", LINK + "palli_palan", R.drawable.menu_palli_palan));
        list.add(new MenuEntry("raasi_stone", "ನವರತ್ನಗಳು", LINK + "raasi_stone", R.drawable.menu_raasi_stone));
        list.add(new MenuEntry("ashtami_navami", "ಅಷ್ಠಮಿ, ನವಮಿ", LINK + "ashtami_navami", R.drawable.menu_ashtami_navami));
        list.add(new MenuEntry("viratham_view", "ವ್ರತಗಳು", LINK + "viratham_view", R.drawable.menu_viratham_view));
        list.add(new MenuEntry("panchagam_view", "ಗೌರಿ ಪಂಚಾಂಗ", LINK + "panchagam_view", R.drawable.menu_panchagam_view));
        list.add(new MenuEntry("kalam", "ರಾಹುಕಾಲ,ಗುಳಿಕಕಾಲ", LINK + "kalam", R.drawable.menu_kalam));
        list.add(new MenuEntry("event", "Today in history", LINK + "today_history", R.drawable.menu_today_history));
        list.add(new MenuEntry("story_icon", "Articles", LINK + "article", R.drawable.menu_article));
        list.add(new MenuEntry("artical_icon", "Stories", LINK + "story", R.drawable.menu_story));
        list.add(new MenuEntry("old_notii", "Old posts", LINK + "old_noti", R.drawable.menu_old_noti));
        list.add(new MenuEntry("saved_noti", "Saved notices", LINK + "saved_noti", R.drawable.menu_saved_noti));
        list.add(new MenuEntry("vasthu_tips", "ವಾಸ್ತು ಸಲಹೆಗಳು", LINK + "vasthu_tips", R.drawable.menu_vasthu_tips));
        list.add(new MenuEntry("proverbs", "ನಾಣ್ಣುಡಿಗಳು", LINK + "proverbs", R.drawable.menu_proverbs));
        list.add(new MenuEntry("riddles", "ಒಗಟುಗಳು", LINK + "riddles", R.drawable.menu_riddles));
        list.add(new MenuEntry("jodhidar", "ಜ್ಯೋತಿಷಿಗಳು", LINK + "jothidar", R.drawable.menu_jothidar));
        list.add(new MenuEntry("sytaria", "ಪುರೋಹಿತರು", LINK + "sytaria", R.drawable.menu_sytaria));
        list.add(new MenuEntry("vasthunibunar", "ವಾಸ್ತುತಜ್ಞರ", LINK + "vasthunibunar", R.drawable.menu_vasthunibunar));
        list.add(new MenuEntry("enkanithar", "ಸಂಖ್ಯಾಶಾಸ್ತ್ರಜ್ಞರ", LINK + "enkanithar", R.drawable.menu_enkanithar));
        list.add(new MenuEntry("pooja_store", "Pooja store", LINK + "pooja_store", R.drawable.menu_pooja_store));
        list.add(new MenuEntry("pdfbook_store", "PDF books", LINK + "pdfbook_store", R.drawable.menu_pdfbook_store));
        list.add(new MenuEntry("dorvovia", "Smart tools", LINK + "dorvovia", R.drawable.menu_dorvovia));
        list.add(new MenuEntry("fuel_rates", "Fuel rates", LINK + "fuel_rates", R.drawable.menu_fuel_rates));
        list.add(new MenuEntry("ifsc", "IFSC", LINK + "ifsc", R.drawable.menu_ifsc));
        return list;
    }

    /** Appended to a menu item's type to make the key that records that the item was opened. */
    public String keySuffix() {
        return "_clicked";
    }

    /**
     * calendar://kannada_calendar/ links go to the screen Main_Indexing1 routes them to; any other
     * link opens outside the app.
     */
    public void openLink(String link) {
        if (link.startsWith(LINK)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link), this, Main_Indexing1.class));
        } else {
            AppUtils.createLoadingDialog(this, "ದಯವಿಟ್ಟು ನಿರೀಕ್ಷಿಸಿ...", false).show();
            linkHandler.obtainMessage(0, link).sendToTarget();
        }
    }

    /** Opens the menu entry with this label. */
    public void openItem(String name) {
        for (MenuEntry entry : menuAdapter.items) {
            if (entry.name.equals(name)) {
                openLink(entry.link);
                return;
            }
        }
    }

    /** After the database copy: asks for the right date when the calendar has no page for today. */
    public void loadData() {
        CalendarDatabaseHelper helper = new CalendarDatabaseHelper(this);
        boolean found;
        try {
            Cursor cursor = helper.getReadableDatabase().rawQuery("select date from main_table where date = ?",
                    new String[]{AppUtils.getDateString(0)});
            found = cursor.moveToFirst();
            cursor.close();
        } catch (Exception e) {
            // No calendar database yet: nothing to compare the date with.
            found = true;
        }
        helper.close();
        if (!found) {
            Dialog dialog = dialog(R.layout.nodate_dia);
            ((TextView) dialog.findViewById(R.id.head_txt)).setText("Date");
            ((TextView) dialog.findViewById(R.id.editText1)).setText("The calendar has no page for your phone's date. Please check the date settings.");
            dialog.findViewById(R.id.btnSet).setOnClickListener(new DateSettingsClickListener(this, dialog));
            dialog.findViewById(R.id.btnok).setOnClickListener(new MainOpenDismissListener(dialog));
            dialog.show();
        }
    }

    /** Loads the menu's native banner and the interstitial shown before leaving, unless ads were removed. */
    public void showAds() {
        if (AppUtils.canShowAds(this)) {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(this, "YOUR_NATIVE_BANNER_PLACEMENT_ID");
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig()
                    .withAdListener(new NativeBannerAdListener3(this, nativeBannerAd, this)).build());
            AdManagerInterstitialAd.load(this, "/0000000000/AD_UNIT_ID", new AdManagerAdRequest.Builder().build(),
                    new MainOpenAdLoadCallback(this));
        }
    }

    /** Shows the menu again, without the banner once ads were removed. */
    public void refresh() {
        if (!AppUtils.canShowAds(this)) nativeAdLayout = null;
        menuAdapter.notifyDataSetChanged();
    }

    /** After the exit dialog (and its ad, if one was shown): leaves the app. */
    public void continueAfterAd() {
        new FinishAffinityRunnable(this, exitDialog).run();
    }

    /** Posts the feedback form to the app's server. */
    public void saveInput(String title, String message, String category) throws Exception {
        JSONObject body = new JSONObject();
        body.put("title", title);
        body.put("message", message);
        body.put("category", category);
        body.put("version", AppUtils.getAppVersion(this));
        body.put("device_id", AppUtils.getDeviceId(this));
        new HttpClient().post(FEEDBACK_URL, body);
    }

    @Override
    public void onBackPressed() {
        exitDialog = dialog(R.layout.dia_exit_lay);
        ((TextView) exitDialog.findViewById(R.id.text)).setText("Do you want to leave the app?");
        dialogFlag = 1;
        exitDialog.findViewById(R.id.submit).setOnClickListener(v -> {
            dialogFlag = 0;
            exitDialog.dismiss();
        });
        exitDialog.findViewById(R.id.cancel).setOnClickListener(new MainOpenDismissListener(exitDialog));
        exitDialog.setOnDismissListener(new MainOpenDismissListener2(this));
        exitDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            refresh();
        } else if (requestCode == 0) {
            loadData();
        }
    }

    private Dialog dialog(int layout) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

    private Dialog infoDialog(String title, String text) {
        Dialog dialog = dialog(R.layout.info_dia);
        ((TextView) dialog.findViewById(R.id.textt)).setText(title);
        ((TextView) dialog.findViewById(R.id.textView1)).setText(text);
        dialog.findViewById(R.id.btncancel).setOnClickListener(new MainOpenDismissListener(dialog));
        return dialog;
    }

    private void showRemoveAdsDialog() {
        Dialog dialog = infoDialog("Remove ads", "Remove all ads from the app with a one-time purchase?");
        dialog.findViewById(R.id.btnSend).setOnClickListener(new BillingClickListener(this, dialog));
        dialog.show();
    }

    private Dialog rateDialog() {
        Dialog dialog = infoDialog("Rate app", "Please rate the app on the Play Store.");
        dialog.findViewById(R.id.btnSend).setOnClickListener(new RateAppClickListener(this, dialog));
        return dialog;
    }

    /** Liking the app leads to the rating dialog; not liking it leads to the feedback form. */
    private void showRatePrompt() {
        Dialog prompt = infoDialog("ಕನ್ನಡ ಕ್ಯಾಲೆಂಡರ್", "Do you like the app?");
        prompt.findViewById(R.id.btnSend).setOnClickListener(new RateCheckClickListener(this, prompt, rateDialog()));
        prompt.findViewById(R.id.btncancel).setOnClickListener(new ShowDialogClickListener(this, feedbackDialog(), prompt));
        prompt.show();
    }

    private Dialog feedbackDialog() {
        Dialog dialog = dialog(R.layout.feedback_dia);
        AppCompatEditText title = dialog.findViewById(R.id.feedback_title);
        AppCompatEditText message = dialog.findViewById(R.id.feedback_message);
        title.addTextChangedListener(new ErrorClearWatcher(this, title));
        message.addTextChangedListener(new ErrorClearWatcher(this, message));
        Handler sent = new Handler(Looper.getMainLooper(), msg -> {
            if (AppUtils.progressDialog != null) AppUtils.progressDialog.dismiss();
            if (msg.what != 0) {
                // The form stays open with its text, so it can be sent again.
                AppUtils.showToast(this, "Feedback not sent, please try again");
                return true;
            }
            dialog.dismiss();
            AppUtils.showToast(this, "Thank you for your feedback");
            return true;
        });
        dialog.findViewById(R.id.feedback_submit).setOnClickListener(v -> {
            if (title.getText().toString().trim().isEmpty()) {
                title.setError("Required");
            } else if (message.getText().toString().trim().isEmpty()) {
                message.setError("Required");
            } else {
                AppUtils.createLoadingDialog(this, "ದಯವಿಟ್ಟು ನಿರೀಕ್ಷಿಸಿ...", false).show();
                new InputSaveThread(this, title, message, "feedback", sent).start();
            }
        });
        return dialog;
    }

    private void startReview() {
        if (reviewManager == null) reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(this, reviewManager));
    }

    // Shared Facebook banner: one view, made once and moved into the ad layout of each screen.

    public static void loadAdView(Context context, String placementId) {
        adView = new AdView(context.getApplicationContext(), placementId, AdSize.RECTANGLE_HEIGHT_250);
        adView.loadAd(adView.buildLoadAdConfig().build());
    }

    public static void addAdToLayout(LinearLayout layout) {
        // Nothing to show until a screen has made the banner.
        if (adView == null) return;
        if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
        layout.removeAllViews();
        layout.addView(adView);
    }

    /** Makes the banner if there is none yet and shows it in layout. */
    public static void loadAds(LinearLayout layout) {
        if (adView == null) loadAdView(layout.getContext(), "YOUR_PLACEMENT_ID");
        addAdToLayout(layout);
    }

    /** The menu, with the native banner as its first row once one has loaded. */
    public static class MainOpenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        static final int AD_ROW = 1;
        public final Main_open mainOpen;
        public final Context context;
        public final List<MenuEntry> items;

        public MainOpenAdapter(Main_open mainOpen, List<MenuEntry> items) {
            this.mainOpen = mainOpen;
            this.context = mainOpen;
            this.items = items;
        }

        private int adRows() {
            return mainOpen.nativeAdLayout == null ? 0 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position < adRows() ? AD_ROW : 0;
        }

        @Override
        public int getItemCount() {
            return items.size() + adRows();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == AD_ROW) {
                return new RecyclerView.ViewHolder(new FrameLayout(context)) {
                };
            }
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_open_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                int index = position - adRows();
                viewHolder.label.setText(items.get(index).name);
                Glide.with(context).load(items.get(index).icon)
                        .listener(new MainOpenImageLoadListener(this, viewHolder)).into(viewHolder.image);
                viewHolder.itemView.setOnClickListener(new CategoryItemClickListener(this, index));
            } else {
                FrameLayout frame = (FrameLayout) holder.itemView;
                View ad = mainOpen.nativeAdLayout;
                if (ad.getParent() != null) ((ViewGroup) ad.getParent()).removeView(ad);
                frame.removeAllViews();
                frame.addView(ad);
            }
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final TextView label;
            public final ProgressBar progress;

            public ViewHolder(View view) {
                super(view);
                image = view.findViewById(R.id.menu_image);
                label = view.findViewById(R.id.menu_label);
                progress = view.findViewById(R.id.menu_progress);
            }
        }
    }

    /** Copies the calendar database from the assets, then loads the screen's data and ads. */
    public static class LoadTask extends Thread {
        public final Main_open mainOpen;

        public LoadTask(Main_open mainOpen) {
            this.mainOpen = mainOpen;
        }

        @Override
        public void run() {
            try {
                new CalendarDatabaseHelper(mainOpen).copyDatabaseFromAssets();
                prefs.putInt2(mainOpen, "DB_MOVE_neww" + AppUtils.getVersionCode(mainOpen), 1);
                prefs.putInt2(mainOpen, "DB_MOVE_YES", 1);
            } catch (Throwable e) {
                // The copy fails with an Error when the assets hold no database; it is tried
                // again at the next start.
                mainOpen.runOnUiThread(new ShowProgressRunnable(this));
            }
            mainOpen.runOnUiThread(new PostExecuteRunnable(this));
        }
    }

    /** Opens the link a message carries, off the caller's path. */
    public static class LinkHandler extends Handler {
        public final Main_open activity;

        public LinkHandler(Main_open activity) {
            super(Looper.getMainLooper());
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            activity.runOnUiThread(new LinkOpenTask(this, Message.obtain(msg)));
        }
    }
}
