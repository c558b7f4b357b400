/*
 * Handles the reply to a next-page request for PdfListFragment's list. It removes a trailing null
 * placeholder from fragment.item, appends any new rows, notifies the adapter and, in some cases,
 * clears the adapter's isLoading flag. It works directly on the fragment's public item and Adapter
 * fields, so the fragment must have built its adapter before a reply arrives.
 */
package quadevik.ui;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.text.util.TextUtil;

public class PdfPageLoadCallback implements Callback<ArrayList<HashMap<String, Object>>> {

    public final PdfListFragment fragment;

    public PdfPageLoadCallback(PdfListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<HashMap<String, Object>>> call,
                           Response<ArrayList<HashMap<String, Object>>> response) {
        if (response.body() != null) {
            // With an empty or null item list nothing changes, even if the reply has rows.
            if (fragment.item != null && fragment.item.size() > 0) {
                // Drop the trailing null placeholder before appending the next page
                if (fragment.item.get(fragment.item.size() - 1) == null) {
                    fragment.item.remove(fragment.item.size() - 1);
                    // After the removal, size() equals the old last index; with 11 entries, the
                    // null at index 10 is removed and notifyItemRemoved(10) is called.
                    fragment.Adapter.notifyItemRemoved(fragment.item.size());
                }
                // isLoading is cleared only when the page has rows; an empty page leaves it at its
                // current value.
                if (response.body().size() > 0) {
                    fragment.item.addAll(response.body());
                    fragment.Adapter.isLoading = false;
                    fragment.Adapter.notifyDataSetChanged();
                }
            }
        } else {
            // A null body removes the placeholder if present and clears isLoading, so another page
            // can be requested.
            if (fragment.item != null && fragment.item.size() > 0 && fragment.item.get(fragment.item.size() - 1) == null) {
                fragment.item.remove(fragment.item.size() - 1);
                fragment.Adapter.notifyItemRemoved(fragment.item.size());
            }
            fragment.Adapter.isLoading = false;
        }
    }

    @Override
    public void onFailure(Call<ArrayList<HashMap<String, Object>>> call, Throwable t) {
        // On failure only the placeholder is removed and the message logged; isLoading keeps its
        // value.
        if (fragment.item != null && fragment.item.size() > 0) {
            if (fragment.item.get(fragment.item.size() - 1) == null) {
                fragment.item.remove(fragment.item.size() - 1);
                fragment.Adapter.notifyItemRemoved(fragment.item.size());
            }
        }
        System.out.println(TextUtil.createBuilderOf("error===").append(t.getMessage()).toString());
    }
}
