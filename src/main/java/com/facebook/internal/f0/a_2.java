/*
 * A serializable type whose instances expose themselves as a JSONObject through l.
 */
package com.facebook.internal.f0;

import java.io.Serializable;

import org.json.JSONObject;

public interface a_2 extends Serializable {
    JSONObject l();
}
