/*
 * Row click handler for the notification list. In selection mode, which a visible checkbox
 * indicates, it toggles the row's check and updates the shared selection state on the Noti_Mark
 * activity; otherwise it opens the notification in ST_Activity. Selection is kept in three places
 * that must stay in step: the checkbox, mCheckedState[pos] and the queryString clause text.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Mark;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

public final class NotiItemClickListener2 implements View.OnClickListener {
    public final int pos;
    public final Noti_Mark.NotifyAdapter item;

    public NotiItemClickListener2(Noti_Mark.NotifyAdapter item, int pos) {
        this.item = item;
        this.pos = pos;
    }

    @Override
    public final void onClick(View v) {


        Noti_Mark.NotifyAdapter item = this.item;
        int pos = this.pos;
        // Any click clears the select-all flag, even one that only opens a notification.
        item.notiMark.selectAll = false;


        // The mode is decided by the visibility of the holder's checkbox, which is read from the
        // adapter, not from the clicked row.
        if (item.holder.checkBox.getVisibility() == View.VISIBLE) {//////select function code

            MenuItem del_icon = item.notiMark.menu.findItem(R.id.action_delete);
            MenuItem refresh_icon = item.notiMark.menu.findItem(R.id.action_refresh);
            MenuItem search_icon = item.notiMark.menu.findItem(R.id.action_search);
            MenuItem selectall = item.notiMark.menu.findItem(R.id.action_all);
            MenuItem un_select_all = item.notiMark.menu.findItem(R.id.action_no);
            // The toolbar switches to selection actions: delete and select-all are shown, while
            // refresh, search and unselect-all are hidden.
            del_icon.setVisible(true);
            un_select_all.setVisible(false);
            selectall.setVisible(true);
            refresh_icon.setVisible(false);
            search_icon.setVisible(false);

            AppCompatCheckBox ch = (AppCompatCheckBox) v.findViewById(R.id.checkk);

            if (!ch.isChecked()) {
                ch.setChecked(true);
                item.notiMark.mCheckedState[pos] = true;
                // Checking appends an or id clause built from the row's idd value, so with idd 7
                // the string gains " or id='7'".
                item.notiMark.queryString = TextUtil.appendMapValueThenSuffix(item.notiMark.notifications.get(pos), "idd", new StringBuilder().append(item.notiMark.queryString).append(" or id='"), "'");

            } else {
                ch.setChecked(false);
                item.notiMark.mCheckedState[pos] = false;
                // Unchecking removes that same text with replace, which deletes every occurrence,
                // so the clause must be built exactly as it was when added.
                item.notiMark.queryString = item.notiMark.queryString.replace(TextUtil.appendMapValueThenSuffix(item.notiMark.notifications.get(pos), "idd", TextUtil.createBuilderOf(" or id='"), "'"), "");
            }
        } else {////open noti view

            Intent it = new Intent(item.notiMark, ST_Activity.class);
            it.putExtra("message", (String) item.notiMark.notifications.get(pos).get("message"));
            it.putExtra("title", (String) item.notiMark.notifications.get(pos).get("title"));
            // idd must be an Integer in the map; a null value throws on intValue.
            it.putExtra("idd", ((Integer) item.notiMark.notifications.get(pos).get("idd")).intValue());
            it.putExtra("Noti_add", 0);
            // Request code 100 identifies this launch when the result comes back to
            // onActivityResult.
            item.notiMark.startActivityForResult(it, 100);
        }
    }
}
