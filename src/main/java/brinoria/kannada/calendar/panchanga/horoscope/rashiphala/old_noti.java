package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import Models.FeedItem;
import app.listeners.AppUtils;
import app.listeners.FeedbackUpdateThread;
import app.listeners.NotificationItemClickListener;
import app.listeners.OldNotiHandler;
import app.listeners.UiThreadHandler;

/**
 * Old posts from the server (oldpost/getpost.php), a page at a time. Each request sends the uid of
 * the last post received, so scrolling to the end or pulling to refresh fetches the posts after
 * it. A tap opens the post in notiview_Activity.
 */
public class old_noti extends AppCompatActivity {

    public int uid = 0, count = 0;
    public List<FeedItem> items = new ArrayList<>();
    public ListView listView;
    public View footerView;
    public ArrayAdapter<FeedItem> adapter;
    public SwipeRefreshLayout refreshLayout;
    /** count when the last page was asked for; a page that brought nothing stops the paging. */
    private int requestedAt = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_noti_lay);
        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setTitle(getString(R.string.noti_old_title));
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        setSupportActionBar(toolbar);

        listView = findViewById(R.id.list);
        refreshLayout = findViewById(R.id.swipe_refresh);
        footerView = LayoutInflater.from(this).inflate(R.layout.old_noti_footer, listView, false);
        adapter = new ArrayAdapter<FeedItem>(this, R.layout.old_noti_item, items) {
            // The fetch thread has items added on the main thread; the list counts them only when
            // it is notified.
            int shown;

            @Override
            public int getCount() {
                return shown;
            }

            @Override
            public void notifyDataSetChanged() {
                shown = items.size();
                super.notifyDataSetChanged();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.old_noti_item, parent, false);
                }
                FeedItem item = items.get(position);
                ((TextView) convertView.findViewById(R.id.title)).setText(item.title);
                ImageView image = convertView.findViewById(R.id.image);
                if (item.imageUrl != null && item.imageUrl.length() > 5) {
                    Glide.with(getContext()).load(item.imageUrl).into(image);
                } else {
                    Glide.with(getContext()).clear(image);
                    image.setImageDrawable(null);
                }
                return convertView;
            }
        };
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NotificationItemClickListener(this));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The footer is on the list while a page loads, so a second request never starts.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && listView.getFooterViewsCount() == 0 && !items.isEmpty() && count != requestedAt) {
                    requestedAt = count;
                    loadMore();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new FeedbackUpdateThread(old_noti.this, new UiThreadHandler(old_noti.this, Looper.getMainLooper())).start();
            }
        });
        new FeedbackUpdateThread(this, new OldNotiHandler(this, Looper.getMainLooper())).start();
    }

    /** Shows the loading footer and fetches the posts after the last one shown. */
    public void loadMore() {
        listView.addFooterView(footerView);
        new FeedbackUpdateThread(this, new OldNotiHandler(this, Looper.getMainLooper())).start();
    }
}
