/*
 * Resets the favorites list on swipe-to-refresh and reloads it from local storage. It clears the
 * paging counters, items, footers and every filter field. It then queries the five highest-id
 * sytaria_saved rows for the current type and joins their ids into favIds. When ids are found,
 * loadFavorites is called; otherwise an empty view appears whose image and text depend on network
 * availability.
 */
package app.profile;

import android.database.Cursor;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import app.listeners.AppUtils;

public final class SytariaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FavoritesFragment fragment;

    public SytariaRefreshListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        FavoritesFragment f = fragment;
        f.pageNumber = 0;
        f.offset = 0;
        f.total = 0;
        f.items.clear();
        f.listView.removeFooterView(f.loadMoreFooter);
        f.listView.removeFooterView(f.endFooter);
        f.listView.removeFooterView(f.endFooter);
        // The adapter is notified right after the items are cleared, so the list stops showing old
        // rows before any reload starts.
        f.adapter.notifyDataSetChanged();
        f.queryText = "";
        f.stateText = "";
        f.districtText = "";
        f.talukText = "";
        f.categoryText = "";
        f.experienceText = "";
        f.fromDateText.setText("");
        f.fromDateText.setTag("");
        f.toDateText.setText("");
        f.toDateText.setTag("");
        f.pageNumber = 0;
        f.offset = 0;
        f.total = 0;
        // The refresh spinner is stopped before the database query runs, not after favorites load.
        f.swipeRefresh.setRefreshing(false);
        f.emptyLayout.setVisibility(View.GONE);
        f.loadCount = 0;
        // ORDER BY id DESC with limit 5 keeps at most the five highest ids; for example, saved ids
        // 3,7,9,12,15,20 give favIds "20,15,12,9,7".
        Cursor c = f.database.rawQuery("select * from sytaria_saved where types = '" + f.prefs.getString2(f.getActivity(), "sytaria_type") + "' ORDER BY id DESC limit 5", null);

        if (c.getCount() != 0) {
            f.favIds = "";
            for (int k = 0; k < c.getCount(); k++) {
                c.moveToPosition(k);
                // The first id is added without a leading comma, so the result is a plain
                // comma-separated list.
                if (k == 0) {
                    f.favIds += c.getString(c.getColumnIndex("id"));
                } else {
                    f.favIds += "," + c.getString(c.getColumnIndex("id"));
                }

            }
            System.out.println("fav_id_values : " + f.favIds);

            if (f.favIds.length() != 0) {
                f.loadFavorites();
            } else {
                f.emptyLayout.setVisibility(View.VISIBLE);
                // With a network the generic empty image and emptyMessage are shown; without one,
                // the no-data icon and a fixed text are shown instead.
                if (AppUtils.isNetworkAvailable(f.getActivity())) {
                    f.emptyImage.setImageResource(R.drawable.search_empty_state);
                    f.emptyText.setText(f.emptyMessage);
                } else {
                    f.emptyImage.setImageResource(R.drawable.no_data_icon);
                    f.emptyText.setText("\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf...");
                }
                f.listView.setVisibility(View.GONE);
            }
        } else {
            // No saved rows for this type gives the same empty view as the branch above.
            f.emptyLayout.setVisibility(View.VISIBLE);
            if (AppUtils.isNetworkAvailable(f.getActivity())) {
                f.emptyImage.setImageResource(R.drawable.search_empty_state);
                f.emptyText.setText(f.emptyMessage);
            } else {
                f.emptyImage.setImageResource(R.drawable.no_data_icon);
                f.emptyText.setText("\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf...");
            }
            f.listView.setVisibility(View.GONE);
        }
        // The cursor is closed on both paths once its ids have been read.
        c.close();

    }
}
