package quadevik.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.brinoria.pdf_store.MainActivity;

/**
 * Back in the payment dialog after sign-in leaves the sign-in screen, as its close icon does.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final MainActivity activity;

    public DialogKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            new ExitAfterViewListener(activity).onClick(null);
            return true;
        }
        return false;
    }
}
