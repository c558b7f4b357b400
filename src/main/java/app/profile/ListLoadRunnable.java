/*
 * Runs on the UI thread after a list fetch and merges the JSON reply into the FavoritesFragment
 * reached through the UpdateHandler. Each object of a non-empty array becomes a map of 19 string
 * fields appended to the fragment's items. A reply containing status:No Data sets noDataFlag to 1
 * instead. The code then updates total, the footers, the refresh spinner, the paging counters and
 * the scroll listener, so the fragment's list state changes here and not in the fetch.
 */
package app.profile;

import java.io.PrintStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.text.util.TextUtil;

public final class ListLoadRunnable implements Runnable {
    public final UpdateHandler holder;
    public final String[] response;

    public ListLoadRunnable(UpdateHandler holder, String[] response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public final void run() {
        UpdateHandler holder = this.holder;
        String[] result = this.response;
        System.out.println("onPostExecute");
        JSONArray array;
        if (result[0] != null) {
            PrintStream out = System.out;
            TextUtil.appendAndPrint(TextUtil.createBuilderOf("load_filtter_below : Update==="), result[0], out);
            // array stays null when the reply is null or is not a JSON array, and the offset and
            // page-size steps below are then skipped.
            array = null;
            try {
                array = new JSONArray(result[0]);
                if (array.length() > 0) {
                    // This throws when the first element is not an object, so control goes to the
                    // catch before any item is added.
                    array.getJSONObject(0);
                    // Quotes are stripped so that a reply such as [{"status":"No Data"}] becomes
                    // [{status:No Data}] and matches.
                    if (result[0].replaceAll("\"", "").contains("status:No Data")) {
                        holder.fragment.noDataFlag = 1;
                    } else {
                        holder.fragment.noDataFlag = 0;
                        // A missing key in any object throws partway through the loop, and the
                        // maps added before it stay in items.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("userid", item.getString("userid"));
                            map.put("name", item.getString("name"));
                            map.put("type", item.getString("type"));
                            map.put("category", item.getString("category"));
                            map.put("gender", item.getString("gender"));
                            map.put("address", item.getString("address"));
                            map.put("district", item.getString("district"));
                            map.put("city", item.getString("city"));
                            map.put("mobileno", item.getString("mobileno"));
                            map.put("email", item.getString("email"));
                            map.put("is_education", item.getString("is_education"));
                            map.put("education", item.getString("education"));
                            map.put("experience", item.getString("experience"));
                            map.put("other_details", item.getString("other_details"));
                            map.put("photo", item.getString("photo"));
                            map.put("other_photo", item.getString("other_photo"));
                            map.put("district_name", item.getString("district_name"));
                            map.put("city_name", item.getString("city_name"));
                            map.put("category_name", item.getString("category_name"));
                            holder.fragment.items.add(map);
                        }
                    }
                }
            } catch (JSONException e) {
                // After a parse error the code still goes on to the footer and refresh updates
                // below.
                TextUtil.printJsonError("EXJSONException===", e, System.out);
            }
        } else {
            array = null;
        }
        FavoritesFragment fragment = holder.fragment;
        fragment.total = fragment.items.size();
        // The load-more footer is always removed here and is added back below only when a full
        // page arrived.
        fragment.listView.removeFooterView(fragment.loadMoreFooter);
        fragment.swipeRefresh.setRefreshing(false);
        // With more than four items the end footer is shown. endReached is set to 1 when the total
        // has not changed from previousCount.
        if (fragment.items.size() > 4) {
            if (fragment.previousCount == fragment.total) {
                fragment.endReached = 1;
            }
            fragment.listView.addFooterView(fragment.endFooter);
        }
        // A null reply leaves noDataFlag at its earlier value, so this branch follows whatever the
        // last parsed reply decided.
        if (fragment.noDataFlag == 0) {
            fragment.pageNumber++;
            fragment.adapter.notifyDataSetChanged();
            if (array != null) {
                // For example, an offset of 10 and a 5-element reply give an offset of 15 for the
                // next request.
                fragment.offset = array.length() + fragment.offset;
                // a full page of five means more results may follow
                if (array.length() == 5) {
                    // A new EndlessScrollListener replaces the current one, and the end footer is
                    // swapped for the load-more footer.
                    fragment.listView.setOnScrollListener(fragment.new EndlessScrollListener());
                    fragment.listView.removeFooterView(fragment.endFooter);
                    fragment.listView.addFooterView(fragment.loadMoreFooter);
                }
            }
        }
    }
}
