/*
 * Shows a list of story categories fetched from a server, with a shared native ad shown inside
 * some rows. onCreate sets up the RecyclerView and adapter, shows a loading dialog, and starts a
 * background thread that posts a "type":"category" request. When the thread ends, whether or not
 * the request succeeded, a StoryLoadTask handler gets a message and passes the response string to
 * StoryJsonRunnable on the UI thread. The response moves between them in a one-element array. The
 * adapter turns null entries into progress rows and entries named "Ads" into ad rows filled from
 * the static adLayoutContainer.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.AppUtils;
import app.listeners.HttpClient;
import app.listeners.NativeAdLoadListener2;
import app.listeners.PrefsHelper;
import app.listeners.StoryArticleClickListener;
import app.listeners.StoryJsonRunnable;
import app.listeners.StoryRefreshRunnable;

public class Main_story_artical extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this screen. showAdInto does nothing while it
     * is null, and onDestroy resets it to null.
     */
    public static NativeAdLayout adLayoutContainer;
    public int pageNumber = 0, totalCount = 0;
    /**
     * The adapter reads this list directly. A null element is drawn as a loading row, and an
     * element whose category is "Ads" becomes an ad slot.
     */
    public List<Models.CategoryItem> items = new ArrayList<>();
    public RecyclerView storyList;
    public StoryAdapter adapter;
    public PrefsHelper prefs;
    public RelativeLayout emptyLayout, adLayoutMain;

    // Moves the loaded native ad view into the given layout
    public static void showAdInto(LinearLayout place) {
        try {
            if (adLayoutContainer != null) {
                // A View can have only one parent, so the ad's current container is cleared before
                // the ad is added to place. Clearing place first drops whatever row content it
                // held. Any exception is only printed, which leaves that row without an ad.
                ViewGroup adContainer = (ViewGroup) adLayoutContainer.getParent();
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
                place.removeAllViews();
                place.addView(adLayoutContainer);
                place.setVisibility(View.VISIBLE);
            }
        } catch (Exception exception1) {
            System.out.println("Ad Exception " + exception1);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When "Main_Daily_Click" is 0 the screen simply closes. Otherwise it sets "open_dia2" to
        // 1 and starts Main_open after finishing.
        if (prefs.getInt2(this, "Main_Daily_Click") == 0) {
            finish();
        } else {
            prefs.putInt2(getApplicationContext(), "open_dia2", 1);
            final Intent i = new Intent(Main_story_artical.this, Main_open.class);
            finish();
            startActivity(i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_story);

        prefs = new PrefsHelper();
        storyList = (RecyclerView) findViewById(R.id.list);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_lay);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ads_lay);
        adLayoutMain = (RelativeLayout) findViewById(R.id.adLayoutMain);
        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("ಪುರಾಣ/ಕಥೆಗಳು");
        getSupportActionBar().setTitle("ಪುರಾಣ/ಕಥೆಗಳು");
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));

        storyList.setLayoutManager(new LinearLayoutManager(Main_story_artical.this, LinearLayoutManager.VERTICAL, false));
        // Created after the layout manager is set at the line above, because the adapter
        // constructor reads it from storyList.
        adapter = new StoryAdapter();
        storyList.setAdapter(adapter);

        Dialog progressDialog = AppUtils.createLoadingDialog(Main_story_artical.this, "ಲೋಡ್ ಆಗುತ್ತಿದೆ ... ಒಂದು ನಿಮಿಷ ಕಾಯಿರಿ ...", false);
        progressDialog.show();

        // A one-element array lets the anonymous thread write the result while the handler holds
        // the same reference to read it. If the request throws, the value stays "".
        final String[] response = {""};
        // Bound to the looper of the thread running onCreate, so handleMessage runs on that
        // thread. Objects.requireNonNull throws if the calling thread has no looper.
        final Handler handler = new StoryLoadTask(this, Objects.requireNonNull(Looper.myLooper()), response);
        Thread backgroundThread = new Thread() {
            @Override
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");

                    HttpClient Client = new HttpClient();
                    JSONObject urlParameters = new JSONObject();
                    try {
                        urlParameters.put("type", "category");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs off the main thread because Android rejects network calls there. If
                    // post throws, response[0] stays "".
                    response[0] = Client.post("https://calendarapp.example/kannadacalendar/stories/getstories.php", urlParameters);
                    System.out.println("response : " + response[0]);
                    Log.i("EVENT", "response : " + response[0]);
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                }
                // Sent after the try/catch, so the handler fires even when the request failed. Any
                // exception from it is swallowed by the empty catch.
                handler.sendEmptyMessage(0);
            }
        };
        backgroundThread.start();

        // "add_remove" defaults to false, so the native ad loads unless that flag has been set.
        if (!prefs.getBooleanDefaultFalse(Main_story_artical.this, "add_remove")) {
            NativeAd nativeAd = new NativeAd(Main_story_artical.this, "FB_NATIVE_PLACEMENT_ID");
            NativeAdListener adListener = new NativeAdLoadListener2(Main_story_artical.this, this, nativeAd);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The static field outlives this activity. Clearing it stops later showAdInto calls from
        // moving a view left over from a destroyed screen.
        adLayoutContainer = null;
        super.onDestroy();
    }

    /**
     * One row layout holds both a story card (parentlay) and an ad area. onBindViewHolder toggles
     * which of the two is visible.
     */
    public static class StoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView deity;
        public CardView cardView;
        public LinearLayout linearLayout, ads_lay;
        public RelativeLayout adLayoutMain;

        public StoryViewHolder(View row) {
            super(row);
            this.img = (ImageView) row.findViewById(R.id.image);
            this.deity = (TextView) row.findViewById(R.id.text);
            this.cardView = (CardView) row.findViewById(R.id.item_card);
            this.linearLayout = (LinearLayout) row.findViewById(R.id.parentlay);
            this.adLayoutMain = (RelativeLayout) row.findViewById(R.id.adLayoutMain);
            this.ads_lay = (LinearLayout) row.findViewById(R.id.ads_lay);
        }
    }

    /**
     * Row for null list entries, showing only a progress bar.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
        // Runs StoryRefreshRunnable with this activity half a second after each resume.
        handler.postDelayed(new StoryRefreshRunnable(this), 500);

        // Takes effect immediately, before the delayed runnable fires.
        adLayoutMain.setVisibility(View.GONE);
    }

    /**
     * Passes the server response to StoryJsonRunnable on the UI thread.
     */
    public static class StoryLoadTask extends Handler {
        /**
         * The activity that receives the UI update, plus the array shared with the background
         * thread.
         */
        public final Main_story_artical activity;
        public final String[] response;

        public StoryLoadTask(Main_story_artical activity, Looper looper, String[] response) {
            super(looper);
            this.activity = activity;
            this.response = response;
        }

        /**
         * Any message triggers the update, and its what value is ignored. Because this handler
         * already runs on the looper given at construction, runOnUiThread runs the runnable at
         * once when that looper is the main one.
         */
        public void handleMessage(Message message) {
            StoryJsonRunnable uiUpdater = new StoryJsonRunnable(this, response);
            activity.runOnUiThread(uiUpdater);
        }
    }

    /**
     * View type 0 is a story or ad row, and type 1 is a loading row. Both are decided per position
     * from the activity's items list.
     */
    public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Main_story_artical activity = Main_story_artical.this;
        public int lastVisibleItem;
        /**
         * The loading flag is raised when the end of the list is within this many rows of the last
         * visible position.
         */
        public int firstVisibleItem, threshold = 4;
        public boolean loading;

        public StoryAdapter() {
            // Depends on storyList already having a LinearLayoutManager. Built before one is set,
            // this would be null and the scroll callback would throw.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) storyList.getLayoutManager();
            storyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Despite its name, firstVisibleItem holds the total row count here.
                    firstVisibleItem = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // Flag loading once the list end comes within the threshold
                    if (!loading && firstVisibleItem <= (lastVisibleItem + threshold)) {
                        loading = true;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows are bound.
            return (items == null) ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // getItemViewType only yields 0 or 1, so the final null return is not reached for this
            // list.
            if (viewType == 0) {
                View row = LayoutInflater.from(Main_story_artical.this).inflate(R.layout.story_item, parent, false);
                return new StoryViewHolder(row);
            } else if (viewType == 1) {
                View row = LayoutInflater.from(Main_story_artical.this).inflate(R.layout.layout_loading_item, parent, false);
                return new LoadingViewHolder(row);
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            // Null elements are placeholders for a progress row.
            return items.get(position) == null ? 1 : 0;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof StoryViewHolder) {
                Models.CategoryItem categoryItem = items.get(position);
                StoryViewHolder storyViewHolder = (StoryViewHolder) holder;

                // An item named "Ads" is a placeholder that hosts the shared native ad instead of
                // a story. A null category would throw here.
                if (categoryItem.category.equals("Ads")) {
                    // Both branches set both visibilities because holders are recycled. Skipping
                    // this could let a reused ad row keep showing as a story card, or the reverse.
                    storyViewHolder.adLayoutMain.setVisibility(View.VISIBLE);
                    storyViewHolder.linearLayout.setVisibility(View.GONE);
                    showAdInto(storyViewHolder.ads_lay);
                } else {
                    storyViewHolder.adLayoutMain.setVisibility(View.GONE);
                    storyViewHolder.linearLayout.setVisibility(View.VISIBLE);

                    // Concatenating with "" turns a null image into the text "null", which fails
                    // to load and shows the error drawable. Memory and disk caches are skipped, so
                    // each bind fetches the image again.
                    Glide.with(Main_story_artical.this).load("" + categoryItem.image).placeholder(R.drawable.kathaikal_artical).error(R.drawable.kathaikal_artical).transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(storyViewHolder.img);
                    // For example, category T with count 12 shows "T (12)".
                    storyViewHolder.deity.setText(categoryItem.category + " (" + categoryItem.count + ")");
                    // The listener keeps the position captured at bind time.
                    storyViewHolder.cardView.setOnClickListener(new StoryArticleClickListener(StoryAdapter.this, position));

                }
            } else if (holder instanceof LoadingViewHolder) {
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                loadingViewHolder.progressBar.setIndeterminate(true);
            }
        }
    }
}
