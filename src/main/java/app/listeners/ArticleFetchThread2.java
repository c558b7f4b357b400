/*
 * Posts a JSON request for an article on a background thread and writes the response text into
 * index 0 of the results array the caller passes in. The request carries the activity's story id
 * and the stored category id. When done, it sends an empty message with what 0 to the handler,
 * which is the receiver's signal that results[0] may be read.
 */
package app.listeners;

import android.os.Handler;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleFetchThread2 extends Thread {
    public final Handler handler;
    public final Main_story1 activity;
    public final String[] results;

    public ArticleFetchThread2(Main_story1 activity, String[] results, Handler handler) {
        this.activity = activity;
        this.results = results;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");
            HttpClient url = new HttpClient();
            JSONObject params = new JSONObject();
            try {
                params.put("type", "article");
                params.put("id", "" + activity.storyId);
                params.put("catid", "" + activity.prefs.getString(activity, "story_catid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String res = url.post("https://articles-api.example/kannadacalendar/articles/getarticles.php", params);
            results[0] = res;
            System.out.println(activity.prefs.getString(activity, "story_catid") + "====" + res);
            System.out.println("feedback_update_thread ends");
        } catch (Exception ignored) {
        }
        // Sent outside the try, so the handler hears back even after a failed post; results[0]
        // then keeps its earlier value.
        handler.sendEmptyMessage(0);
    }
}
