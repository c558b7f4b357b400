/*
 * Applies a JSON load result to FavoritesFragment. It parses result[0] into the fragment's items
 * list, hides the progress dialog and the load-more footer, advances the paging state, and then
 * switches between the list and an empty-state layout. It reads and writes shared fragment fields
 * (items, noDataFlag, pageNumber, offset, adapter and footers) and touches views, so it has to run
 * on the UI thread. Only element 0 of the array is read.
 */
package app.profile;

import android.view.View;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.AppUtils;
import app.text.util.TextUtil;

public final class ProfileUpdater implements Runnable {
    public final FavoritesFragment.LoadHandler holder;
    public final String[] result;

    public ProfileUpdater(FavoritesFragment.LoadHandler loadHandler, String[] result) {
        this.holder = loadHandler;
        this.result = result;
    }

    @Override
    public final void run() {
        FavoritesFragment.LoadHandler loadHandler = this.holder;
        String[] result = this.result;
        Objects.requireNonNull(loadHandler);
        System.out.println("onPostExecute");
        // Stays null when the response is missing or cannot be parsed
        JSONArray jsonArray = null;
        // A null response skips parsing, so items and noDataFlag keep their values from the
        // previous load.
        if (result[0] != null) {
            PrintStream printStream = System.out;
            TextUtil.appendAndPrint(TextUtil.createBuilderOf(" date_load : Update==="), result[0], printStream);
            try {
                // Parsing happens before the clear, so malformed text throws here and the old
                // items list is kept.
                jsonArray = new JSONArray(result[0]);
                // A successful parse replaces items rather than appending to it, even though
                // pageNumber and offset keep advancing below.
                loadHandler.fragment.items.clear();
                // An empty array "[]" leaves items cleared and noDataFlag unchanged.
                if (jsonArray.length() > 0) {
                    // Quotes are stripped before matching. For example, [{"status":"No Data"}]
                    // becomes [{status:No Data}], which sets the flag instead of being read as
                    // rows.
                    if (result[0].replaceAll("\"", "").contains("status:No Data")) {
                        loadHandler.fragment.noDataFlag = 1;
                    } else {
                        loadHandler.fragment.noDataFlag = 0;
                        // getString throws JSONException for any missing key, which aborts the
                        // loop. Rows added before the failing one stay in items.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("userid", jsonObject.getString("userid"));
                            map.put("name", jsonObject.getString("name"));
                            map.put("type", jsonObject.getString("type"));
                            map.put("category", jsonObject.getString("category"));
                            map.put("gender", jsonObject.getString("gender"));
                            map.put("address", jsonObject.getString("address"));
                            map.put("district", jsonObject.getString("district"));
                            map.put("city", jsonObject.getString("city"));
                            map.put("mobileno", jsonObject.getString("mobileno"));
                            map.put("email", jsonObject.getString("email"));
                            map.put("is_education", jsonObject.getString("is_education"));
                            map.put("education", jsonObject.getString("education"));
                            map.put("experience", jsonObject.getString("experience"));
                            map.put("other_details", jsonObject.getString("other_details"));
                            map.put("photo", jsonObject.getString("photo"));
                            map.put("other_photo", jsonObject.getString("other_photo"));
                            map.put("district_name", jsonObject.getString("district_name"));
                            map.put("city_name", jsonObject.getString("city_name"));
                            map.put("category_name", jsonObject.getString("category_name"));
                            loadHandler.fragment.items.add(map);
                        }
                    }
                }
            } catch (JSONException e) {
                // After an error, items may be partly filled, and jsonArray is non-null if the
                // array itself parsed.
                TextUtil.printJsonError("EXJSONException===", e, System.out);
            }
        }
        try {
            // progressDialog is a static field of AppUtils. Any exception from dismiss, for
            // example when the dialog is null, is caught so that the view updates below still run.
            AppUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The load-more footer is always removed here and is added back below only when a full
        // page arrived.
        loadHandler.fragment.listView.removeFooterView(loadHandler.fragment.loadMoreFooter);
        loadHandler.fragment.swipeRefresh.setRefreshing(false);
        FavoritesFragment favoritesFragment = loadHandler.fragment;
        // When noDataFlag is 1, paging stops: pageNumber and offset stay the same, and no footer
        // or scroll listener is attached.
        if (favoritesFragment.noDataFlag == 0) {
            favoritesFragment.pageNumber++;
            // More than four items counts as a full page. For example, a five-row array adds 5 to
            // offset and attaches the load-more footer and scroll listener, while three rows only
            // refresh the adapter.
            if (favoritesFragment.items.size() > 4) {
                // jsonArray is null when result[0] was null or unparseable. In that case items may
                // still hold more than four rows from an earlier load, so offset is left
                // unchanged.
                if (jsonArray != null) {
                    FavoritesFragment favoritesFragment2 = loadHandler.fragment;
                    favoritesFragment2.offset += jsonArray.length();
                }
                loadHandler.fragment.adapter.notifyDataSetChanged();
                loadHandler.fragment.listView.removeFooterView(loadHandler.fragment.endFooter);
                loadHandler.fragment.listView.addFooterView(loadHandler.fragment.loadMoreFooter);
                FavoritesFragment favoritesFragment3 = loadHandler.fragment;
                // A new EndlessScrollListener is set each time a full page arrives, replacing the
                // previous one.
                favoritesFragment3.listView.setOnScrollListener(favoritesFragment3.new EndlessScrollListener());
            } else {
                loadHandler.fragment.adapter.notifyDataSetChanged();
            }
        }
        // The empty-state image and text depend on a fresh network check made at this point.
        if (loadHandler.fragment.items.size() == 0) {
            loadHandler.fragment.emptyLayout.setVisibility(View.VISIBLE);
            if (AppUtils.isNetworkAvailable(loadHandler.fragment.getActivity())) {
                loadHandler.fragment.emptyImage.setImageResource(R.drawable.search_empty_state);
                loadHandler.fragment.emptyText.setText("\u0c86\u0caf\u0ccd\u0ca6 \u0cb8\u0ccd\u0ca5\u0cb3\u0ca6\u0cb2\u0ccd\u0cb2\u0cbf \u0caf\u0cbe\u0cb5\u0cc1\u0ca6\u0cc7 \u0cb5\u0cbf\u0cb5\u0cb0\u0c97\u0cb3\u0cbf\u0cb2\u0ccd\u0cb2");
            } else {
                loadHandler.fragment.emptyImage.setImageResource(R.drawable.no_data_icon);
                loadHandler.fragment.emptyText.setText("\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf...");
            }
            loadHandler.fragment.listView.setVisibility(View.GONE);
        } else {
            loadHandler.fragment.emptyLayout.setVisibility(View.GONE);
            loadHandler.fragment.listView.setVisibility(View.VISIBLE);
        }
    }
}
