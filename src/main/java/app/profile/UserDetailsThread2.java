/*
 * Background thread that sends the favorites fragment's current filter values to the data endpoint
 * as one get_user_details request. It stores the response text in results[0], then sends an empty
 * message 0 to the given handler. Any holder of the same results array can read the response once
 * that message arrives.
 */
package app.profile;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.HttpClient;

public class UserDetailsThread2 extends Thread {

    public final FavoritesFragment fragment;
    public final Handler handler;
    public final String[] results;
    public UserDetailsThread2(FavoritesFragment fragment, String[] results, Handler handler) {
        this.fragment = fragment;
        this.results = results;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");
            HttpClient httpClient = new HttpClient();
            ArrayList<HashMap<String, String>> userDetailsListXl = new ArrayList<>();
            HashMap<String, String> userDetailsMap = new HashMap<>();

            userDetailsMap.put("load", "0");
            userDetailsMap.put("district", fragment.district + "");
            userDetailsMap.put("city", fragment.city + "");
            userDetailsMap.put("is_education", fragment.isEducation + "");
            userDetailsMap.put("category", fragment.category + "");
            // experience is put as is, so a null stays null in the map, while the other fields use
            // + "" and would become the text null.
            userDetailsMap.put("experience", fragment.experience);
            userDetailsMap.put("action", "get_user_details");
            userDetailsMap.put("type", fragment.type + "");
            userDetailsMap.put("gender",fragment.gender + "");
            userDetailsMap.put("favorite", fragment.favorite + "");

            userDetailsListXl.add(userDetailsMap);

            // The request body is a list holding this single map of parameters.
            String userDetails2Str = httpClient.post("https://data.example/api/data.php", userDetailsListXl);

            results[0] = userDetails2Str;
            System.out.println("feedback_update_thread ends");
        } catch (Exception e) {}
        // The message is sent even when the request fails, and results[0] then keeps whatever it
        // held before, possibly null.
        handler.sendEmptyMessage(0);
    }
}
