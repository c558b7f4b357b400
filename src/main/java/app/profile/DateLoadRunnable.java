/*
 * Parses the JSON array text in results[0] into the location picker fragment's userList, then
 * brings the list view in line with it. A parsed array replaces the list. The noData flag and the
 * row count decide whether page and offset advance and whether the loading footer and endless
 * scrolling are set up again. The last step switches between the list and an empty-state layout.
 * That layout's image and message come from sytaria_main.items and network availability.
 */
package app.profile;

import android.view.View;

import java.util.HashMap;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sytaria.sytaria_main;

import app.listeners.AppUtils;

import app.text.util.TextUtil;

public final class DateLoadRunnable implements Runnable {
    public final LocationPickerFragment.DateLoadHandler handler;
    /**
     * A shared one-element holder; only index 0 is read. A null there skips parsing, but the
     * dialog, footer and empty-state steps below still run.
     */
    public final String[] results;
    public DateLoadRunnable(LocationPickerFragment.DateLoadHandler handler, String[] results) {
        this.handler = handler;
        this.results = results;
    }
    @Override
    public final void run() {
        JSONArray userArray = null;
        System.out.println("onPostExecute");
        try {
            // A null response leaves userList and noData as they were, so the later steps act on
            // the previous state.
            if (results[0] != null) {
                TextUtil.appendAndPrint(TextUtil.createBuilderOf(" date_load : Update==="), results[0], System.out);
                userArray = new JSONArray(results[0]);
                // Clearing before adding makes each parsed response replace the list rather than
                // append to it. An empty array leaves the list empty and noData unchanged.
                handler.fragment.userList.clear();

                if (userArray.length() > 0) {
                    // Quotes are stripped before matching, so a body such as [{"status":"No
                    // Data"}] becomes [{status:No Data}] and counts as no results instead of being
                    // read as users.
                    if (results[0].replaceAll("\"", "").contains("status:No Data")) {
                        handler.fragment.noData = 1;
                    } else {
                        handler.fragment.noData = 0;

                        // Each element must carry all nineteen string keys. A missing key throws
                        // JSONException, which ends the loop but keeps the rows already added.
                        for (int i = 0; i < userArray.length(); i++) {
                            JSONObject c = userArray.getJSONObject(i);
                            System.out.println("submit response load==" + c.toString());

                            HashMap<String, Object> m = new HashMap<>();
                            m.put("userid", c.getString("userid"));
                            m.put("name", c.getString("name"));
                            m.put("type", c.getString("type"));
                            m.put("category", c.getString("category"));
                            m.put("gender", c.getString("gender"));
                            m.put("address", c.getString("address"));
                            m.put("district", c.getString("district"));
                            m.put("city", c.getString("city"));
                            m.put("mobileno", c.getString("mobileno"));
                            m.put("email", c.getString("email"));
                            m.put("is_education", c.getString("is_education"));
                            m.put("education", c.getString("education"));
                            m.put("experience", c.getString("experience"));
                            m.put("other_details", c.getString("other_details"));
                            m.put("photo", c.getString("photo"));
                            m.put("district_name", c.getString("district_name"));
                            m.put("city_name", c.getString("city_name"));
                            m.put("category_name", c.getString("category_name"));
                            m.put("other_photo", c.getString("other_photo"));

                            handler.fragment.userList.add(m);
                        }
                    }
                }
            }
        } catch (JSONException json) {
            // Parse errors are only logged, and the UI updates below still run.
            TextUtil.printJsonError("EXJSONException===", json, System.out);
        }

        try {
            // Wrapped so that a null or already dismissed shared progress dialog cannot stop the
            // list update.
            AppUtils.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loading footer is always removed here and is added back only on the more-than-four
        // branch below.
        handler.fragment.listView.removeFooterView(handler.fragment.loadingFooter);
        handler.fragment.swipeRefresh.setRefreshing(false);

        // Because a null response or an empty array leaves noData untouched, this branch can also
        // run on a flag left from an earlier load.
        if (handler.fragment.noData == 0) {
            handler.fragment.page++;

            // More than four users counts as a page that may have more after it. For example, 5
            // rows move offset up by 5 and restore the loading footer and endless scrolling, while
            // 4 or fewer only refresh the adapter.
            if(handler.fragment.userList.size() > 4){
                if (userArray != null) {
                    handler.fragment.offset = handler.fragment.offset + userArray.length();
                }
                handler.fragment.adapter.notifyDataSetChanged();

                handler.fragment.listView.removeFooterView(handler.fragment.endFooter);
                handler.fragment.listView.addFooterView(handler.fragment.loadingFooter);


                // Each pass through this branch installs a fresh EndlessScrollListener, replacing
                // the previous one.
                handler.fragment.listView.setOnScrollListener(handler.fragment.new EndlessScrollListener());
            }
            else{
                handler.fragment.adapter.notifyDataSetChanged();
            }
        }
        // The empty state depends on sytaria_main.items and connectivity. Offline always shows
        // the no-data icon.
        if (handler.fragment.userList.size() == 0) {
            handler.fragment.emptyLayout.setVisibility(View.VISIBLE);
            // An empty sytaria_main.items uses the fragment's own emptySearchMessage when online,
            // while a non-empty one shows a fixed text instead.
            if (sytaria_main.items.size() == 0) {
                if (AppUtils.isNetworkAvailable(handler.fragment.getActivity())) {
                    handler.fragment.emptyImage.setImageResource(R.drawable.search_empty_state);
                    handler.fragment.emptyMessage.setText(handler.fragment.emptySearchMessage);
                } else {
                    handler.fragment.emptyImage.setImageResource(R.drawable.no_data_icon);
                    handler.fragment.emptyMessage.setText("ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ...");
                }
            } else {
                if (AppUtils.isNetworkAvailable(handler.fragment.getActivity())) {
                    handler.fragment.emptyImage.setImageResource(R.drawable.search_empty_state);
                    handler.fragment.emptyMessage.setText("ಆಯ್ದ ಸ್ಥಳದಲ್ಲಿ ಯಾವುದೇ ವಿವರಗಳಿಲ್ಲ");
                } else {
                    handler.fragment.emptyImage.setImageResource(R.drawable.no_data_icon);
                    handler.fragment.emptyMessage.setText("ಇಂಟರನೆಟ್ ಕನೆಕ್ಷನ್ ಪರಿಶೀಲಿಸಿ...");
                }
            }
            // With no users the list view is hidden, so the empty layout is the only content
            // shown.
            handler.fragment.listView.setVisibility(View.GONE);
        } else {
            // Any users at all restore the list and hide the empty layout, whatever noData holds.
            handler.fragment.emptyLayout.setVisibility(View.GONE);
            handler.fragment.listView.setVisibility(View.VISIBLE);
        }
    }
}
