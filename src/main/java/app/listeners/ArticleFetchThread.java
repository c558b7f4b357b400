/*
 * Fetches article data for a Main_story1 screen on a background thread, then signals the supplied
 * Handler. A JSON body holds the type, the story id and the stored story_catid and is posted to
 * the article endpoint. The response text goes back through the shared one-element result array,
 * which the handler side reads after the empty message arrives.
 */
package app.listeners;

import android.os.Handler;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleFetchThread extends Thread {

    public final Main_story1 story;
    public final String[] result;
    public final Handler handler;

    public ArticleFetchThread(Main_story1 story, String[] result, Handler handler) {
        this.story = story;
        this.result = result;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");
            HttpClient hc = new HttpClient();

            JSONObject nameValuePairs = new JSONObject();
            try {
                nameValuePairs.put("type", "article");
                nameValuePairs.put("id", "" + story.storyId);
                nameValuePairs.put("catid", "" + story.prefs.getString2(story, "story_catid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String result2 = hc.post("https://app-server.example/kannadacalendar/articles/getarticles.php", nameValuePairs);
            // Only index 0 is written, so the caller's array needs at least one slot.
            result[0] = result2;

            System.out.println("====" + result2);

            System.out.println("feedback_update_thread ends");
        } catch (Exception e) {
        }

        // This is sent outside the try, so the handler is notified even when the post throws. In
        // that case result[0] keeps whatever it held before.
        handler.sendEmptyMessage(0);
    }
}
