/*
 * Single-method callback interface that takes no arguments and returns no value.
 */
package app.listeners;

public interface ResultCallback {
    void onResult();
}
