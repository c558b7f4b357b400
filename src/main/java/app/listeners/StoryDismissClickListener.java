/*
 * A click handler for the story screen that closes the dialog it was built with.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view_artical;

/**
 * Dismisses the dialog.
 */
public final class StoryDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Main_Story_view_artical.ArticalPagerAdapter articalPagerAdapter = Main_Story_view_artical.currentAdapter;
        // Dismissal is the only effect, whatever view was clicked.
        dialog.dismiss();
    }


    public StoryDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
