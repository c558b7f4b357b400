/*
 * Background thread that posts the fragment's current filter fields with action get_user_details.
 * It stores the raw reply in the shared result array, then signals the handler with message 0. The
 * fragment's fields are read on this thread when run starts, not when the thread is built.
 */
package app.profile;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.HttpClient;

public class UserDetailsThread extends Thread {

    public final LocationPickerFragment fragment;
    public final String[] result;
    public final Handler handler;

    public UserDetailsThread(LocationPickerFragment fragment, String[] result, Handler handler) {
        this.fragment = fragment;
        this.result = result;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");
            HttpClient req = new HttpClient();
            ArrayList<HashMap<String, String>> params2 = new ArrayList<>();
            HashMap<String, String> hash = new HashMap<>();
            // Concatenating with "" turns numbers into decimal text, so load 2 is sent as "2", and
            // a null field becomes the text "null".
            hash.put("load", "" + fragment.load);
            hash.put("district", "" + fragment.district);
            hash.put("city", "" + fragment.city);
            hash.put("is_education", "" + fragment.isEducation);
            hash.put("category", "" + fragment.category);
            // experience is put as is, with no "" prefix, so a null value stays null in the map.
            hash.put("experience", fragment.experience);
            hash.put("action", "get_user_details");
            hash.put("type", "" + fragment.type);
            hash.put("gender", "" + fragment.gender);
            params2.add(hash);
            String result_data = req.post("https://calendar.example/kannadacalendar/kannada_service/api/data.php", params2);
            result[0] = result_data;
            System.out.println("feedback_update_thread ends");
        } catch (Exception e) {
        }
        // Reached after success or any swallowed exception, so the handler is always signalled. On
        // failure result[0] keeps its earlier value.
        handler.sendEmptyMessage(0);
    }

}
