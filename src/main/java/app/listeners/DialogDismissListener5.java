/*
 * Closes the dialog it was built with when the attached view is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view_artical;

public final class DialogDismissListener5 implements View.OnClickListener {
    /**
     * This is the dialog to close; it is supplied at construction and never replaced.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Main_Story_view_artical.ArticalPagerAdapter articalPagerAdapter = Main_Story_view_artical.currentAdapter;
        dialog.dismiss();
    }

    public DialogDismissListener5(Dialog dialog) {
        this.dialog = dialog;
    }
}
