package quadevik.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Handles a swipe on PdfListFragment: it reloads the list when online and shows the no-network
 * state when offline.
 */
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
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.emptyLayout.setVisibility(View.GONE);
                fragment.swipeRefresh.setRefreshing(true);
                fragment.emptyLayout.setVisibility(View.GONE);
                {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                }
                // Reset paging before reloading the list
                fragment.adapter.onLoadMoreListener = null;
                fragment.adapter.isLoading = false;
                // The listener is dropped before the clear, because LoadMoreListener reads the
                // last item, which an empty list does not have.
                fragment.items.clear();
                fragment.loadPdfList();
            }
        } else {
            // The swipe layout stays visible so the user can pull again once the network returns,
            // while the buy button is hidden.
            fragment.swipeRefresh.setRefreshing(false);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.emptyImage.setImageResource(R.drawable.quadevik_no_internet_pdf);
            fragment.buyNowButton.setVisibility(View.GONE);
            fragment.swipeRefresh.setVisibility(View.VISIBLE);
            fragment.emptyImage.setVisibility(View.VISIBLE);

            fragment.emptyText.setText(fragment.getActivity().getResources().getString(R.string.no_network_text_pdf));
        }
    }
}
