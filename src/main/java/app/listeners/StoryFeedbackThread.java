/*
 * Background thread that posts a JSON object with type story, the activity's storyId and the saved
 * story_catid_artical value, stores the response text in results[0], and then sends an empty
 * message to the handler. results is the array passed in, so the caller sees the response through
 * index 0.
 */
package app.listeners;

import android.os.Handler;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1_artical;

import org.json.JSONException;
import org.json.JSONObject;

public class StoryFeedbackThread extends Thread{
    public final Main_story1_artical activity;
    public final String[] results;
    public final Handler handler;

    public StoryFeedbackThread(Main_story1_artical activity, String[] results, Handler handler) {
        this.activity = activity;
        this.results = results;
        this.handler = handler;
    }

    @Override
    public void run(){
        try{
            System.out.println("feedback_update_thread starts");
            HttpClient http = new HttpClient();
            JSONObject obj = new JSONObject();
            try{
                obj.put("type","story");
                obj.put("id",""+activity.storyId);
                obj.put("catid",""+activity.prefs.getString(activity,"story_catid_artical"));
            }catch(JSONException e){
                e.printStackTrace();
            }
            // Any exception from the request leaves results[0] unchanged and is swallowed by the
            // outer catch.
            results[0] = http.post("https://api.example/kannadacalendar/stories/getstories.php", obj);
            System.out.println(activity.prefs.getString(activity,"story_catid_artical")+"====" + results[0]);
            System.out.println("feedback_update_thread ends");
        }catch(Exception e){
        }
        // The handler is signalled on success and on failure alike.
        handler.sendEmptyMessage(0);
    }
}
