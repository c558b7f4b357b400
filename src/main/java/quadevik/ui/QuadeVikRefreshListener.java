/*
 * Reloads the books fragment on a swipe-to-refresh. With a network it shows the list and filter
 * controls. It then either reloads books for the current category or, if no category names exist
 * yet, loads categories. Without a network it stops the indicator and shows the no-internet empty
 * state.
 */
package quadevik.ui;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import quadevik.payment.QuadeVikFragment;

public final class QuadeVikRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public final PdfBooksFragment fragment;

	public QuadeVikRefreshListener(PdfBooksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		PdfBooksFragment fragment = this.fragment;
        boolean connected = CommonUtils.isNetworkAvailable(fragment.getActivity());
        if (connected) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.categorySpinner.setVisibility(View.VISIBLE);
            fragment.langImage.setVisibility(View.VISIBLE);
            fragment.categoryText.setVisibility(View.VISIBLE);
            fragment.langText.setVisibility(View.VISIBLE);
            // Keeps the refresh indicator spinning; this listener does not turn it off on the
            // connected path.
            fragment.swipeRefresh.setRefreshing(true);
            if (!fragment.categoryNames.isEmpty()) {
                fragment.categorySpinner.setSelection(fragment.selectedCategory);
                fragment.emptyLayout.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                QuadeVikFragment adapter = PdfBooksFragment.adapter;
                // Clearing the adapter's load-more listener and loading flag and emptying books
                // puts paging back to its start. Only then is loadBooks called, with the spinner
                // position restored just above.
                adapter.onLoadMoreListener = null;
                adapter.isLoading = false;
                fragment.books.clear();
                fragment.loadBooks(fragment.categorySpinner.getSelectedItemPosition());
            } else {
                // Without category names there is no spinner position to load books for, so
                // categories are requested instead.
                fragment.loadCategories();
            }

        } else {
            // Hides the list and filters and shows the empty layout with the no-internet image and
            // text.
            fragment.swipeRefresh.setRefreshing(false);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.categorySpinner.setVisibility(View.GONE);
            fragment.langImage.setVisibility(View.GONE);
            fragment.categoryText.setVisibility(View.GONE);
            fragment.langText.setVisibility(View.GONE);
            fragment.emptyImage.setImageResource(R.drawable.quadevik_no_internet_pdf);
            fragment.emptyText.setText(fragment.getActivity().getResources().getString(R.string.no_network_text_pdf));
        }
	}

}
