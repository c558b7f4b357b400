/*
 * Parses the district reply held in a shared one-element array into DistrictItem rows on
 * Main_Reg2, then closes the shared progress dialog. If rows were read, it opens the district
 * picker or the city picker depending on the activity's mode. Without a reply it only closes the
 * dialog.
 */
package app.profile;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.AppUtils;
import app.text.util.TextUtil;
import sytaria.Main_Reg2;

public final class DistrictParseRunnable implements Runnable {
    public final Main_Reg2.DistrictHandler holder;
    public final String[] response;

    public DistrictParseRunnable(Main_Reg2.DistrictHandler handler, String[] response) {
        this.holder = handler;
        this.response = response;
    }

    @Override
    public final void run() {
        Main_Reg2.DistrictHandler handler = this.holder;
        Objects.requireNonNull(handler);
        System.out.println("onPostExecute");
        if (this.response[0] != null) {
            try {
                // Clearing before parsing means a bad element leaves only the rows read before it,
                // not stale rows from an earlier reply.
                handler.outer.districts.clear();
                JSONArray jSONArray = new JSONArray(this.response[0]);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    handler.outer.districts.add(new DistrictItem(jSONObject.getString("district_id"), jSONObject.getString("district_name"), jSONObject.getString("city")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                TextUtil.printJsonError("response : ", e, System.out);
            }
            try {
                // Any exception while dismissing is printed and ignored, so the picker step still
                // runs.
                AppUtils.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Pickers open only when at least one row was parsed. Mode 0 selects the district
            // picker; any other value selects the city picker.
            if (handler.outer.districts.size() != 0) {
                if (handler.outer.mode == 0) {
                    handler.outer.showDistrictPicker();
                } else {
                    handler.outer.showCityPicker();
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
