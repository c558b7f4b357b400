/*
 * Click handler for a dialog in Noti_Fragment that acts on the noti_cal notifications in db. Mode
 * 0 deletes rows from noti_cal, either those matched by a condition taken from dateFilter or all
 * of them. Any other mode copies the same selection into notify_saved in db1, skipping ids already
 * present. In both modes it clears the "imgURL" preference for dateFilter, restores the menu and
 * action bar, resets the selection fields and refreshes the list before closing the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.database.Cursor;
import android.database.SQLException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Fragment;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class NotiDeleteClickListener implements View.OnClickListener {
    public final Noti_Fragment activity;
    /**
     * When filterType is 0, this value's first four characters are dropped and the rest is used as
     * the SQL condition. The full value also suffixes the preference key that is removed.
     */
    public final String dateFilter;
    /**
     * 0 deletes from noti_cal; any other value copies rows into notify_saved instead.
     */
    public final int mode;
    /**
     * 0 limits the action to rows matching dateFilter's condition; any other value acts on the
     * whole table.
     */
    public final int filterType;
    public final Dialog dialog;

    public NotiDeleteClickListener(
        Noti_Fragment activity,
        String dateFilter,
        int mode,
        int filterType,
        Dialog dialog
    ) {
        this.activity = activity;
        this.dateFilter = dateFilter;
        this.mode = mode;
        this.filterType = filterType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Noti_Fragment act = activity;
        String dateVal = dateFilter;
        int mode = this.mode;
        int subType = filterType;
        Dialog dialog = this.dialog;

        // Runs before the SQL, so the preference entry is removed even if the statement fails.
        act.prefsHelper.removeKey(act, "imgURL" + dateVal);

        if (mode == 0) {
            try {
                if (subType == 0) {
                    // substring(4) drops the first four characters, so "abcdid = 7" becomes "id =
                    // 7". dateFilter needs at least four characters, or substring throws before
                    // any SQL runs.
                    String whereClause = dateVal.substring(4);
                    act.db.execSQL("delete from noti_cal where " + whereClause);
                } else {
                    act.db.execSQL("delete from noti_cal ");
                }
            } catch (SQLException e) {
                // A failed delete is only logged; the menu and state reset below still runs.
                e.printStackTrace();
            }
        } else {
            Cursor cursor = null;
            try {
                if (subType == 0) {
                    String whereClause = dateVal.substring(4);
                    cursor = act.db.rawQuery("select * from noti_cal where  " + whereClause, null);
                } else {
                    cursor = act.db.rawQuery("select * from noti_cal", null);
                }
                // Visits every row by position. An empty result skips the loop but still shows the
                // info dialog.
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        // Copy each row into the saved table unless its id is already there
                        Cursor cursor2 = act.db1.rawQuery("select * from notify_saved where id = ?",
                            new String[]{String.valueOf(cursor.getString(cursor.getColumnIndex("id")))});
                        if (cursor2.getCount() == 0) {
                            // The noti_cal column bm supplies the saved title.
                            act.db1.execSQL(
                                "INSERT INTO notify_saved(id,title,message) values (?,?,?)",
                                new Object[]{
                                    String.valueOf(cursor.getString(cursor.getColumnIndex("id"))),
                                    String.valueOf(cursor.getString(cursor.getColumnIndex("bm"))),
                                    String.valueOf(cursor.getString(cursor.getColumnIndex("message")))});
                        }
                        // Each lookup cursor is closed inside the loop, so only one is open at a
                        // time.
                        cursor2.close();
                    }
                }
                act.showInfoDialog();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        // All five ids must exist in the inflated menu. findItem returns null for a missing id,
        // and setVisible would then throw.
        Menu menu = act.menu;
        MenuItem deleteItem = menu.findItem(R.id.action_delete);
        MenuItem refreshItem = menu.findItem(R.id.action_refresh);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItem itemNo = menu.findItem(R.id.action_no);
        MenuItem itemAll = menu.findItem(R.id.action_all);

        deleteItem.setVisible(false);
        itemNo.setVisible(false);
        itemAll.setVisible(false);
        refreshItem.setVisible(true);
        searchItem.setVisible(false);

        act.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        act.getSupportActionBar().setDisplayShowHomeEnabled(false);

        // These resets run whether or not the SQL above succeeded.
        act.selectionQuery = "";
        Boolean falseVal = false;
        act.selectMode = falseVal;
        act.selectAll = falseVal;
        act.checkAllValue = falseVal;
        act.selectedPosition = 0;

        // After a delete, the rows must be reloaded from noti_cal. Copying leaves noti_cal
        // unchanged, so redrawing the current adapter is enough.
        if (mode == 0) {
            act.loadNotifications();
        } else {
            act.adapter.notifyDataSetChanged();
        }

        dialog.dismiss();
    }
}
