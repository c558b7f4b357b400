/*
 * A Runnable that requests the "monitoring_config" field by calling d() on the current thread. It
 * copies the returned sample rates into the static map c_2.c.
 */
package com.facebook.internal.f0.d;

import android.os.Bundle;

import com.facebook.internal.a0_2;

import java.util.HashSet;

import l.d.k_2;
import l.d.p_2;
import l.d.v_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 implements Runnable {
    @Override
    public void run() {
        Bundle parameters = new Bundle();
        parameters.putString("fields", "monitoring_config");
        HashSet<v_2> behaviors = k_2.a;
        a0_2.e();
        p_2 request = p_2.l(null, k_2.c, null);
        request.m = true;
        request.i = parameters;
        JSONObject response = request.d().c;
        // A null JSON result leaves the map unchanged.
        if (response != null) {
            try {
                // Each entry has the shape {"key", "value"}. For
                // [{"key":"default","value":1},{"key":"a","value":10}], only a→10 is stored. A
                // malformed entry throws a JSONException, which ends the loop but keeps the
                // entries stored before it.
                JSONArray sampleRatesJSON = response.getJSONObject("monitoring_config").getJSONArray("sample_rates");
                for (int i = 0; i < sampleRatesJSON.length(); i++) {
                    JSONObject sampleRateEntry = sampleRatesJSON.getJSONObject(i);
                    String uri = sampleRateEntry.getString("key");
                    int samplingRate = sampleRateEntry.getInt("value");
                    if (!"default".equals(uri)) {
                        c_2.c.put(uri, samplingRate);
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }
}
