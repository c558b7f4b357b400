/*
 * Puts Noti_Mark into multi-select mode when a notification row is long-pressed. It switches the
 * menu to delete and select-all, enables the action bar's up button, and appends the row's id
 * clause to queryString. It then records the pressed row in sele_pos. The checked-state array is
 * rebuilt at the current list size with only that row set, and the adapter is told to redraw.
 */
package app.listeners;

import android.view.MenuItem;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Mark;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class NotiMarkLongClickListener implements View.OnLongClickListener {
    public final Noti_Mark.NotifyAdapter holder;
    public final int position;

    public NotiMarkLongClickListener(Noti_Mark.NotifyAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        final Noti_Mark.NotifyAdapter holder = this.holder;
        int position = this.position;
        MenuItem delete = holder.notiMark.menu.findItem(R.id.action_delete);
        MenuItem refresh = holder.notiMark.menu.findItem(R.id.action_refresh);
        MenuItem search = holder.notiMark.menu.findItem(R.id.action_search);
        MenuItem all = holder.notiMark.menu.findItem(R.id.action_all);

        MenuItem no = holder.notiMark.menu.findItem(R.id.action_no);
        delete.setVisible(true);


        all.setVisible(true);
        refresh.setVisible(false);

        no.setVisible(false);
        search.setVisible(false);

        holder.notiMark.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        holder.notiMark.getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Example: idd 5 appends " or id='5'". A row whose clause is already in the query gets a
        // second copy.
        holder.notiMark.queryString = holder.notiMark.queryString + " or id='" + holder.notiMark.notifications.get(position).get("idd") + "'";
        holder.notiMark.selectAllFlag = holder.notiMark.longClickFlag = true;
        holder.notiMark.selectAll = false;
        holder.notiMark.sele_pos = position;
        // This write goes to the old array, which the next line replaces; the loop below marks the
        // row in the new one.
        holder.notiMark.mCheckedState[position] = true;
        holder.notiMark.mCheckedState = new boolean[holder.notiMark.notifications.size()];
        // selectAllFlag was just set to true, so each entry becomes sele_pos == i2. For position 2
        // in a list of 4, that gives false, false, true, false.
        for (int i2 = 0; i2 < holder.notiMark.notifications.size(); i2++) {
            if (holder.notiMark.selectAllFlag) {
                holder.notiMark.mCheckedState[i2] = holder.notiMark.sele_pos == i2;
            } else {
                holder.notiMark.mCheckedState[i2] = holder.notiMark.selectAll;
            }
        }

        holder.notiMark.adapter.notifyDataSetChanged();

        // true consumes the long press, so the view does not also deliver a normal click on
        // release.
        return true;
    }
}
