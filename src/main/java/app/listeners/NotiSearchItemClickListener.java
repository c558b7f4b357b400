/*
 * A tap on a search result row marks that notification as closed in the "noti_cal" table. It then
 * opens ST_Activity with the notification's message, title and id.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Search;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

public final class NotiSearchItemClickListener implements View.OnClickListener {
    public final Noti_Search.SearchAdapter holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The position is fixed when the listener is built, so it must still index the same item
        // in holder.items when the tap arrives.
        Models.NotificationItem listItem = holder.items.get(position);
        // The id is spliced into the SQL text inside quotes; for example, id 42 yields "... where
        // id='42'".
        holder.search.db.execSQL(TextUtil.createBuilderOf("update noti_cal set isclose='1' where id='").append(listItem.id).append("'").toString());
        Intent intent = new Intent(holder.search, ST_Activity.class);
        intent.putExtra("message", listItem.message);
        intent.putExtra("title", listItem.title);
        intent.putExtra("idd", listItem.id);
        // "Noti_add" is sent as 0 for every launch from this screen.
        intent.putExtra("Noti_add", 0);
        holder.search.startActivity(intent);
    }

    public NotiSearchItemClickListener(Noti_Search.SearchAdapter searchAdapter, int position) {
        holder = searchAdapter;
        this.position = position;
    }
}
