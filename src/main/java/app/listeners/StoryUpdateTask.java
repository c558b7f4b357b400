/*
 * Runs with a server reply in result[0]. It parses a JSON array of stories into Article objects on
 * the static Main_story1.storyList, raises itemCount, and records the last id in lastId. A
 * one-element array holding "Data":"NoData" adds nothing. A longer reply may also get "Ads"
 * placeholders inserted at ad positions. Both paths notify the adapter. The footer view is then
 * removed on every outcome, including a null or unparsable reply.
 */
package app.listeners;

import Models.Article;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoryUpdateTask implements Runnable {

        public final StringArrayHandler owner;
        public final String[] result;

        public StoryUpdateTask(StringArrayHandler owner, String[] result) {
            this.owner = owner;
            this.result = result;
        }

        @Override
        public final void run() {
            System.out.println("onPostExecute");
            // Declared outside the loop; the ad scan starts from 0 on every run.
            int i = 0;
            // A null reply skips all parsing but still reaches the footer removal below.
            if (result[0] != null) {
                try {
                    JSONArray array = new JSONArray(result[0]);
                    System.out.println(owner.activity.itemCount + "Update===" + result[0]);
                    // A one-element reply may be the end marker. optString gives "" for a missing
                    // key, so a real story passes the check and is added.
                    if (array.length() == 1) {
                        if (!array.getJSONObject(0).optString("Data").equals("NoData")) {
                            owner.activity.itemCount += array.length();
                            JSONObject jsonObject = array.getJSONObject(0);
                            Article item = new Article();
                            item.category = jsonObject.getString("cat");
                            item.title = jsonObject.getString("title");
                            item.content = jsonObject.getString("content");
                            item.id = jsonObject.getInt("id");
                            item.image = jsonObject.getString("image");
                            // Each story parsed here or in the loop below overwrites lastId, so it
                            // ends as the id of the reply's last story.
                            owner.activity.lastId = jsonObject.getInt("id");
                            Main_story1.storyList.add(item);
                            owner.activity.adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty array also lands here. It adds nothing, but still runs the ad
                        // scan and the adapter notify.
                        owner.activity.itemCount += array.length();
                        for (int j = 0; j < array.length(); j++) {
                            System.out.println(array.length() + "---" + j);
                            JSONObject jsonObject = array.getJSONObject(j);
                            Article item = new Article();
                            item.category = jsonObject.getString("cat");
                            item.title = jsonObject.getString("title");
                            item.content = jsonObject.getString("content");
                            item.id = jsonObject.getInt("id");
                            owner.activity.lastId = jsonObject.getInt("id");
                            item.image = jsonObject.getString("image");
                            Main_story1.storyList.add(item);
                        }
                        Main_story1 activity = owner.activity;
                        // Placeholders are inserted only when "add_remove" is false or absent.
                        if (!activity.prefs.getBooleanDefaultFalse(activity, "add_remove")) {
                            // Insert an ad placeholder at each ad position, 8 items apart
                            for (; i < Main_story1.storyList.size(); i++) {
                                Main_story1 story = owner.activity;
                                if (story.ad_in == 1) {
                                    // story.position holds the next ad slot across calls. Example:
                                    // position 8 and 20 stories gives an ad at index 8 (size 21,
                                    // position 16), then an ad at 16 (size 22, position 24). The
                                    // scan then stops.
                                    int adPosition = story.position;
                                    if (i == adPosition) {
                                        adPosition += 8;
                                        story.position = adPosition;
                                        Article adItem = new Article();
                                        adItem.category = "Ads";
                                        // The insert shifts the story at i up by one. The growing
                                        // size keeps the loop covering the whole list, including
                                        // the shifted items.
                                        Main_story1.storyList.add(i, adItem);
                                    }
                                }
                            }
                        }
                        owner.activity.adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                Main_story1 activity = owner.activity;
                // Wrapped separately so a failure here is only printed and cannot undo the list
                // changes above.
                activity.listView.removeFooterView(activity.footerView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
