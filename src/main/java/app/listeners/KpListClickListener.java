/*
 * Click handler for one row of the Kp_lists adapter that saves the row's title and then opens
 * palli_lists.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Kp_lists;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.palli_lists;

public final class KpListClickListener implements View.OnClickListener {
    public KpListClickListener(Kp_lists.KpListAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        // The position is fixed when the listener is built and is used to index adapter.titles at
        // click time, so it must stay within that list's size.
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Kp_lists.KpListAdapter adapter = this.adapter;
        int position = this.position;

        Kp_lists kpLists = adapter.kpLists;
        // The title is passed through a TextUtil builder, so the value stored under "fess_title"
        // is a String even if the list element is not.
        kpLists.prefs.putString(kpLists, "fess_title", TextUtil.createBuilderOf("").append(adapter.titles.get(position)).toString());

        Intent rat = new Intent(adapter.kpLists, palli_lists.class);
        adapter.kpLists.startActivity(rat);
    }

    public final Kp_lists.KpListAdapter adapter;
    public final int position;
}
