/*
 * Handles a swipe-to-refresh on PdfListFragment. With a network connection it shows the list,
 * keeps the refresh indicator spinning, resets the adapter's paging fields, empties the item list
 * and calls PBooks. Without a connection it stops the indicator and shows the no-internet empty
 * state in place of the list.
 */
package quadevik.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class BooksRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Reference to the parent fragment
     */
    public final PdfListFragment fragment;

    public BooksRefreshListener(PdfListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (CommonUtils.isNetworkAvailable(fragment.getActivity())) {
            {
                fragment.rc_view.setVisibility(View.VISIBLE);
                fragment.empty_lay.setVisibility(View.GONE);
                fragment.swipe_refresh_layout.setRefreshing(true);
                fragment.empty_lay.setVisibility(View.GONE);
                {
                    fragment.rc_view.setVisibility(View.VISIBLE);
                }
                // Reset paging before reloading the list
                fragment.Adapter.onLoadMoreListener = null;
                fragment.Adapter.isLoading = false;
                // Clearing item before PBooks drops every loaded row, including a trailing null
                // loading row.
                fragment.item.clear();
                fragment.PBooks();
            }
        } else {
            fragment.swipe_refresh_layout.setRefreshing(false);
            fragment.rc_view.setVisibility(View.GONE);
            fragment.empty_lay.setVisibility(View.VISIBLE);
            fragment.empty_img.setImageResource(R.drawable.quadevik_no_internet_pdf);
            // The purchase button is hidden in the offline state. Keeping swipe_refresh_layout
            // visible leaves pull-to-refresh available while offline.
            fragment.puynow_but.setVisibility(View.GONE);
            fragment.swipe_refresh_layout.setVisibility(View.VISIBLE);
            fragment.empty_img.setVisibility(View.VISIBLE);

            fragment.empty_txt.setText(fragment.getActivity().getResources().getString(R.string.no_network_text_pdf));
        }
    }
}
