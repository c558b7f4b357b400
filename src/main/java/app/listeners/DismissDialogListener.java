/*
 * Click handler that dismisses the dialog given to its constructor. The dialog reference is fixed
 * at construction.
 */
package app.listeners;

public final class DismissDialogListener implements android.view.View.OnClickListener {

    public final android.app.Dialog dialog;

    public DismissDialogListener(android.app.Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        int constant = brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_others_1.DEFAULT_VALUE;

        this.dialog.dismiss();
    }
}
