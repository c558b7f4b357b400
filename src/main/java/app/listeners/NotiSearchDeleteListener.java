/*
 * Confirms a delete from the Noti_Search1 dialog against the notify_saved table. It then puts
 * searchText back into the search field with the cursor at its end and dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Search1;

public final class NotiSearchDeleteListener implements View.OnClickListener {
    public final Noti_Search1 search;
    public final int index;
    public final String id;
    public final Dialog dialog;

    public NotiSearchDeleteListener(Noti_Search1 search, int index, String id, Dialog dialog) {
        this.search = search;
        this.index = index;
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 deletes a single saved notification, anything else clears them all
        if (index == 0) {
            // Both paths go through secondaryDatabase (myDB1), where notify_saved lives.
            search.secondaryDatabase.execSQL("delete from notify_saved where id = ?", new Object[]{id});
        } else {
            // With no WHERE clause, every saved notification is removed whatever id this listener
            // holds.
            search.secondaryDatabase.execSQL("delete from notify_saved ");
        }
        search.searchEdit.setText(search.searchText);
        AppCompatEditText searchEdit = search.searchEdit;
        // Places the cursor after the last character: for a five-character query it lands at index
        // 5, so further typing appends.
        searchEdit.setSelection(searchEdit.getText().length());
        dialog.dismiss();
    }
}
