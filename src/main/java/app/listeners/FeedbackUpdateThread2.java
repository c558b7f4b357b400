/*
 * Fetches a single post on a background thread, stores its description on notiview_Activity and
 * then signals the given Handler. The request body is a JSON object holding the uid, and the reply
 * is parsed as a JSON array of posts.
 */
package app.listeners;

import android.os.Handler;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.notiview_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackUpdateThread2 extends Thread {
    private final notiview_Activity activity;
    private final String uid;
    private final Handler handler;

    public FeedbackUpdateThread2(notiview_Activity activity, String uid, Handler handler) {
        this.activity = activity;
        this.uid = uid;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");
            HttpClient client = new HttpClient();
            String url = "https://www.calendar-app.example/oldpost/getsinglepost.php";
            JSONObject jsonObject = new JSONObject();
            try {
                // Concatenating with "" turns a null uid into the text "null" instead of a JSON
                // null.
                jsonObject.put("uid", "" + uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String response_update = client.post(url, jsonObject);
            System.out.println("response : " + response_update);
            try {
                JSONArray jsonArray = new JSONArray(response_update);
                System.out.println("Update===" + response_update);
                // Each element overwrites message, so with three elements the third one's "des" is
                // kept; an empty array leaves message unchanged.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject childJsonObject = jsonArray.getJSONObject(i);
                    activity.message = childJsonObject.getString("des");
                }
            } catch (JSONException e) {
            }
            System.out.println("feedback_update_thread ends");
        } catch (Exception ignored) {
        }
        // This runs after the outer try, so the handler is signalled whether the request and
        // parsing worked or not, and message may still be null or stale.
        handler.sendEmptyMessage(0);
    }
}
