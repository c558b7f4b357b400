package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import Models.Article;
import app.listeners.AppUtils;
import app.listeners.ArticleFetchThread;
import app.listeners.ArticleFetchThread2;
import app.listeners.PrefsHelper;
import app.listeners.StoryClickListener;
import app.listeners.StoryMessageHandler;
import app.listeners.StringArrayHandler;

/**
 * The articles of the category stored in "story_catid" (title "story_title"), fetched a page at a
 * time: the first page through ArticleFetchThread and StoryMessageHandler, each further page,
 * asked for when the list is scrolled to its end, through ArticleFetchThread2 and
 * StringArrayHandler. A tap opens the article pager Main_Story_view.
 */
public class Main_story1 extends AppCompatActivity {

    /** The loaded articles, with "Ads" rows in between; shared with the listeners that fill it. */
    public static List<Article> storyList = new ArrayList<>();
    /** "title'image'content" of every article, in list order, for Main_Story_view. */
    public static String[] storyTitles;

    public PrefsHelper prefs;
    /** The id the next request continues after (0 for the first page). */
    public int storyId;
    /** The id of the last article loaded. */
    public int lastId;
    public int itemCount;
    /** 1 once the first "Ads" row is in; position is where the next one goes. */
    public int ad_in, position;
    public ListView listView;
    public View footerView;
    public StoryAdapter adapter;
    public RelativeLayout noDataView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story1);
        prefs = new PrefsHelper();

        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(prefs.getString2(this, "story_title"));
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));

        listView = findViewById(R.id.list);
        noDataView = findViewById(R.id.empty_lay);
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_loading_item, listView, false);

        storyList = new ArrayList<>();
        adapter = new StoryAdapter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // At the end of the list, and no page on its way (the footer shows while one is),
                // ask for the articles after the last one; a page that brought nothing new ends it.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && listView.getFooterViewsCount() == 0 && lastId != storyId) {
                    loadMore();
                }
            }
        });

        AppUtils.createLoadingDialog(this, "ಲೋಡ್ ಆಗುತ್ತಿದೆ ... ಒಂದು ನಿಮಿಷ ಕಾಯಿರಿ ...", false).show();
        String[] result = new String[1];
        new ArticleFetchThread(this, result, new StoryMessageHandler(this, Looper.getMainLooper(), result)).start();
    }

    /** Fetches the page after the last article; StoryUpdateTask appends it and drops the footer. */
    public void loadMore() {
        storyId = lastId;
        listView.addFooterView(footerView);
        String[] result = new String[1];
        new ArticleFetchThread2(this, result, new StringArrayHandler(this, Looper.getMainLooper(), result)).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** One row per article; an "Ads" row shows only the ad area. */
    public class StoryAdapter extends BaseAdapter {
        public final Main_story1 activity = Main_story1.this;

        @Override
        public int getCount() {
            return storyList.size();
        }

        @Override
        public Object getItem(int position) {
            return storyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(activity).inflate(R.layout.story_item, parent, false);
            Article article = storyList.get(position);
            LinearLayout parentLayout = row.findViewById(R.id.parentlay);
            RelativeLayout adLayout = row.findViewById(R.id.adLayoutMain);
            if ("Ads".equals(article.category)) {
                parentLayout.setVisibility(View.GONE);
                adLayout.setVisibility(View.VISIBLE);
            } else {
                parentLayout.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.GONE);
                ((TextView) row.findViewById(R.id.text)).setText(article.title);
                Glide.with(activity).load(article.image).placeholder(R.drawable.kathaikal)
                        .error(R.drawable.kathaikal).into((ImageView) row.findViewById(R.id.image));
                CardView card = row.findViewById(R.id.item_card);
                card.setOnClickListener(new StoryClickListener(this, position));
            }
            return row;
        }
    }
}
