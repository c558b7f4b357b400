/*
 * Parses the first response string as a JSON array of articles and appends them to the shared
 * static Main_story1_artical.stories list for the activity's adapter. A one-element array whose
 * Data is NoData shows the no-data view, and any other single element becomes one article. Other
 * arrays add each article and, unless add_remove is true, insert the first Ads placeholder while
 * adInserted is 0. The progress dialog held in AppUtils is then dismissed in every case.
 */
package app.listeners;

import android.view.View;

import Models.Article;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1_artical;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoryListUpdater implements Runnable {
    public final StoryMessageHandler2 holder;
    public final String[] responses;

    public StoryListUpdater(StoryMessageHandler2 holder2, String[] responses2) {
        this.holder = holder2;
        this.responses = responses2;
    }

    @Override
    public final void run() {
        StoryMessageHandler2 storyListHolder = this.holder;
        String[] list = this.responses;
        System.out.println("onPostExecute");
        // A null first response skips parsing, but the progress dialog is still dismissed below.
        if (list[0] != null) {
            try {
                JSONArray jsonArray = new JSONArray(list[0]);
                System.out.println("Update===" + list[0]);
                if (jsonArray.length() == 1) {
                    // optString does not throw when Data is missing, so an ordinary single article
                    // falls through to the else branch.
                    if (jsonArray.getJSONObject(0).optString("Data").equals("NoData")) {
                        storyListHolder.activity.noDataView.setVisibility(View.VISIBLE);
                    } else {
                        storyListHolder.activity.loadedCount += jsonArray.length();
                        JSONObject j_object = jsonArray.getJSONObject(0);
                        Article mStoryItem = new Article();
                        mStoryItem.category = j_object.getString("cat");
                        mStoryItem.title = j_object.getString("title");
                        mStoryItem.content = j_object.getString("content");
                        mStoryItem.id = j_object.getInt("id");
                        mStoryItem.image = j_object.getString("image");
                        storyListHolder.activity.lastId = j_object.getInt("id");
                        Main_story1_artical.stories.add(mStoryItem);
                        storyListHolder.activity.adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty array also lands here and adds 0; with fewer than 3 stories the j
                    // == 2 step is never reached.
                    storyListHolder.activity.loadedCount += jsonArray.length();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        System.out.println(jsonArray.length() + "---" + i);
                        JSONObject j_object2 = jsonArray.getJSONObject(i);
                        Article mStoryItem2 = new Article();
                        mStoryItem2.category = j_object2.getString("cat");
                        mStoryItem2.title = j_object2.getString("title");
                        mStoryItem2.content = j_object2.getString("content");
                        mStoryItem2.id = j_object2.getInt("id");
                        storyListHolder.activity.lastId = j_object2.getInt("id");
                        mStoryItem2.image = j_object2.getString("image");
                        Main_story1_artical.stories.add(mStoryItem2);
                    }
                    Main_story1_artical story_artical = storyListHolder.activity;
                    if (!story_artical.prefs.getBooleanDefaultFalse(story_artical, "add_remove")) {
                        // the first ad placeholder goes at position 2; later ones follow adCounter
                        for (int j = 0; j < Main_story1_artical.stories.size(); j++) {
                            Main_story1_artical story_artical2 = storyListHolder.activity;
                            if (story_artical2.adInserted == 0) {
                                if (j == 2) {
                                    story_artical2.adCounter = story_artical2.adCounter + 8;
                                    story_artical2.adInserted = 1;
                                    Article mStoryItem3 = new Article();
                                    mStoryItem3.category = "Ads";
                                    Main_story1_artical.stories.add(j, mStoryItem3);
                                } else {
                                    story_artical2.adCounter = story_artical2.adCounter + 1;
                                }
                            }
                        }
                    }
                    storyListHolder.activity.adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // The dialog is a static field in AppUtils; any exception from dismissing it is
            // printed rather than thrown.
            AppUtils.progressDialog.dismiss();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
