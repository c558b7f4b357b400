/*
 * A shared instance, held in a and created by c_2's static setup, that carries a LinkedList queue
 * of f0.a_2 items.
 */
package com.facebook.internal.f0.d;

import java.util.LinkedList;
import java.util.Queue;

public class e_2 implements com.facebook.internal.f0.b_2 {
    public static final Integer b = 100;
    // shared instance
    public static e_2 a;
    // queued items
    public Queue<com.facebook.internal.f0.a_2> c;

    public e_2() {
        this.c = new LinkedList<>();
    }
}
