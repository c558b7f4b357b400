/*
 * Click handler for a Noti_Mark dialog that deletes rows from notify_saved in db. Mode 0 deletes
 * the rows matching a condition cut from text; any other mode empties the table. It also clears
 * the "imgURL" preference keyed by text, hides four menu items, shows refresh, resets the
 * selection fields and reloads the list before dismissing the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Mark;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class NotiMarkDeleteClickListener implements View.OnClickListener {
    public final Noti_Mark activity;
    public final String text;
    public final int mode;
    public final Dialog dialog;

    public NotiMarkDeleteClickListener(
        Noti_Mark activity,
        String text,
        int mode,
        Dialog dialog
    ) {
        this.activity = activity;
        this.text = text;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Noti_Mark act = this.activity;
        String text = this.text;
        int mode = this.mode;
        Dialog dialog = this.dialog;

        // Removed first, so the preference is gone even if the delete below throws.
        act.prefs.removeKey(act, "imgURL" + text);

        String sql;
        if (mode == 0) {
            StringBuilder b = TextUtil.createBuilderOf("delete from notify_saved where ");
            // Drops the first four characters, so "abcdid = 2" gives "delete from notify_saved
            // where id = 2". text must be at least four characters long, or substring throws.
            String sub = text.substring(4);
            b.append(sub).append("");
            sql = b.toString();
            // There is no catch here: an SQLException leaves onClick, and the menu reset and
            // dismiss below are skipped.
            act.db.execSQL(sql);
        } else {
            sql = "delete from notify_saved ";
            act.db.execSQL(sql);
        }

        Menu menu = act.menu;
        MenuItem itemDelete = menu.findItem(R.id.action_delete);
        MenuItem itemRefresh = menu.findItem(R.id.action_refresh);
        MenuItem itemSearch = menu.findItem(R.id.action_search);
        MenuItem itemNo = menu.findItem(R.id.action_no);
        MenuItem itemAll = menu.findItem(R.id.action_all);

        itemDelete.setVisible(false);
        itemNo.setVisible(false);
        itemAll.setVisible(false);
        itemRefresh.setVisible(true);
        itemSearch.setVisible(false);

        act.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        act.getSupportActionBar().setDisplayShowHomeEnabled(false);

        // Clearing the query string means the reload below is not narrowed by an earlier search
        // text.
        act.queryString = "";

        Boolean falseVal = false;
        act.longClickFlag = falseVal;
        act.selectAllFlag = falseVal;
        act.selectAll = falseVal;
        act.sele_pos = 0;

        // Reloads in both modes, since rows were deleted either way.
        act.loadNotifications();
        dialog.dismiss();
    }
}
