/*
 * Applies a story-category response to Main_story. responses[0] is parsed as a JSON array into
 * CategoryItem entries appended to story.articles. Unless ads are removed, ad placeholders are
 * inserted; then the adapter is refreshed and the shared progress dialog dismissed. A null body, a
 * lone NoData object or a parse error shows story.emptyLayout instead. Ad placement reads and
 * updates story.pageNumber and story.totalCount, which persist on the story between runs.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import Models.CategoryItem;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseRunnable implements Runnable {
    public final String[] responses;
    public final Main_story.StoryLoadHandler handler;

    public JsonResponseRunnable(Main_story.StoryLoadHandler handler, String[] responses) {
        this.handler = handler;
        this.responses = responses;
    }

    @Override
    public final void run() {
        Main_story.StoryLoadHandler handler = this.handler;
        String[] responses = this.responses;
        System.out.println("onPostExecute");
        // A null body skips parsing and leaves the progress dialog as it is.
        if (responses[0] != null) {
            try {
                JSONArray array = new JSONArray(responses[0]);
                // A single element may be the NoData marker, so it is checked before any fields
                // are read.
                if (array.length() == 1) {
                    if (array.getJSONObject(0).optString("Data").equals("NoData")) {
                        this.handler.story.emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        JSONObject object = array.getJSONObject(0);
                        CategoryItem category_singleton = new CategoryItem();
                        // A missing key throws JSONException. The catch then shows the empty
                        // layout, and items added earlier stay in articles.
                        category_singleton.category = object.getString("cat");
                        category_singleton.count = object.getString("count");
                        category_singleton.id = object.getInt("id");
                        category_singleton.image = object.getString("image");
                        this.handler.story.articles.add(category_singleton);
                    }
                } else {
                    for (int i = 0; i < array.length(); i++) {
                        System.out.println(array.length() + "---" + i);
                        JSONObject object2 = array.getJSONObject(i);
                        CategoryItem category_singleton2 = new CategoryItem();
                        category_singleton2.category = object2.getString("cat");
                        category_singleton2.count = object2.getString("count");
                        category_singleton2.id = object2.getInt("id");
                        category_singleton2.image = object2.getString("image");
                        this.handler.story.articles.add(category_singleton2);
                    }
                }
                // Unless ads are removed, an "Ads" placeholder goes in at index 2 and then every 8 items
                if(!this.handler.story.prefs.getBooleanDefaultFalse(this.handler.story,"add_remove"))
                {
                    for (int i = 0; i < handler.story.articles.size(); i++) {
                        // Starting from pageNumber 0 and totalCount 0, i = 0 and i = 1 add 1 each.
                        // At i == 2 an Ads item is inserted, 8 is added and pageNumber becomes 1,
                        // giving 1 + 1 + 8 = 10.
                        if(handler.story.pageNumber==0)
                        {
                            if (i ==  2) {
                                handler.story.totalCount +=8;
                                handler.story.pageNumber =1;
                                CategoryItem story = new CategoryItem();
                                story.category = "Ads";
                                handler.story.articles.add(i, story);
                            } else{
                                handler.story.totalCount +=1; }
                        }else if(handler.story.pageNumber==1)
                        {
                            // From then on, an Ads item goes wherever i reaches totalCount, e.g.
                            // 10, 18, 26. Each insert shifts later items right, and the loop still
                            // visits them because size() is re-read.
                            if (i ==  handler.story.totalCount) {
                                handler.story.totalCount +=8;
                                CategoryItem story = new CategoryItem();
                                story.category = "Ads";
                                handler.story.articles.add(i, story);
                            } }
                    }
                }
                // Refreshed after the ad pass so the placeholders are shown too.
                handler.story.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                Log.i("EVENT", "response : " + e);
                this.handler.story.emptyLayout.setVisibility(View.VISIBLE);
            }
            try {
                // Runs even after a JSON error; an exception from dismissing is printed and
                // ignored.
                AppUtils.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.handler.story.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
