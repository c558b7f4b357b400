/*
 * Attaches a KeyboardView from the host layout and sends its keys to whichever EditText has focus
 * in the host window. The constructor loads the key layout, installs the key listener, hides the
 * pad and keeps the system keyboard hidden. registerEditText then ties each field's focus, click
 * and touch to showing or hiding the pad. onKey checks only that the focused view is an EditText,
 * so any focused EditText gets the keys while the pad is open.
 */
package tools;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * An on-screen number pad in the activity's own KeyboardView, used instead of the system keyboard
 * for the EditTexts registered with it. Digit keys type their digit at the cursor, key -5 deletes
 * the character before the cursor and key -3 ("done") hides the pad.
 */
public class NumberPad {
    public static final int CODE_DELETE = -5;
    public static final int CODE_DONE = -3;

    public final Activity mHostActivity;
    public KeyboardView mKeyboardView;

    public NumberPad(Activity host, int keyboardViewId, int layoutId) {
        mHostActivity = host;
        mKeyboardView = host.findViewById(keyboardViewId);
        mKeyboardView.setKeyboard(new Keyboard(host, layoutId));
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                View focus = mHostActivity.getWindow().getCurrentFocus();
                // Key presses are dropped when the focused view is not an EditText, for example a
                // button.
                if (!(focus instanceof EditText)) return;
                EditText edit = (EditText) focus;
                Editable editable = edit.getText();
                // With no cursor the selection start is -1, so insert falls back to position 0 and
                // delete does nothing.
                int start = edit.getSelectionStart();
                if (primaryCode == CODE_DELETE) {
                    if (editable != null && start > 0) editable.delete(start - 1, start);
                } else if (primaryCode == CODE_DONE) {
                    hideKeyboard();
                } else if (editable != null) {
                    // Any other code is typed as the character with that code, so the layout's
                    // digit keys must use character codes: the code of '7' types 7.
                    editable.insert(Math.max(start, 0), Character.toString((char) primaryCode));
                }
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        // Starts hidden so the pad appears only when a registered field gains focus or is clicked.
        hideKeyboard();
        host.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public boolean isKeyboardVisible() {
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }

    public void showKeyboard(View v) {
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setEnabled(true);
        // Also closes any system keyboard already open on the field's window.
        if (v != null) {
            ((InputMethodManager) mHostActivity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void hideKeyboard() {
        // GONE, unlike INVISIBLE, also frees the space the pad takes in the layout.
        mKeyboardView.setVisibility(View.GONE);
        mKeyboardView.setEnabled(false);
    }

    /** Makes the EditText with this id take its input from the pad only. */
    public void registerEditText(int resid) {
        final EditText edit = mHostActivity.findViewById(resid);
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) showKeyboard(v);
                else hideKeyboard();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers a tap on a field that already has focus after done hid the pad, since no
                // focus change fires then.
                showKeyboard(v);
            }
        });
        edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText e = (EditText) v;
                int type = e.getInputType();
                // The input type is cleared only around the field's own touch handling, so the tap
                // still places the cursor without raising the system keyboard; the saved type is
                // restored straight after.
                e.setInputType(InputType.TYPE_NULL);
                e.onTouchEvent(event);
                e.setInputType(type);
                // Returns true because the event was already passed to the field by hand above.
                return true;
            }
        });
        // Adds the no-suggestions flag and keeps the field's existing type.
        edit.setInputType(edit.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }
}
