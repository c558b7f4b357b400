/*
 * Processes a finished district download on the loader's outer object. It parses the JSON text in
 * results[0] into DistrictItem entries, dismisses the shared progress dialog, and then either
 * opens a picker or fetches again. The results array is shared with the code that filled it, and
 * only its first slot is read.
 */
package app.profile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sytaria.Filter_progi.DistrictLoader;

import app.listeners.AppUtils;

public final class DistrictListRunnable implements Runnable {
    public final DistrictLoader holder;
    public final String[] results;

    public DistrictListRunnable(DistrictLoader holder, String[] results) {
        this.holder = holder;
        this.results = results;
    }

    @Override
    public final void run() {
        DistrictLoader loader = holder;
        String[] s = results;
        System.out.println(("onPostExecute"));

        // A null response means no data arrived, so only the dialog is dismissed and the list is
        // left as it was.
        if (s[0] != null) {
            try {
                // The list is cleared before parsing, so a JSON error part-way through keeps only
                // the items parsed before the failing element.
                loader.outer.states.clear();
                JSONArray array = new JSONArray(s[0]);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    DistrictItem districtItem = new DistrictItem(
                            obj.getString("district_id"),
                            obj.getString("district_name"), obj.getString("city"));
                    loader.outer.states.add(districtItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                AppUtils.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A selectedIndex of 0 shows the state picker and any other value shows the district
            // picker; in both branches an empty list calls fetchDistricts instead.
            if (loader.outer.selectedIndex == 0) {
                if (loader.outer.states.size() != 0) {
                    loader.outer.showStatePicker();
                } else {
                    loader.outer.fetchDistricts();
                }
            } else {
                if (loader.outer.states.size() != 0) {
                    loader.outer.showDistrictPicker();
                } else {
                    loader.outer.fetchDistricts();
                }
            }
        } else {
            try {
                AppUtils.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
