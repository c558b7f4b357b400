/*
 * Confirms a delete from the Noti_Search dialog. It removes one notification or all of them, puts
 * the search text back and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Search;

public final class NotiDeleteClickListener2 implements View.OnClickListener {
    public final Noti_Search search;
    public final int index;
    public final String id;
    public final Dialog dialog;

    public NotiDeleteClickListener2(Noti_Search search, int index, String id, Dialog dialog) {
        this.search = search;
        this.index = index;
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 deletes a single notification, anything else clears them all
        if (index == 0) {
            // The id is bound as a parameter, and its rows are removed from both noti_cal and
            // notify_mark.
            search.db.execSQL("delete from noti_cal where id = ?", new Object[]{id});
            search.db.execSQL("delete from notify_mark where id = ?", new Object[]{id});
        } else {
            // Clearing everything touches only noti_cal, so notify_mark rows stay in place.
            search.db.execSQL("delete from noti_cal ");
        }
        search.clearable_edit.setText(search.tv_name1);
        AppCompatEditText searchEdit = search.clearable_edit;
        // Puts the cursor after the restored text; for "abc" it lands at index 3, so further
        // typing appends.
        searchEdit.setSelection(searchEdit.getText().length());
        dialog.dismiss();
    }
}
