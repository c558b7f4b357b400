/*
 * A request callback that, once the server reports success, passes the file name of each report in
 * the list to com.facebook.common.a_2.d.
 */
package com.facebook.internal.e0.j;

import java.util.ArrayList;

import l.d.p_2;
import l.d.t_2;

import org.json.JSONException;

public final class c_2 implements p_2.c_2 {
    public final ArrayList a;

    public c_2(ArrayList errorReports) {
        this.a = errorReports;
    }

    @Override
    public void a(t_2 response) {
        try {
            // Nothing happens when response.d is set or "success" is false. A missing "success"
            // key makes getBoolean throw a JSONException, which is caught. Every list element must
            // be an a_2, or the cast fails.
            if (response.d == null && response.c.getBoolean("success")) {
                for (int i = 0; i < this.a.size(); ++i) {
                    com.facebook.common.a_2.d(((a_2) this.a.get(i)).a);
                }
            }
        } catch (JSONException e) {

        }

    }
}
