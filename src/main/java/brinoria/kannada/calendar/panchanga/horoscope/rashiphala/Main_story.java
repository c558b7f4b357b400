/*
 * Lists article categories fetched from the server in a RecyclerView and can place one shared
 * native ad inside the list. onCreate sets up the list and shows a loading dialog. It then posts
 * {"type":"category"} on a background thread, and StoryLoadHandler hands the response to
 * JsonResponseRunnable on the main thread. A native ad is requested unless "add_remove" is set,
 * and its view lives in the static adLayout. loadAdInto moves that view into whichever row has
 * category "Ads". onResume schedules StoryRefreshRunnable2 after half a second, and onDestroy
 * clears the static ad view.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.AppUtils;
import app.listeners.HttpClient;
import app.listeners.JsonResponseRunnable;
import app.listeners.NativeAdLoadListener;
import app.listeners.PrefsHelper;
import app.listeners.StoryItemClickListener2;
import app.listeners.StoryRefreshRunnable2;
import app.text.util.TextUtil;

public class Main_story extends AppCompatActivity {

    public PrefsHelper prefs;
    /**
     * Backs StoryAdapter directly. A null entry stands for a loading row, and an entry with
     * category "Ads" stands for the ad slot.
     */
    public List<Models.CategoryItem> articles = new ArrayList<>();
    public int pageNumber = 0, totalCount = 0;
    public RecyclerView recyclerView;
    public StoryAdapter adapter;
    public RelativeLayout emptyLayout, adContainer;

    /**
     * Static so the static loadAdInto can reach it. It is cleared in onDestroy so the view is not
     * held after the activity ends.
     */
    public static NativeAdLayout adLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first. The preference then picks between a plain finish and
        // relaunching Main_open with "open_dia2" set to 1.
        if (prefs.getInt2(Main_story.this,"Main_Daily_Click")==0) {
            finish();
        } else {
            prefs.putInt2(getApplicationContext(),"open_dia2",1);

            Intent intent = new Intent(this, Main_open.class);
            finish();
            startActivity(intent);
        }
    }


    public static void loadAdInto(LinearLayout holder) {
        try {
            if (adLayout != null) {
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise, so the ad is detached from its old container first. Binding a second
                // ad row therefore moves the single ad view away from the first.
                ViewGroup adContainer = (ViewGroup) adLayout.getParent();
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
                holder.removeAllViews();
                holder.addView(adLayout);
                holder.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // When adLayout is null nothing happens and the holder keeps its current visibility;
            // any failure while moving the view is only printed.
            System.out.println("Ad Exception " + e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Unlike the back key, the up arrow finishes directly and never relaunches Main_open.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        adLayout = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on the main thread, so myLooper is the main looper here. The refresh runs
        // 500 ms later on that thread, after the top-level ad container has been hidden.
        new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new StoryRefreshRunnable2(this), 500);
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        // Gets the analytics instance for this context; the returned object is not kept.
        FirebaseAnalytics.getInstance(Main_story.this);
        prefs=new PrefsHelper();
        recyclerView = findViewById(R.id.list);
        emptyLayout = findViewById(R.id.empty_lay);
        LinearLayout adsLayout = findViewById(R.id.ads_lay);
        adContainer = findViewById(R.id.adLayoutMain);

        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("ಆಧ್ಯಾತ್ಮಿಕ");
        getSupportActionBar().setTitle("ಆಧ್ಯಾತ್ಮಿಕ");
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));

        // The layout manager must be set before StoryAdapter is built, because the adapter's
        // constructor reads it from recyclerView for its scroll listener.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new StoryAdapter();
        recyclerView.setAdapter(adapter);
        AppUtils.createLoadingDialog(this, "ಲೋಡ್ ಆಗುತ್ತಿದೆ ... ಒಂದು ನಿಮಿಷ ಕಾಯಿರಿ ...", false).show();
        // A one-element array lets the request thread write the response into a final local that
        // the handler also holds. It stays "" if the request fails.
        final String[] res = {""};
        // Hands the server response back to the UI thread once the request thread is done
        final Handler handler = new StoryLoadHandler(this, Objects.requireNonNull(Looper.myLooper()), res);
        // The request runs off the main thread because Android forbids network calls on it.
        new Thread() {
            @Override
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");
                    HttpClient post = new HttpClient();
                    JSONObject js = new JSONObject();
                    try {
                        js.put("type", "category");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    res[0] = post.post("https://maker-site.example/kannadacalendar/articles/getarticles.php", js);
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                }
                // Sent outside the try, so the handler fires whether the post succeeded or threw;
                // on failure it still receives the empty response.
                handler.sendEmptyMessage(0);
            }
        }.start();


        if (!prefs.getBooleanDefaultFalse(Main_story.this, "add_remove")) {
            // NativeAdLoadListener receives the activity and the ad. It is the only place given
            // the loaded ad here, so it is what fills adLayout for loadAdInto.
            NativeAd nativeAd1 = new NativeAd(this, "FB_NATIVE_PLACEMENT_ID");

            nativeAd1.loadAd(nativeAd1.buildLoadAdConfig().withAdListener(new NativeAdLoadListener(this, Main_story.this, nativeAd1)).build());
        }
    }

    /**
     * Hands the server response back to the UI thread once the request thread is done.
     */
    public static class StoryLoadHandler extends Handler {
        public final Main_story story;
        public final String[] res;

        public StoryLoadHandler(Main_story story, Looper looper, String[] res) {
            super(looper);
            this.story = story;
            this.res = res;
        }

        @Override
        public void handleMessage(Message msg) {
            // The handler is bound to the main looper taken in onCreate, so this runnable already
            // runs on the UI thread. It receives the handler and the shared response array.
            story.runOnUiThread(new JsonResponseRunnable(this, res));
        }
    }

    public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Main_story activity = Main_story.this;
        public boolean loading;
        public int threshold = 5;
        public int firstVisible, lastVisible;

        public StoryAdapter() {

            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // firstVisible holds the total item count, not a position. With 20 items and
                    // the last visible position at 15, 20 <= 15 + 5 holds, so loading becomes true
                    // once the user is within five rows of the end.
                    firstVisible = layoutManager.getItemCount();
                    lastVisible = layoutManager.findLastVisibleItemPosition();

                    if (!loading && firstVisible <= (lastVisible + threshold)) {
                        loading = true;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Null-safe, so an unset list shows no rows instead of throwing.
            return articles == null ? 0 : articles.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is the loading row for null entries and type 0 a normal row;
            // onCreateViewHolder relies on exactly these two values.
            return articles.get(position) == null ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof StoryViewHolder) {
                Models.CategoryItem article = articles.get(position);
                StoryViewHolder vh = (StoryViewHolder) holder;
                // The same row layout serves both cases: "Ads" rows hide the content and show the
                // ad container, and other rows do the reverse. Both visibilities must be set each
                // time because holders are recycled.
                if (article.category.equals("Ads")) {
                    vh.adLayout.setVisibility(View.VISIBLE);
                    vh.parentLayout.setVisibility(View.GONE);
                    loadAdInto(vh.adsLayout);

                } else {
                    vh.adLayout.setVisibility(View.GONE);
                    vh.parentLayout.setVisibility(View.VISIBLE);
                    // Both caches are skipped, so the image is fetched again on every bind. The
                    // placeholder drawable covers both loading and errors.
                    Glide.with(Main_story.this)
                            .load(TextUtil.createBuilderOf("").append(article.image).toString())
                            .placeholder(R.drawable.kathaikal)
                            .error(R.drawable.kathaikal)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(vh.image);
                    // Shows e.g. "Name (12)" from the category and its count.
                    vh.title.setText(article.category + " (" + article.count + ")");
                    // The listener gets the adapter and the bound position, so clicks map back to
                    // articles by index.
                    vh.card.setOnClickListener(new StoryItemClickListener2(this,position));
                }

            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = LayoutInflater.from(Main_story.this).inflate(R.layout.story_item, parent, false);
                return new StoryViewHolder(view);
            } else if (viewType == 1) {
                View loadingView = LayoutInflater.from(Main_story.this).inflate(R.layout.layout_loading_item, parent, false);
                return new LoadingViewHolder(loadingView);
            }
            // Only reached for a view type other than 0 or 1, which getItemViewType never returns.
            return null;

        }

    }

    /**
     * Holds both the article views and the ad containers of story_item; onBindViewHolder switches
     * between them per row. Its adLayout is the row's ad wrapper, not the static
     * Main_story.adLayout.
     */
    public static class StoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public CardView card;
        public LinearLayout parentLayout;
        public RelativeLayout adLayout;
        public LinearLayout adsLayout;

        public StoryViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.text);
            card = itemView.findViewById(R.id.item_card);
            parentLayout = itemView.findViewById(R.id.parentlay);
            adLayout = itemView.findViewById(R.id.adLayoutMain);
            adsLayout = itemView.findViewById(R.id.ads_lay);

        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);

            progressBar = view.findViewById(R.id.progressBar1);
        }
    }
}
