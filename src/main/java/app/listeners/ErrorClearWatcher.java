/*
 * Text watcher that removes the error shown on one edit field as soon as its text changes. An
 * error from an earlier check then disappears once the user starts editing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public class ErrorClearWatcher implements TextWatcher {
    public final AppCompatEditText input;

    public ErrorClearWatcher(Main_open activity, AppCompatEditText input) {
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        input.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
