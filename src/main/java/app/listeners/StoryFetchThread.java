/*
 * Posts a story request off the UI thread and leaves the server reply in results[0]. It then sends
 * message 0 to the handler so the receiving side can read that slot. The one-element array is the
 * only way the reply leaves this thread.
 */
package app.listeners;

import android.os.Handler;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1_artical;

import org.json.JSONException;
import org.json.JSONObject;

public class StoryFetchThread extends Thread {
    public final Main_story1_artical activity;
    public final Handler handler;
    public final String[] results;

    public StoryFetchThread(Main_story1_artical main_story1_artical, String[] strArr, Handler handler2) {
        this.activity = main_story1_artical;
        this.results = strArr;
        this.handler = handler2;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");
            HttpClient httpClient = new HttpClient();
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("type", "story");
                // Concatenating with "" turns storyId into text, so 42 is sent as "42".
                jSONObject.put("id", "" + this.activity.storyId);
                jSONObject.put("catid", "" + this.activity.prefs.getString(this.activity, "story_catid_artical"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.results[0] = httpClient.post("https://api.example/kannadacalendar/stories/getstories.php", jSONObject);
            System.out.println("====" + this.results[0]);
            System.out.println("feedback_update_thread ends");
        } catch (Exception unused) {
        }
        // If anything above threw, results[0] keeps its earlier value, yet this message is still
        // sent.
        this.handler.sendEmptyMessage(0);
    }
}
