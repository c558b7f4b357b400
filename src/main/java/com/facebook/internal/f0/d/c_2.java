/*
 * Static setup of the sampling state. It obtains or creates the shared e_2, f_2, d_2 and a_2
 * instances and publishes the d_2 instance as b. The map c starts empty here and is filled by
 * b_2.run.
 */
package com.facebook.internal.f0.d;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public class c_2 {
    // sample rates by key
    public static final Map<String, Integer> c;
    public static final com.facebook.internal.f0.c_2 b;
    public static boolean a;

    static {
        new Random();
        e_2 existingQueue = e_2.a;
        e_2 eventStore;
        // The null check runs inside the class lock, so concurrent initializers end up sharing a
        // single instance.
        synchronized (e_2.class) {
            if (e_2.a == null) {
                e_2.a = new e_2();
            }
            eventStore = e_2.a;
        }
        f_2 configReader;
        synchronized (f_2.class) {
            if (f_2.a == null) {
                f_2.a = new f_2();
            }
            configReader = f_2.a;
        }
        Integer defaultValue = d_2.a;
        d_2 sampler;
        // e_2 and f_2 are obtained first because a new d_2 is built from them. If d_2.b already
        // exists, it is kept and those two are not passed in.
        synchronized (d_2.class) {
            if (d_2.b == null) {
                d_2.b = new d_2(eventStore, configReader);
            }
            sampler = d_2.b;
        }
        b = sampler;
        synchronized (a_2.class) {
            if (a_2.a == null) {
                a_2.a = new a_2();
            }
        }
        c = new HashMap<>();
        new AtomicLong(0);
    }
}
