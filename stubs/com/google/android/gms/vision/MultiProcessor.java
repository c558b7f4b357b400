/*
 * Stand-in for Google Mobile Vision's com.google.android.gms.vision.MultiProcessor (not served
 * here): only its Factory, which makes one Tracker per detected item.
 */
package com.google.android.gms.vision;

public class MultiProcessor<T> {
    public interface Factory<T> {
        Tracker<T> create(T item);
    }
}
