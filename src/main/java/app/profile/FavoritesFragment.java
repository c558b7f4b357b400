/*
 * Pages a user's saved professionals into a ListView by pairing a local SQLite table with a
 * network lookup. The fragment holds the myDB1 handle from onCreateView until onDestroy, and the
 * type that EndlessScrollListener's query filters by is set in loadFavorites, so paging relies on
 * that call having run. Each request runs on a UserDetailsThread2 whose handler, LoadHandler or
 * UpdateHandler, brings the reply back on the main looper. The items list is the very list
 * ItemsAdapter was built with, so rows added to it are what the adapter shows.
 */
package app.profile;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.AppUtils;
import app.listeners.PrefsHelper;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * The saved professionals of sytaria_main1: the ids kept in myDB1.sytaria_saved for the current
 * sytaria_type are fetched with get_user_details (favorite = the ids), five ids a page.
 * SytariaRefreshListener loads the first page, on start and on pull-to-refresh; scrolling to the
 * end loads the next (UpdateHandler); a tap opens Preview_progi.
 */
public class FavoritesFragment extends Fragment {

    /**
     * ItemsAdapter keeps this same list, not a copy, so it should only change on the main thread,
     * as a ListView adapter needs.
     */
    public ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    public ListView listView;
    public View loadMoreFooter, endFooter;
    public SwipeRefreshLayout swipeRefresh;
    public BaseAdapter adapter;
    public LinearLayout emptyLayout;
    public ImageView emptyImage;
    public TextView emptyText;
    public String emptyMessage = "\u0caf\u0cbe\u0cb5\u0cc1\u0ca6\u0cc7 \u0cae\u0cbe\u0cb9\u0cbf\u0ca4\u0cbf \u0c89\u0cb3\u0cbf\u0cb8\u0cbf\u0cb2\u0ccd\u0cb2";
    public int noDataFlag, pageNumber, offset, total, loadCount, previousCount, endReached;
    public String queryText = "", stateText = "", districtText = "", talukText = "", categoryText = "", experienceText = "";
    public TextView fromDateText, toDateText;
    public SQLiteDatabase database;
    public PrefsHelper prefs;
    /**
     * Comma-joined saved ids that loadFavorites sends as favorite; it is used as it stands, so it
     * has to be filled before that call.
     */
    public String favIds = "";
    /** The values of the get_user_details request. */
    public String district = "", city = "", isEducation = "", category = "", experience = "", type = "", gender = "", favorite = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_picker_lay, container, false);
        prefs = new PrefsHelper();
        // Opened only when there is no open handle, so a recreated view reuses the connection;
        // onDestroy closes it.
        if (database == null || !database.isOpen()) {
            database = getActivity().openOrCreateDatabase("myDB1", Context.MODE_PRIVATE, null);
        }
        listView = view.findViewById(R.id.list);
        swipeRefresh = view.findViewById(R.id.swipe_lay);
        emptyLayout = view.findViewById(R.id.empty_lay);
        emptyImage = view.findViewById(R.id.empty_img);
        emptyText = view.findViewById(R.id.empty_txt);
        fromDateText = view.findViewById(R.id.district_edit);
        toDateText = view.findViewById(R.id.taluk_edit);
        // Both footers come from the same layout, so only which one is attached tells "more to
        // load" from "end of list".
        loadMoreFooter = inflater.inflate(R.layout.list_footer_lay, listView, false);
        endFooter = inflater.inflate(R.layout.list_footer_lay, listView, false);
        adapter = new ItemsAdapter(getActivity(), this, items);
        listView.setAdapter(adapter);
        SytariaRefreshListener refreshListener = new SytariaRefreshListener(this);
        swipeRefresh.setOnRefreshListener(refreshListener);
        // Called once directly so the first page loads without a pull gesture; later pulls reach
        // the same listener.
        refreshListener.onRefresh();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    /** Fetches the rows of the ids in favIds. */
    public void loadFavorites() {
        // favorite is what the request sends, so it is overwritten here and again for each
        // scrolled page.
        favorite = favIds;
        // type is also the key the scroll query filters sytaria_saved by, so paging depends on
        // this call having run first.
        type = prefs.getString2(getActivity(), "sytaria_type");
        AppUtils.createLoadingDialog(getActivity(), "\u0cb2\u0ccb\u0ca1\u0ccd \u0c86\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6 \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0c95\u0cbe\u0caf\u0cbf\u0cb0\u0cbf", false).show();
        // The same one-slot array goes to the thread and to its handler, and it is the only link
        // that carries the reply between them.
        String[] result = {null};
        new UserDetailsThread2(this, result, new LoadHandler(this, result)).start();
    }

    /** Hands the reply to ProfileUpdater on the UI thread. */
    public static class LoadHandler extends Handler {
        public final FavoritesFragment fragment;
        public final String[] result;

        public LoadHandler(FavoritesFragment fragment, String[] result) {
            // Bound to the main looper whatever thread builds it, so handleMessage runs on the UI
            // thread.
            super(Looper.getMainLooper());
            this.fragment = fragment;
            this.result = result;
        }

        @Override
        public void handleMessage(Message msg) {
            // A detached fragment has no activity; then the reply is dropped rather than touching
            // views that are gone.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new ProfileUpdater(this, result));
            }
        }
    }

    /**
     * Armed after a full page. At the end of the list the next five saved ids are fetched and
     * ListLoadRunnable adds their rows; with none left the load-more footer becomes the end footer.
     */
    public class EndlessScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Fires once the last row is in view: first 3, visible 4, total 7 gives 3 + 4 = 7,
            // which reaches the end; an empty list never fires.
            if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                // Disarmed first, because onScroll keeps firing while the end stays visible and
                // each call would start another fetch.
                listView.setOnScrollListener(null);
                // Row count before this page arrives.
                previousCount = items.size();
                // Newest saved ids first, five per page for the current type; offset picks the
                // page, so offset 5 gives the sixth to tenth ids.
                Cursor c = database.rawQuery("select id from sytaria_saved where types = ? ORDER BY id DESC limit 5 offset ?",
                        new String[]{type, String.valueOf(offset)});
                StringBuilder ids = new StringBuilder();
                while (c.moveToNext()) {
                    // A comma goes before every id but the first, so ids 12, 9 and 4 become
                    // "12,9,4".
                    ids.append(ids.length() == 0 ? "" : ",").append(c.getString(0));
                }
                // Closed before the network call, so the cursor is not held while the thread runs.
                c.close();
                favorite = ids.toString();
                // An empty string means no saved id is left past offset; then the listener stays
                // off and the end footer replaces the loading one.
                if (favorite.length() != 0) {
                    String[] result = {null};
                    new UserDetailsThread2(FavoritesFragment.this, result, new UpdateHandler(FavoritesFragment.this, Looper.getMainLooper(), result)).start();
                } else {
                    listView.removeFooterView(loadMoreFooter);
                    listView.addFooterView(endFooter);
                }
            }
        }
    }

    /** Rows of items: photo, name, place and experience. */
    public static class ItemsAdapter extends BaseAdapter {
        public final Context context;
        public final FavoritesFragment fragment;
        public final ArrayList<HashMap<String, Object>> items;

        public ItemsAdapter(Context context, FavoritesFragment fragment, ArrayList<HashMap<String, Object>> items) {
            this.context = context;
            this.fragment = fragment;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id changes when rows are inserted before it.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when the ListView offers one, so every field below is set
            // on each call to overwrite the old row's values.
            View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.progi_list_item, parent, false);
            // Values are printed as they are; a key the reply lacks shows as "null", since
            // String.valueOf and string concatenation both write null that way.
            HashMap<String, Object> item = items.get(position);
            ((TextView) row.findViewById(R.id.item_name)).setText(String.valueOf(item.get("name")));
            ((TextView) row.findViewById(R.id.item_place)).setText(item.get("city_name") + ", " + item.get("district_name"));
            ((TextView) row.findViewById(R.id.item_exp)).setText(item.get("experience") + " \u0cb5\u0cb0\u0ccd\u0cb7\u0c97\u0cb3\u0cc1");
            // The placeholder shows while loading, and the same image stands in when the photo URL
            // fails.
            Glide.with(context).load(String.valueOf(item.get("photo"))).placeholder(R.drawable.sytaria_empty)
                    .error(R.drawable.sytaria_empty).into((ImageView) row.findViewById(R.id.item_img));
            // A new listener on each bind, because a recycled row would otherwise keep the
            // position of the row it showed before.
            row.setOnClickListener(new PreviewClickListener(this, position));
            return row;
        }
    }
}
