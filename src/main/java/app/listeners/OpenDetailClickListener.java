/*
 * Opens ST_Activity for the tapped notification row. It passes that item's message, title and id
 * as extras, plus Noti_add set to 0.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Noti_Search1;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ST_Activity;

public final class OpenDetailClickListener implements View.OnClickListener {
    public final Noti_Search1.NotificationAdapter adapter;
    public final int position;

    public OpenDetailClickListener(Noti_Search1.NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Noti_Search1.NotificationAdapter adapter = this.adapter;
        int position = this.position;
        // The position is captured when the row binds, but the item is read from the list at click
        // time.
        Models.NotificationItem item = adapter.items.get(position);
        Intent intent = new Intent(adapter.activity, ST_Activity.class);
        intent.putExtra("message", item.message);
        intent.putExtra("title", item.title);
        // The id travels under the key idd, so the receiving screen must read it by that name.
        intent.putExtra("idd", item.id);
        intent.putExtra("Noti_add", 0);
        adapter.activity.startActivity(intent);
    }
}
