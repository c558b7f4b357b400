/*
 * Shows one item as a photo slider fed from preferences, a WebView with the item's details page
 * tinted in the theme colour, and a toolbar menu for sharing, reporting and saving. The item is
 * keyed by the pair item_type_id and sytaria_type from PrefsHelper, which the menu code looks up
 * in, adds to and removes from the sytaria_saved table of the local myDB1 database. onCreate opens
 * that database and onDestroy closes it, so all database use falls between the two. sendFeedback
 * posts a request on a background thread and hands completion back to the UI through
 * ResponseHandler.
 */
package sytaria;

import app.profile.ImageSliderClickListener;
import app.profile.LongClickConsumer;
import app.profile.PostExecuteRunnable;
import app.profile.PreviewDismissListener;
import app.profile.ReasonDialogSubmitListener;
import app.profile.ReportVisibilityListener;
import app.profile.ShareScreenshotTask;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.listeners.AppUtils;
import app.listeners.HttpClient;
import app.listeners.PrefsHelper;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * Detail screen for one item, picked through the prefs keys item_type_id, sytaria_type,
 * item_photo and item_other_photo. It has a photo slider, a server-rendered details page, a report
 * dialog and a saved-item toggle kept in sytaria_saved.
 */
public class Preview_progi extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Root of the visible content; the share action hands it to ShareScreenshotTask and posts the
     * task on it.
     */
    public LinearLayout contentLayout;
    /**
     * Opened in onCreate and closed in onDestroy; holds the sytaria_saved table read and written
     * by the menu handlers.
     */
    public SQLiteDatabase database;

    /**
     * Kept from onCreateOptionsMenu so the save toggle can swap the action_fav icon later.
     */
    public Menu optionsMenu;
    public ViewPager pager;
    public String photoUrlsCsv;
    /**
     * One or two photo URLs, the same strings the slider adapter loads; photoUrlsCsv joins them
     * with a comma.
     */
    public String[] photoUrls;
    /**
     * Details page address with an extra share flag, built in onCreate from the same id and colour
     * as the loaded page.
     */
    public String shareUrl = "";
    public PrefsHelper prefs = new PrefsHelper();

    public WebView sytaria;

    /**
     * Posts a feedback form (action=feedback, empty rating, userid, type, queres, aid) to the data
     * service on a new thread after showing a loading dialog. The Handler is built here on the
     * caller's thread, so the caller needs a Looper, such as the UI thread has; on a thread
     * without one requireNonNull throws before the request starts. Each value is prefixed with an
     * empty string, so a null argument is sent as the text null.
     */
    public void sendFeedback(final String userId, final String type, final String query, final String aid) {
        // A one-element array lets the anonymous thread store the reply, since a captured local
        // must be effectively final.
        final String[] response = {""};
        AppUtils.createLoadingDialog(this, "ಲೋಡ್ ಆಗುತ್ತಿದೆ ದಯವಿಟ್ಟು ಕಾಯಿರಿ", false).show();
        Handler handler = new ResponseHandler(this);

        new Thread() {
            @Override
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");
                    HttpClient httpClient = new HttpClient();
                    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
                    HashMap hashMap = new HashMap<>();
                    hashMap.put("action", "feedback");
                    hashMap.put("rating", "");
                    hashMap.put("userid", "" + userId);
                    hashMap.put("type", "" + type);
                    hashMap.put("queres", "" + query);
                    hashMap.put("aid", "" + aid);
                    arrayList.add(hashMap);
                    response[0] = httpClient.post("https://calendar-app.example/kannadacalendar/kannada_service/api/data.php", arrayList);
                    System.out.println("feedback_update_thread ends");
                } catch (Exception unused) {
                }
                // Sent after the try block, so the handler is told even when the post throws; the
                // reply text itself is not passed on.
                handler.sendEmptyMessage(0);
            }
        }.start();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rental_preview);
        // Replaces the VM policy with one built with no detections, so no VM-level StrictMode
        // checks stay on for the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.database = openOrCreateDatabase("myDB1", Context.MODE_PRIVATE, null);
        // A saved item is a row with its id and types strings; nothing in the schema makes that
        // pair unique, so the save toggle checks for a row before inserting.
        this.database.execSQL("CREATE TABLE IF NOT EXISTS sytaria_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id VARCHAR,types VARCHAR);");
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_lay);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(AppUtils.getThemeColor(this));
        // Prefixing with an empty string turns a null fess_title into the text null instead of
        // passing null.
        toolbar.setTitle("" + prefs.getString2(this, "fess_title"));
        getSupportActionBar().setTitle("" + prefs.getString2(this, "fess_title"));
        appBarLayout.setBackgroundColor(AppUtils.getThemeColor(this));
        this.contentLayout = (LinearLayout) findViewById(R.id.main_lay);
        this.sytaria = (WebView) findViewById(R.id.web);
        this.sytaria.getSettings().setJavaScriptEnabled(true);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        this.pager = viewPager;
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        System.out.println("item_other_photo : " + prefs.getString2(this, "item_other_photo"));
        System.out.println("item_photo : " + prefs.getString2(this, "item_photo"));
        // A second slide appears only when item_other_photo has characters after trimming; e.g. a
        // value of two spaces gives one slide with item_photo alone.
        if (prefs.getString2(this, "item_other_photo").trim().length() > 0) {
            String[] photos = new String[2];
            photos[0] = prefs.getString2(this, "item_photo");
            photos[1] = prefs.getString2(this, "item_other_photo");
            this.photoUrls = photos;
            this.photoUrlsCsv = prefs.getString2(this, "item_photo") + "," + prefs.getString2(this, "item_other_photo");
        } else {
            String[] photos = new String[1];
            photos[0] = prefs.getString2(this, "item_photo");
            this.photoUrls = photos;
            this.photoUrlsCsv = prefs.getString2(this, "item_photo");
        }
        if (this.photoUrls.length == 0) {
            this.photoUrls[0] = "nooo";
        }
        // The adapter goes in before setViewPager because the indicator reads the page count from
        // the pager's adapter.
        viewPager.setAdapter(new ImagePagerAdapter(this, this.photoUrls));
        circlePageIndicator.setViewPager(viewPager);
        // Radius of 5 dp converted to pixels, e.g. density 2.0 gives 10 px.
        circlePageIndicator.setRadius(5.0f * getResources().getDisplayMetrics().density);
        // Theme colour as "#RRGGBB"; the '#' is cut off for the URL.
        String themeColorHex = String.format("#%06X", Integer.valueOf(AppUtils.getThemeColor(this) & 16777215));
        // The mask 16777215 (0xFFFFFF) drops the alpha byte, e.g. 0xFF3F51B5 becomes #3F51B5 and
        // is sent as color=3F51B5; shareUrl differs from the loaded address only by the trailing
        // share flag.
        this.shareUrl = "https://calendar-app.example/kannadacalendar/kannada_service/api/viewdetails.php?id=" + prefs.getString2(this, "item_type_id") + "&color=" + themeColorHex.substring(1) + "&share";
        this.sytaria.loadUrl("https://calendar-app.example/kannadacalendar/kannada_service/api/viewdetails.php?id=" + prefs.getString2(this, "item_type_id") + "&color=" + themeColorHex.substring(1));
        this.sytaria.setOnLongClickListener(LongClickConsumer.instance);
        // onPageFinished closes this dialog through AppUtils.progressDialog; onPageStarted below
        // opens no further one.
        try {
            AppUtils.createLoadingDialog(this, "ಲೋಡ್ ಆಗುತ್ತಿದೆ ದಯವಿಟ್ಟು ಕಾಯಿರಿ", false).show();
        } catch (Exception unused) {
        }
        this.sytaria.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    AppUtils.openLink(Preview_progi.this, url);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                try {
                    AppUtils.progressDialog.dismiss();
                } catch (Exception unused) {
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }
        });
    }

    /**
     * Builds one slidingimages_layout page per URL; each page view is its own key object, so
     * isViewFromObject compares the view with the object instantiateItem returned.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public Context context;
        public Preview_progi activity = Preview_progi.this;
        public String[] imageUrls;
        public LayoutInflater inflater;

        public ImagePagerAdapter(Context context, String[] imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object page) {
            viewGroup.removeView((View) page);
        }

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            View page = inflater.inflate(R.layout.slidingimages_layout, viewGroup, false);
            ImageView imageView = (ImageView) page.findViewById(brinoria.diya_library.R.id.image);
            // The click listener gets this adapter and the page position.
            imageView.setOnClickListener(new ImageSliderClickListener(this, position));
            if (prefs.getInt2(Preview_progi.this, "activity_value") == 1) {
                // Both the memory and the disk cache are skipped, so the image is fetched again
                // each time a page is instantiated; sytaria_empty shows while loading and on
                // failure.
                Glide.with(context).load(imageUrls[position]).placeholder(R.drawable.sytaria_empty).error(R.drawable.sytaria_empty).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            } else {
                Glide.with(context).load(imageUrls[position]).placeholder(R.drawable.sytaria_empty).error(R.drawable.sytaria_empty).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            }
            viewGroup.addView(page, 0);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object page) {
            return view.equals(page);
        }

        @Override
        public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null keeps no adapter state, so restoreState above has nothing to rebuild.
            return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.optionsMenu = menu;
        // Report reuses the action_edit item with a new title and icon.
        getMenuInflater().inflate(R.menu.share_menu1, menu);
        MenuItem reportItem = menu.findItem(R.id.action_edit);
        MenuItem favItem = menu.findItem(R.id.action_fav);
        reportItem.setVisible(true);
        favItem.setVisible(true);
        reportItem.setTitle("Report");
        reportItem.setIcon(R.drawable.report);
        Cursor cursor = null;
        try {
            // Looks up the current item by id and type; the empty-string prefix keeps bind
            // arguments non-null, since rawQuery rejects null bind values. Zero rows shows the
            // outline icon, any row the filled one.
            cursor = this.database.rawQuery("select * from sytaria_saved where  id = ? and types = ?", new String[]{"" + prefs.getString2(this, "item_type_id"), "" + prefs.getString2(this, "sytaria_type")});
            if (cursor.getCount() == 0) {
                favItem.setIcon(R.drawable.un_fav_iconn);
            } else {
                favItem.setIcon(R.drawable.fav_iconn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the back key is taken over; it finishes the activity and reports the event as
        // consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // Closed only here, so the menu handlers can query the database for the whole life of the
        // activity.
        if (this.database != null) {
            this.database.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        if (menuItem.getItemId() == R.id.action_share) {
            LinearLayout linearLayout = this.contentLayout;
            // The dialog is shown first and the share task is posted on the layout with a 10 ms
            // delay, so the task runs after this callback returns.
            AppUtils.createLoadingDialog(this, "ಲೋಡ್ ಆಗುತ್ತಿದೆ ದಯವಿಟ್ಟು ಕಾಯಿರಿ...", false).show();
            linearLayout.postDelayed(new ShareScreenshotTask(this, linearLayout, getApplicationContext().getPackageName()), 10);
        }
        if (menuItem.getItemId() == R.id.action_edit) {
            final Dialog dialog = new Dialog(this);
            // ColorDrawable(Color.TRANSPARENT) gives the dialog a transparent background.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.report_dia);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final EditText editText = (EditText) dialog.findViewById(R.id.report);
            TextView textView = (TextView) dialog.findViewById(R.id.report_txt);
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.layoutBottom);
            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.rel_lay);
            RelativeLayout relativeLayout2 = (RelativeLayout) dialog.findViewById(R.id.top_lay);
            textView.setText("" + getResources().getString(R.string.rprt));
            editText.setHint("" + getResources().getString(R.string.feed_back));
            Button button = (Button) dialog.findViewById(R.id.send);
            RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.report_group);
            RadioButton reportButton4 = (RadioButton) dialog.findViewById(R.id.reportbtn4);
            RadioButton reportButton3 = (RadioButton) dialog.findViewById(R.id.reportbtn3);
            RadioButton reportButton2 = (RadioButton) dialog.findViewById(R.id.reportbtn2);
            RadioButton reportButton1 = (RadioButton) dialog.findViewById(R.id.reportbtn1);
            RadioButton reportButton5 = (RadioButton) dialog.findViewById(R.id.reportbtn5);
            ((ImageView) dialog.findViewById(R.id.close_btn)).setOnClickListener(new PreviewDismissListener(dialog));
            // Options 3 and 4 and the free-text box start hidden; ReportVisibilityListener
            // receives the box and is called when the checked option changes.
            reportButton4.setVisibility(View.GONE);
            reportButton3.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
            linearLayout.setBackgroundColor(Color.WHITE);
            relativeLayout.setBackgroundColor(Color.WHITE);
            reportButton1.setTextColor(Color.BLACK);
            reportButton2.setTextColor(Color.BLACK);
            reportButton5.setTextColor(Color.BLACK);
            editText.setTextColor(Color.BLACK);
            reportButton1.setText("ಫೋನ್ ಸಂಖ್ಯೆ ತಪ್ಪಾಗಿದೆ");
            reportButton2.setText("ಎಲ್ಲಾ ಮಾಹಿತಿಯು ತಪ್ಪಾಗಿದೆ");
            reportButton5.setText("ಇತರರು");
            editText.setBackgroundResource(R.drawable.edit_bg);
            relativeLayout2.setBackgroundColor(AppUtils.getThemeColor(this));
            radioGroup.setOnCheckedChangeListener(new ReportVisibilityListener(editText));
            button.setOnClickListener(new ReasonDialogSubmitListener(this, radioGroup, dialog, editText));
            dialog.show();
        }
        // Toggles the saved state: with no matching row one row is inserted and the filled icon
        // set; otherwise every row for that id and type is deleted and the outline icon set. E.g.
        // two taps on an unsaved item insert a row, then remove it, leaving none.
        if (menuItem.getItemId() == R.id.action_fav) {
            Cursor cursor = null;
            try {
                cursor = this.database.rawQuery("select * from sytaria_saved where id = ? and types = ?", new String[]{"" + prefs.getString2(this, "item_type_id"), "" + prefs.getString2(this, "sytaria_type")});
                if (cursor.getCount() == 0) {
                    this.database.execSQL("INSERT INTO sytaria_saved (id,types) values (?,?);", new Object[]{"" + prefs.getString2(this, "item_type_id"), "" + prefs.getString2(this, "sytaria_type")});
                    AppUtils.showToast(this, "ಈ ಮಾಹಿತಿಯನ್ನು ಸೇವ್ ಮಾಡಲಾಗಿದೆ.");
                    this.optionsMenu.findItem(R.id.action_fav).setIcon(R.drawable.fav_iconn);
                } else {
                    this.database.execSQL("delete from sytaria_saved where id = ? and types = ?", new Object[]{"" + prefs.getString2(this, "item_type_id"), "" + prefs.getString2(this, "sytaria_type")});
                    AppUtils.showToast(this, "ಸೇವ್ ಮಾಡಿದ ಮಾಹಿತಿಯನ್ನು ಅಳಿಸಲಾಗಿದೆ");
                    this.optionsMenu.findItem(R.id.action_fav).setIcon(R.drawable.un_fav_iconn);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (Throwable th) {
                cursor.close();
                throw th;
            }
            cursor.close();
        }
        // The superclass is called for every item, including ones handled above, and its result is
        // returned.
        return super.onOptionsItemSelected(menuItem);
    }

    /** Hands the end of the feedback request to PostExecuteRunnable on the UI thread. */
    public static class ResponseHandler extends Handler {
        public final Preview_progi outer;

        public ResponseHandler(Preview_progi outer) {
            // Bound to the Looper of the thread that constructs it; requireNonNull fails fast when
            // that thread has none.
            super(Objects.requireNonNull(Looper.myLooper()));
            this.outer = outer;
        }

        @Override
        public void handleMessage(Message message) {
            // Hands PostExecuteRunnable this handler and runs it on the activity's UI thread.
            outer.runOnUiThread(new PostExecuteRunnable(this));
        }
    }
}
