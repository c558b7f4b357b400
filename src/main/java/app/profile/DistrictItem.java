/*
 * Holds one district or taluk entry for a searchable picker and fetches the district list from the
 * server. fetch posts "get_district" on a new thread, stores the raw reply in a shared one-element
 * array, and signals a Handler. Callers parse the reply into DistrictItem rows. A district row's
 * city field keeps a JSON string, which taluksOf later expands into taluk rows.
 */
package app.profile;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.listeners.HttpClient;
import picker.base.Searchable;

public class DistrictItem implements Searchable {
    public String districtId;
    public String districtName;
    /**
     * For district rows this holds the raw JSON array of cities. For rows built by taluksOf it
     * repeats the city name.
     */
    public String city;

    public DistrictItem(String id, String name, String city) {
        this.districtId = id;
        this.districtName = name;
        this.city = city;
    }

    @Override
    public String getTitle() {
        return districtName;
    }

    /** The taluks of the district with this id, read from its "city" JSON ([{city_id,city_name}]). */
    public static ArrayList<DistrictItem> taluksOf(List<DistrictItem> districts, Object districtId) {
        ArrayList<DistrictItem> taluks = new ArrayList<>();
        for (DistrictItem item : districts) {
            // String.valueOf lets callers pass an Integer 7 or the string "7"; both match id "7".
            // Every matching row is expanded, so duplicate ids give duplicate taluks.
            if (item.districtId.equals(String.valueOf(districtId))) {
                try {
                    JSONArray array = new JSONArray(item.city);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        taluks.add(new DistrictItem(o.getString("city_id"), o.getString("city_name"), o.getString("city_name")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return taluks;
    }

    /** Posts get_district on a new thread: the reply goes to result[0], then handler gets message 0. */
    public static void fetch(String[] result, Handler handler) {
        new Thread(() -> {
            try {
                ArrayList<HashMap<String, String>> params = new ArrayList<>();
                HashMap<String, String> hash = new HashMap<>();
                hash.put("action", "get_district");
                params.add(hash);
                result[0] = new HttpClient().post("https://service.example/kannadacalendar/kannada_service/api/data.php", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The message is sent even after an exception, so the handler always runs. On failure
            // result[0] is left unchanged.
            handler.sendEmptyMessage(0);
        }).start();
    }
}
