package app.profile;

import android.content.Intent;
import android.view.View;

import app.listeners.AppUtils;
import app.text.util.TextUtil;
import sytaria.sytaria_main;
import sytaria.service_dia_fun;

/**
 * Handles a tap on one service row. It stores that row's fields in prefs, then opens
 * sytaria_main.
 */
public final class SelectItemClickListener implements View.OnClickListener {
    public final service_dia_fun.ServiceAdapter adapter;
    public final int position;

    public SelectItemClickListener(service_dia_fun.ServiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        service_dia_fun.ServiceAdapter adapter = this.adapter;
        int position = this.position;
        // Offline taps only show a toast. Nothing is stored and no screen opens.
        if (!AppUtils.isOnline(adapter.context)) {
            AppUtils.showToast(adapter.context, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
            return;
        }
        // The row's "name" goes to "fess_title" and its "id" to "sytaria_type", both before the
        // activity starts.
        adapter.outer.prefs.putString2(adapter.context, "fess_title", TextUtil.appendMapValue(adapter.items.get(position), "name", TextUtil.createBuilderOf("")));
        adapter.outer.prefs.putString2(adapter.context, "sytaria_type", TextUtil.appendMapValue(adapter.items.get(position), "id", TextUtil.createBuilderOf("")));
        Intent intent = new Intent(adapter.context, sytaria_main.class);
        adapter.outer.startActivity(intent);
    }
}
