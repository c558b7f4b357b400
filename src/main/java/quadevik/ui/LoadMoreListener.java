package quadevik.ui;

import java.util.HashMap;

/**
 * Appends a loading row to PdfListFragment's list and requests its next page
 */
public final class LoadMoreListener implements LoadMoreCallback2 {
    /**
     * Callback of PdfListFragment that created this listener
     */
    public final PdfListFragment.ListCallback owner;

    public LoadMoreListener(PdfListFragment.ListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadMore() {
        PdfListFragment fragment = owner.fragment;
        if (fragment.item.get(fragment.item.size() - 1) != null) {
            fragment.item.add(null);
            fragment.Adapter.notifyItemInserted(fragment.item.size() - 1);
        }
        // Without network the loading row stays and no request is sent.
        if (CommonUtils.isNetworkAvailable(fragment.getActivity())) {
            {
                System.out.println("loade below : " + fragment.item.size());
                if (fragment.item.size() > 0) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("action", "my_product_list");
                    // For example, 10 books plus the loading row give a size of 11, and "count" is
                    // sent as 10.
                    // The trailing loading row is not counted
                    map.put("count", "" + (fragment.item.size() - 1));
                    map.put("mobile", fragment.pref.getString(fragment.getActivity(), "mobile_no"));
                    fragment.pdfApiService.request(map).enqueue(new PdfPageLoadCallback(fragment));
                }
            }
        }
    }
}
