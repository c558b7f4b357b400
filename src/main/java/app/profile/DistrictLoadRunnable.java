/*
 * Parses the district JSON array text in results[0] into the location picker's districts list and
 * dismisses the progress dialog. It then continues the search. If districts were found, it calls
 * loadUsers when filterMode is 0 and loadFiltered otherwise. An empty list calls fetchDistricts
 * again.
 */
package app.profile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.AppUtils;

public final class DistrictLoadRunnable implements Runnable {
    public final LocationPickerFragment.DistrictLoadHandler handler;
    public final String[] results;
    public DistrictLoadRunnable(LocationPickerFragment.DistrictLoadHandler handler, String[] results) {
        this.handler = handler;
        this.results = results;
    }

    @Override
    public final void run() {
        JSONArray districtArray;
        System.out.println("onPostExecute");
        // A null response only dismisses the dialog and stops, with no retry.
        if (results[0] != null) {
            try {
                // Cleared before parsing, so a failure partway through leaves only the rows read
                // before the error.
                handler.fragment.districts.clear();
                districtArray = new JSONArray(results[0]);

                for (int i = 0; i < districtArray.length(); i++) {
                    JSONObject c = districtArray.getJSONObject(i);
                    // Each element needs district_id, district_name and city strings; a missing
                    // one throws and ends the loop.
                    DistrictItem districtItem = new DistrictItem(c.getString("district_id"), c.getString("district_name"), c.getString("city"));
                    handler.fragment.districts.add(districtItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                AppUtils.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (handler.fragment.filterMode == 0) {
                if (handler.fragment.districts.size() != 0) {
                    handler.fragment.loadUsers();
                }
                else {
                    // An empty result starts another district fetch, and this repeats as long as
                    // responses parse to no districts.
                    handler.fragment.fetchDistricts();
                }
            } else {
                if (handler.fragment.districts.size() != 0) {
                    handler.fragment.loadFiltered();
                } else {
                    handler.fragment.fetchDistricts();
                }
            }
        } else
        {
            try {
                AppUtils.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
