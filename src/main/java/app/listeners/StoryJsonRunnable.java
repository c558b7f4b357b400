/*
 * Result step for the story category loader. It parses a JSON array into CategoryItem objects
 * appended to the activity's items list, inserts "Ads" rows unless the "add_remove" preference is
 * set, refreshes the adapter and closes the shared progress dialog. The response sits in the first
 * slot of a one-element array. A null response, a single "NoData" object or a parse failure shows
 * the empty layout. Ad placement state lives on the activity in pageNumber and totalCount, so it
 * carries over from one load to the next.
 */
package app.listeners;

import android.view.View;
import android.util.Log;

import java.util.Objects;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story_artical;

import Models.CategoryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoryJsonRunnable implements Runnable {
    public final Main_story_artical.StoryLoadTask storyHolder;
    public final String[] response;

    public StoryJsonRunnable(Main_story_artical.StoryLoadTask storyHolder, String[] response) {
        this.storyHolder = storyHolder;
        this.response = response;
    }

    @Override
    public final void run() {
        Main_story_artical.StoryLoadTask storyHolder = this.storyHolder;
        String[] response = this.response;
        Objects.requireNonNull(storyHolder);
        System.out.println("onPostExecute");
        if (response[0] != null) {
            try {
                JSONArray jSONArray = new JSONArray(response[0]);
                if (jSONArray.length() == 1) {
                    JSONObject jSONObject = jSONArray.getJSONObject(0);
                    if (jSONObject.optString("Data").equals("NoData")) {
                        storyHolder.activity.emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        JSONObject story = jSONArray.getJSONObject(0);
                        CategoryItem categoryItem = new CategoryItem();
                        // Each item needs all of "cat", "count", "id" and "image", and "id" must
                        // convert to an int; otherwise the call throws and the catch shows the
                        // empty layout.
                        categoryItem.category = story.getString("cat");
                        categoryItem.count = story.getString("count");
                        categoryItem.id = story.getInt("id");
                        categoryItem.image = story.getString("image");
                        storyHolder.activity.items.add(categoryItem);
                    }
                } else {
                    // Items are added one at a time. If a later object lacks a key, the earlier
                    // ones stay in items and the catch skips notifyDataSetChanged.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        System.out.println(jSONArray.length() + "---" + i);
                        JSONObject story = jSONArray.getJSONObject(i);
                        CategoryItem categoryItem = new CategoryItem();
                        categoryItem.category = story.getString("cat");
                        categoryItem.count = story.getString("count");
                        categoryItem.id = story.getInt("id");
                        categoryItem.image = story.getString("image");
                        storyHolder.activity.items.add(categoryItem);
                    }
                }
                // The loop re-reads items.size() on each pass, so an inserted ad row is also
                // visited. While pageNumber is 0, every index other than 2 adds 1 to totalCount,
                // and index 2 gets the first ad, adds 8 and switches pageNumber to 1.
                if (!storyHolder.activity.prefs.getBooleanDefaultFalse(storyHolder.activity, "add_remove")) {
                    for (int i2 = 0; i2 < storyHolder.activity.items.size(); i2++) {
                        if (storyHolder.activity.pageNumber == 0) {
                            if (i2 == 2) {
                                Main_story_artical main_story_artical = storyHolder.activity;
                                main_story_artical.totalCount = main_story_artical.totalCount + 8;
                                storyHolder.activity.pageNumber = 1;
                                CategoryItem categoryItem3 = new CategoryItem();
                                categoryItem3.category = "Ads";
                                storyHolder.activity.items.add(i2, categoryItem3);
                            } else {
                                Main_story_artical main_story_artical2 = storyHolder.activity;
                                main_story_artical2.totalCount = main_story_artical2.totalCount + 1;
                            }
                        } else if (storyHolder.activity.pageNumber == 1 && i2 == storyHolder.activity.totalCount) {
                            Main_story_artical main_story_artical3 = storyHolder.activity;
                            main_story_artical3.totalCount = main_story_artical3.totalCount + 8;
                            CategoryItem categoryItem4 = new CategoryItem();
                            categoryItem4.category = "Ads";
                            storyHolder.activity.items.add(i2, categoryItem4);
                        }
                    }
                }
                // Runs even when nothing was added, so the adapter reflects the list after any ad
                // insertion.
                storyHolder.activity.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                Log.i("EVENT", "response : " + e);
                storyHolder.activity.emptyLayout.setVisibility(View.VISIBLE);
            }
            // The static AppUtils.progressDialog is closed only when a response arrived; on a null
            // response the dialog is left open.
            try {
                AppUtils.progressDialog.dismiss();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            storyHolder.activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
