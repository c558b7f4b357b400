/*
 * Handles a tick on one notification's checkbox in Noti_Mark's selection mode. It clears
 * selectAll, shows the delete and select-all menu items, and hides refresh, search and action_no.
 * It then records the box's state at the captured position in mCheckedState. It also keeps
 * queryString in step: checking appends an " or id='...'" clause for the row's idd value, and
 * unchecking removes that exact clause.
 */
package app.listeners;

import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Mark;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public final class NotiMarkCheckClickListener implements View.OnClickListener {
    public final Noti_Mark.NotifyAdapter holder;
    public final int position;

    public NotiMarkCheckClickListener(Noti_Mark.NotifyAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Noti_Mark.NotifyAdapter holder = this.holder;
        int position = this.position;
        holder.notiMark.selectAll = false;
        MenuItem delete = holder.notiMark.menu.findItem(R.id.action_delete);
        MenuItem refresh = holder.notiMark.menu.findItem(R.id.action_refresh);
        MenuItem search = holder.notiMark.menu.findItem(R.id.action_search);
        MenuItem all = holder.notiMark.menu.findItem(R.id.action_all);
        MenuItem no = holder.notiMark.menu.findItem(R.id.action_no);

        delete.setVisible(true);
        no.setVisible(false);

        all.setVisible(true);
        refresh.setVisible(false);
        search.setVisible(false);
        if (((CheckBox) view).isChecked()) {
            holder.notiMark.mCheckedState[position] = true;
            // Example: idd 7 appends " or id='7'". The closing quote keeps this clause from
            // matching inside " or id='75'".
            holder.notiMark.queryString += " or id='" + holder.notiMark.notifications.get(position).get("idd") + "'";
        } else {
            holder.notiMark.mCheckedState[position] = false;
            // replace removes every occurrence, so a clause that was appended twice is gone after
            // a single uncheck.
            holder.notiMark.queryString = holder.notiMark.queryString.replace(" or id='" + holder.notiMark.notifications.get(position).get("idd") + "'", "");

        }
    }
}
