/*
 * Fetches the next page of products when the list reaches its end. It appends a null placeholder
 * row unless one is already last. Then, if a network is available, it requests get_product_list
 * for the selected category and language and hands the reply to LoadMoreCallback.
 */
package quadevik.ui;

import app.text.util.TextUtil;

import quadevik.payment.QuadeVikFragment;

public final class ProductListLoadMoreListener implements LoadMoreCallback2 {

	public final PdfBooksFragment.ProductListScrollHelper listener;

	public ProductListLoadMoreListener(PdfBooksFragment.ProductListScrollHelper listener) {
		this.listener = listener;
	}

	@Override
	public final void onLoadMore() {
		PdfBooksFragment.ProductListScrollHelper helper = listener;
		// Checking the last entry keeps repeated load-more triggers from stacking placeholder
		// rows.
		if (helper.fragment.books.get(helper.fragment.books.size() - 1) != null) {
			helper.fragment.books.add(null);
			QuadeVikFragment adapter = PdfBooksFragment.adapter;
			adapter.notifyItemInserted(helper.fragment.books.size() - 1);
		}

		if (CommonUtils.isNetworkAvailable(helper.fragment.getActivity())) {
			PdfBooksFragment fragment = helper.fragment;
			int position = fragment.categorySpinner.getSelectedItemPosition();
			if (fragment.books.size() > 0) {
				var catId = new StringBuilder();
				catId.append("");
				String categoryId = TextUtil.appendMapValue(fragment.categories.get(position), "id", catId);

				var map = TextUtil.singletonMap("action", "get_product_list");
				StringBuilder count = new StringBuilder();
				count.append("");
				// count is the number of real items so far, the size minus the trailing null; for
				// example, 21 entries including the placeholder send 20.
				map.put("count", count.append(fragment.books.size() - 1).toString());
				map.put("language", fragment.languageId);
				StringBuilder category = new StringBuilder();
				category.append("");
				map.put("category", category.append(categoryId).toString());
				var call = fragment.pdfApi.request(map);
				call.enqueue(new LoadMoreCallback(fragment));
			}

		}
	}
}
