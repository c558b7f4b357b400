/*
 * Parses the JSON array text in responses[0] and appends its users to the fragment held by the
 * given ResultHandler2. It then updates footers, page, offset and scrolling. Unlike the date load,
 * it never clears userList, so each call adds one more page of rows. Comparing previousCount with
 * the new size detects that no rows arrived, which sets endReached and shows the end footer.
 */
package app.profile;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.AppUtils;

import app.text.util.TextUtil;

public final class UserListPostRunnable implements Runnable {
    public final ResultHandler2 task;
    public final String[] responses;
    public UserListPostRunnable(ResultHandler2 task, String[] responses) {
        this.task = task;
        this.responses = responses;
    }
    @Override
    public final void run() {
        // Stays null for a null response, which skips the offset and scrolling updates below.
        JSONArray userArray = null;
        System.out.println("onPostExecute");
        try {
            if (responses[0] != null) {
                TextUtil.appendAndPrint(TextUtil.createBuilderOf("load_filtter_below : Update==="), responses[0], System.out);
                userArray = new JSONArray(responses[0]);

                if (userArray.length() > 0) {
                    JSONObject obj = userArray.getJSONObject(0);
                    // Quote stripping lets a body like [{"status":"No Data"}] match the marker and
                    // set noData instead of being read as rows.
                    if (responses[0].replaceAll("\"", "").contains("status:No Data")) {
                        task.fragment.noData = 1;
                    } else {
                        task.fragment.noData = 0;

                        // Rows are appended. A row missing any of the nineteen keys throws, which
                        // keeps earlier rows of this page and drops the rest.
                        for (int i = 0; i < userArray.length(); i++) {
                            JSONObject c = userArray.getJSONObject(i);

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
                            m.put("other_photo", c.getString("other_photo"));
                            m.put("district_name", c.getString("district_name"));
                            m.put("city_name", c.getString("city_name"));
                            m.put("category_name", c.getString("category_name"));

                            task.fragment.userList.add(m);
                        }
                    }}}
        } catch (JSONException json) {
            TextUtil.printJsonError("EXJSONException===", json, System.out);
        }
        // Taken after appending, so currentCount counts every loaded row, not only this page.
        task.fragment.currentCount = task.fragment.userList.size();

        task.fragment.listView.removeFooterView(task.fragment.loadingFooter);
        task.fragment.swipeRefresh.setRefreshing(false);


        // For example, 10 rows before and 10 after means nothing new arrived, so endReached is set
        // to 1 and the end footer is added.
        if((task.fragment.userList.size() > 4) && (task.fragment.previousCount == task.fragment.currentCount)){
            task.fragment.endReached = 1;
            task.fragment.listView.addFooterView(task.fragment.endFooter);
        }


        if( task.fragment.noData == 0)

        {
            // page advances only when the response was not the No Data marker, and also when a
            // null response left noData at 0.
            task.fragment.page++;

            task.fragment.adapter.notifyDataSetChanged();
            if (userArray != null) {
                // offset grows by this page's row count: 20 plus a page of 5 gives 25.
                task.fragment.offset = task.fragment.offset + userArray.length();
                // Exactly five rows is taken as a full page, so scrolling is re-armed and the
                // loading footer replaces the end footer. Fewer rows leave both footers removed.
                if (userArray.length() == 5) {
                    task.fragment.listView.setOnScrollListener(task.fragment.new EndlessScrollListener());
                    task.fragment.listView.removeFooterView(task.fragment.endFooter);
                    task.fragment.listView.addFooterView(task.fragment.loadingFooter);
                }
            }
        } else
        {
            // The progress dialog is dismissed only on the No Data branch; the other path does not
            // dismiss it here.
            try {
                AppUtils.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
