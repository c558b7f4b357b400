/*
 * Swipe-to-refresh handler for LocationPickerFragment. It resets the paging counters, clears the
 * fragment's user list and the static sytaria_main.items, removes the footers, empties every text
 * filter and the district and taluk selections, shows the spinner, hides the empty text, and calls
 * loadData.
 */
package app.profile;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sytaria.sytaria_main;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LocationPickerFragment fragment;

    public RefreshListener(LocationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        LocationPickerFragment fragment = this.fragment;
        fragment.page = 0;
        fragment.offset = 0;
        fragment.lastCount = 0;
        fragment.userList.clear();
        fragment.listView.removeFooterView(fragment.loadingFooter);
        fragment.listView.removeFooterView(fragment.endFooter);
        fragment.listView.removeFooterView(fragment.endFooter);
        fragment.adapter.notifyDataSetChanged();
        // sytaria_main.items is static, so this clear affects every user of that list, not only
        // this fragment.
        sytaria_main.items.clear();

        fragment.categoryFilter = "";
        fragment.educationFilter = "";
        fragment.genderFilter = "";
        fragment.experienceFilter = "";

        fragment.nameFilter = "";
        fragment.searchText = "";
        // The tag holds the selected id, so the text and the tag are cleared together to drop both
        // the label and the id.
        fragment.districtEdit.setText("");
        fragment.districtEdit.setTag("");
        fragment.talukEdit.setText("");
        fragment.talukEdit.setTag("");
        fragment.page = 0;
        fragment.offset = 0;
        fragment.lastCount = 0;

        fragment.swipeRefresh.setRefreshing(true);
        fragment.emptyText.setVisibility(View.GONE);
        fragment.totalCount = 0;

        // loadData is called last, after every counter and filter has been reset.
        fragment.loadData();
    }
}
