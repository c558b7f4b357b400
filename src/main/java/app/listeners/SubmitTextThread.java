/*
 * Saves the text of two edit fields through Main_open.saveInput on a background thread, with an
 * empty third argument, then sends message 0 to the handler. The fields are read inside run, so
 * their text is whatever they hold when the thread runs, not when the thread was created.
 */
package app.listeners;

import android.os.Handler;

import androidx.appcompat.widget.AppCompatEditText;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class SubmitTextThread extends Thread {
    public final Main_open activity;
    public final AppCompatEditText firstText;
    public final Handler handler;
    public final AppCompatEditText secondText;

    public SubmitTextThread(Main_open main_open, AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2, Handler handler2) {
        this.activity = main_open;
        this.firstText = appCompatEditText;
        this.secondText = appCompatEditText2;
        this.handler = handler2;
    }

    @Override
    public void run() {
        try {
            // Any failure in saveInput is ignored. The handler still fires, so message 0 does not
            // tell success from failure.
            this.activity.saveInput(this.firstText.getText().toString(), this.secondText.getText().toString(), "");
        } catch (Exception unused) {
        }
        this.handler.sendEmptyMessage(0);
    }
}
