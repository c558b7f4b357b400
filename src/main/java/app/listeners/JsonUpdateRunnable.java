/*
 * Applies a page of story results fetched by StoryMessageHandler to the Main_story1 screen.
 * result[0] holds JSON array text, and each object becomes a Models.Article appended to the static
 * storyList. The screen's itemCount and lastId advance and the adapter is notified. A single
 * object whose Data is NoData shows the empty view instead. The shared progress dialog in AppUtils
 * is dismissed at the end on every path.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUpdateRunnable implements Runnable {
    public final StoryMessageHandler loader;
    public final String[] result;

    public JsonUpdateRunnable(StoryMessageHandler loader, String[] result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        StoryMessageHandler loader = this.loader;
        String[] result = this.result;
        Objects.requireNonNull(loader);
        System.out.println("onPostExecute");
        // A null result skips parsing entirely but still reaches the dismiss below.
        if (result[0] != null) {
            try {
                JSONArray jSONArray = new JSONArray(result[0]);
                System.out.println("Update===" + result[0]);
                // Only a one-element array is tested for the NoData marker; a longer array is
                // always read as articles.
                if (jSONArray.length() == 1) {
                    if (jSONArray.getJSONObject(0).optString("Data").equals("NoData")) {
                        loader.story.noDataView.setVisibility(View.VISIBLE);
                    } else {
                        // itemCount grows by the number of objects received, here always 1.
                        loader.story.itemCount += jSONArray.length();
                        JSONObject jSONObject = jSONArray.getJSONObject(0);
                        Models.Article article = new Models.Article();
                        article.category = jSONObject.getString("cat");
                        article.title = jSONObject.getString("title");
                        article.content = jSONObject.getString("content");
                        article.id = jSONObject.getInt("id");
                        article.image = jSONObject.getString("image");
                        // lastId ends up as the id of the last article read.
                        loader.story.lastId = jSONObject.getInt("id");
                        Main_story1.storyList.add(article);
                        loader.story.adapter.notifyDataSetChanged();
                    }
                } else {
                    // For example, three objects add 3 to itemCount, append three articles and
                    // leave lastId at the third object's id.
                    loader.story.itemCount += jSONArray.length();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        System.out.println(jSONArray.length() + "---" + i);
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        Models.Article article2 = new Models.Article();
                        article2.category = jSONObject2.getString("cat");
                        article2.title = jSONObject2.getString("title");
                        article2.content = jSONObject2.getString("content");
                        article2.id = jSONObject2.getInt("id");
                        loader.story.lastId = jSONObject2.getInt("id");
                        article2.image = jSONObject2.getString("image");
                        Main_story1.storyList.add(article2);
                    }
                    Main_story1 main_story1 = loader.story;
                    // Ad placeholders are inserted only when the add_remove preference is false or
                    // unset.
                    if (!main_story1.prefs.getBooleanDefaultFalse(main_story1, "add_remove").booleanValue()) {
                        // The loop acts only while ad_in is 0. With position 0 and at least three
                        // items, indexes 0 and 1 raise position to 2, and index 2 inserts an Ads
                        // article, adds 8 (position becomes 10) and sets ad_in to 1. A list
                        // shorter than three items gets no placeholder.
                        for (int i2 = 0; i2 < Main_story1.storyList.size(); i2++) {
                            Main_story1 main_story2 = loader.story;
                            if (main_story2.ad_in == 0) {
                                if (i2 == 2) {
                                    main_story2.position += 8;
                                    main_story2.ad_in = 1;
                                    Models.Article article3 = new Models.Article();
                                    article3.category = "Ads";
                                    // Inserting at index 2 shifts the item that was there to index
                                    // 3; later indexes change nothing because ad_in is now 1.
                                    Main_story1.storyList.add(i2, article3);
                                } else {
                                    main_story2.position++;
                                }
                            }
                        }
                    }
                    loader.story.adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The dismiss has its own try, so any exception from it is printed and swallowed instead
        // of escaping the runnable.
        try {
            AppUtils.progressDialog.dismiss();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
