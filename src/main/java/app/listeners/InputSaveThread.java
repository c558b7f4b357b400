/*
 * Worker thread that reads a title and a message from two edit fields and stores them through
 * Main_open.saveInput under a given category. It then reports the outcome to a Handler, so the
 * result is processed on that handler's looper rather than on this thread.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

/**
 * Reads both fields and calls saveInput with the category, then sends message 0 to handler, or 1
 * when reading or saving failed.
 */
public class InputSaveThread extends Thread {
    public final Main_open mainActivity;
    public final AppCompatEditText titleField;
    public final AppCompatEditText messageField;
    public final String category;
    public final Handler handler;

    public InputSaveThread(
        Main_open mainActivity,
        AppCompatEditText titleField,
        AppCompatEditText messageField,
        String category,
        Handler handler
    ) {
        this.mainActivity = mainActivity;
        this.titleField = titleField;
        this.messageField = messageField;
        this.category = category;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // Any exception lands in the catch below, whether it comes from reading the fields
            // (such as a null Editable) or from saveInput.
            String title = titleField.getText().toString();
            String message = messageField.getText().toString();
            mainActivity.saveInput(title, message, category);
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            Log.e("InputSaveThread", "saveInput failed", e);
            handler.sendEmptyMessage(1);
        }
    }
}
