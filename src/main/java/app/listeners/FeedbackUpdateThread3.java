/*
 * Background thread that posts the activity's uid and the app code "kc" to the server and parses
 * the reply as a JSON array. Each element becomes a FeedItem that is appended to the activity's
 * items list on the UI thread. The thread shares activity.uid and activity.count with the
 * activity. The uid sent in one request is replaced by the last uid received, so the next run
 * continues from there. Message 0 goes to the handler at the end whether the request succeeded or
 * failed.
 */
package app.listeners;

import android.os.Handler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import Models.FeedItem;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.old_noti;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackUpdateThread3 extends Thread {

    public final old_noti activity;
    public final Handler handler;

    public FeedbackUpdateThread3(old_noti activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");

            HttpClient client = new HttpClient();
            JSONObject myParams = new JSONObject();
            try {
                // The uid is sent as a string. After an earlier run it holds the last uid that run
                // parsed.
                myParams.put("uid", activity.uid + "");
                myParams.put("app", "kc");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // A network failure throws here and goes to the outer catch, which skips all parsing
            // but still reaches the handler message.
            String response = client.post("https://app-server.example/oldpost/getpost.php", myParams);
            try {
                JSONArray jsonFeed = new JSONArray(response);
                System.out.println("Update===" + response);
                // The count grows by the whole array length before any element is parsed. If an
                // element fails partway, count ends up larger than the number of items added.
                activity.count = activity.count + jsonFeed.length();

                for (int i = 0; i < jsonFeed.length(); i++) {
                    JSONObject feedObj = jsonFeed.getJSONObject(i);
                    FeedItem item = new FeedItem();

                    String decodedTitle = "";
                    try {
                        // The title is URL-decoded as UTF-8. If decoding fails, the item keeps an
                        // empty title.
                        decodedTitle = URLDecoder.decode(feedObj.getString("title"), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    item.title = decodedTitle;
                    item.imageUrl = feedObj.getString("imgurl");
                    item.uid = feedObj.getInt("uid");
                    // Overwritten for every element, so after the loop it holds the uid of the
                    // array's last element. For example, with uids 40, 41, 42 it ends at 42.
                    activity.uid = feedObj.getInt("uid");
                    // The list shows items, so they are added on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.items.add(item);
                        }
                    });
                }
            } catch (JSONException e) {
                // JSON error
            }

            System.out.println("feedback_update_thread ends");

        } catch (Exception e) {
            // ignore
        }
        // This call is outside the outer try, so it runs after success and after any caught
        // exception. The handler therefore hears back either way.
        handler.sendEmptyMessage(0);
    }
}
