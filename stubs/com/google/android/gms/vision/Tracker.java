/*
 * Stand-in for Google Mobile Vision's com.google.android.gms.vision.Tracker (not served here).
 * The stand-in detects nothing, so no tracker method is ever called by it.
 */
package com.google.android.gms.vision;

public class Tracker<T> {
    public void onNewItem(int id, T item) {
    }

    public void onDone() {
    }
}
