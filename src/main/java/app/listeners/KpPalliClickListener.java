/*
 * Click handler for one row of the Kp_lists adapter; it does the same as KpListClickListener,
 * saving the row's title under "fess_title" and then opening palli_lists.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Kp_lists;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.palli_lists;

public final class KpPalliClickListener implements View.OnClickListener {
    public KpPalliClickListener(Kp_lists.KpListAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        // The captured position indexes adapter.titles when the click happens, so the list must
        // still hold at least position + 1 entries then.
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Kp_lists.KpListAdapter adapter = this.adapter;
        int position = this.position;

        Kp_lists kpLists = adapter.kpLists;
        // Only the title is saved; palli_lists is started with a plain Intent that carries no
        // extras.
        kpLists.prefs.putString(kpLists, "fess_title", TextUtil.createBuilderOf("").append(adapter.titles.get(position)).toString());

        Intent rat = new Intent(adapter.kpLists, palli_lists.class);
        adapter.kpLists.startActivity(rat);
    }

    public final Kp_lists.KpListAdapter adapter;
    public final int position;
}
