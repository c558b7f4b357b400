/*
 * Holds one error report: a message, a creation time in seconds and a JSON file name. A report is
 * built either from a new message or from an existing file, and toString serializes it back to
 * JSON.
 */
package com.facebook.internal.e0.j;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {
    // file name
    public String a;
    // error message
    public String b;
    // creation time in seconds
    public Long c;

    public a_2(String errorMessage) {
        this.c = System.currentTimeMillis() / 1000L;
        this.b = errorMessage;
        // The name embeds the seconds value, so c = 1234 gives "error_log_1234.json".
        this.a = new StringBuffer().append("error_log_").append(this.c).append(".json").toString();
    }

    public a_2(File file) {
        this.a = file.getName();
        JSONObject obj = com.facebook.common.a_2.j(this.a, true);
        // When the lookup returns null, c and b stay null.
        if (obj != null) {
            this.c = obj.optLong("timestamp", 0L);
            this.b = obj.optString("error_message", null);
        }
    }

    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            // A report loaded without data gets no timestamp key. Any JSONException makes toString
            // return null instead of partial JSON.
            if (this.c != null) {
                obj.put("timestamp", this.c);
            }
            obj.put("error_message", this.b);
        } catch (JSONException e) {
            obj = null;
        }
        return obj == null ? null : obj.toString();
    }
}
