package app.clock;

import android.app.Dialog;
import android.view.View;

import dorvovia.Clock_Activity;

/**
 * Click handler that only closes the given dialog. The activity argument is accepted but never
 * stored.
 */
public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(@SuppressWarnings("unused") Clock_Activity activity, Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
