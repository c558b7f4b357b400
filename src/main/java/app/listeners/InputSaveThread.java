package app.listeners;

import android.os.Handler;

import androidx.appcompat.widget.AppCompatEditText;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

/**
 * Reads both fields, calls saveInput with the category, then sends message 0 to handler.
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
            String title = titleField.getText().toString();
            String message = messageField.getText().toString();
            mainActivity.saveInput(title, message, category);
        } catch (Exception e) {
        }
        handler.sendEmptyMessage(0);
    }
}
