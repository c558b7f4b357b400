/*
 * Parses the first response string as a JSON array of articles and appends them to the shared
 * static Main_story1_artical.stories list, then refreshes the activity's adapter. A one-element
 * array is a special case: a Data value of NoData adds nothing, and anything else adds one
 * article. Other arrays add every article and, unless add_remove is true, insert Ads placeholders
 * at adCounter positions once adInserted is 1. The footer view is then removed from the list
 * whether parsing worked or not.
 */
package app.listeners;

import Models.Article;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1_artical;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoryAppendRunnable implements Runnable {
    public final StoryArticleHandler holder;
    public final String[] responses;

    public StoryAppendRunnable(StoryArticleHandler holder2, String[] responses2) {
        this.holder = holder2;
        this.responses = responses2;
    }

    @Override
    public final void run() {
        StoryArticleHandler storyArticleHandler = this.holder;
        String[] list = this.responses;
        System.out.println("onPostExecute");
        // A null first response skips parsing and goes straight to removing the footer.
        if (list[0] != null) {
            try {
                JSONArray jsonArray = new JSONArray(list[0]);
                System.out.println(storyArticleHandler.storyActivity.loadedCount + "Update===" + list[0]);
                if (jsonArray.length() == 1) {
                    if (!jsonArray.getJSONObject(0).optString("Data").equals("NoData")) {
                        // loadedCount and lastId record how many articles were appended and the id
                        // of the last one; a NoData reply changes neither.
                        storyArticleHandler.storyActivity.loadedCount += jsonArray.length();
                        JSONObject j_object = jsonArray.getJSONObject(0);
                        Article mStoryItem = new Article();
                        mStoryItem.category = j_object.getString("cat");
                        mStoryItem.title = j_object.getString("title");
                        mStoryItem.content = j_object.getString("content");
                        mStoryItem.id = j_object.getInt("id");
                        mStoryItem.image = j_object.getString("image");
                        storyArticleHandler.storyActivity.lastId = j_object.getInt("id");
                        Main_story1_artical.stories.add(mStoryItem);
                        storyArticleHandler.storyActivity.adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty array also lands here; it adds 0 and no items, but the placeholder
                    // pass still runs.
                    storyArticleHandler.storyActivity.loadedCount += jsonArray.length();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        System.out.println(jsonArray.length() + "---" + i);
                        JSONObject j_object2 = jsonArray.getJSONObject(i);
                        Article mStoryItem2 = new Article();
                        mStoryItem2.category = j_object2.getString("cat");
                        mStoryItem2.title = j_object2.getString("title");
                        mStoryItem2.content = j_object2.getString("content");
                        mStoryItem2.id = j_object2.getInt("id");
                        storyArticleHandler.storyActivity.lastId = j_object2.getInt("id");
                        mStoryItem2.image = j_object2.getString("image");
                        Main_story1_artical.stories.add(mStoryItem2);
                    }
                    Main_story1_artical story_artical = storyArticleHandler.storyActivity;
                    if (!story_artical.prefs.getBooleanDefaultFalse(story_artical, "add_remove")) {
                        // after the first ad, a placeholder goes in every 8 positions
                        for (int j = 0; j < Main_story1_artical.stories.size(); j++) {
                            Main_story1_artical story_artical2 = storyArticleHandler.storyActivity;
                            if (story_artical2.adInserted == 1) {
                                int y = story_artical2.adCounter;
                                if (j == y) {
                                    story_artical2.adCounter = y + 8;
                                    Article mStoryItem3 = new Article();
                                    mStoryItem3.category = "Ads";
                                    Main_story1_artical.stories.add(j, mStoryItem3);
                                }
                            }
                        }
                    }
                    storyArticleHandler.storyActivity.adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            Main_story1_artical story_artical3 = storyArticleHandler.storyActivity;
            // Kept in its own try, so an exception while removing the footer is printed and does
            // not escape run().
            story_artical3.listView.removeFooterView(story_artical3.footerView);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
