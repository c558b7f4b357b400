/*
 * Hides the mobile-number error label on any touch of the view it is attached to. Returning false
 * leaves the touch unconsumed.
 */
package quadevik.ui;

import android.view.MotionEvent;
import android.view.View;

import com.brinoria.pdf_store.MainActivity;

public final class HideSearchTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public HideSearchTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.mobileNumberError.setVisibility(View.INVISIBLE);
        // Returning false lets the view still handle the touch normally, for example taking focus
        // and receiving input.
        return false;
    }
}
