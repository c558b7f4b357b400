package quadevik.ui;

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
            // 0 is View.VISIBLE and 8 is View.GONE.
            fragment.recyclerView.setVisibility(0);
            fragment.emptyLayout.setVisibility(8);
            fragment.categorySpinner.setVisibility(0);
            fragment.langImage.setVisibility(0);
            fragment.categoryText.setVisibility(0);
            fragment.langText.setVisibility(0);
            fragment.swipeRefresh.setRefreshing(true);
            // With categories already loaded, the current category's list is reloaded from
            // scratch. With none, categories are fetched instead.
            if (!fragment.categoryNames.isEmpty()) {
                fragment.categorySpinner.setSelection(fragment.selectedCategory);
                fragment.emptyLayout.setVisibility(8);
                fragment.recyclerView.setVisibility(0);
                QuadeVikFragment adapter = PdfBooksFragment.adapter;
                // The adapter's paging state is reset before books is cleared, so loading starts
                // again from an empty list.
                adapter.onLoadMoreListener = null;
                adapter.isLoading = false;
                fragment.books.clear();
                fragment.loadBooks(fragment.categorySpinner.getSelectedItemPosition());
            } else {
                fragment.loadCategories();
            }

        } else {
            // Offline, the refresh spinner is stopped and the list and filters are hidden behind
            // the no-network view.
            fragment.swipeRefresh.setRefreshing(false);
            fragment.recyclerView.setVisibility(8);
            fragment.emptyLayout.setVisibility(0);
            fragment.categorySpinner.setVisibility(8);
            fragment.langImage.setVisibility(8);
            fragment.categoryText.setVisibility(8);
            fragment.langText.setVisibility(8);
            fragment.emptyImage.setImageResource(R.drawable.quadevik_no_internet_pdf);
            fragment.emptyText.setText(fragment.getActivity().getResources().getString(R.string.no_network_text_pdf));
        }
	}

}
