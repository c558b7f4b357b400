package app.listeners;

import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

/**
 * Click handler for one row of the Main_open list. It keeps the adapter and the row index captured
 * when the listener was created.
 */
public final class MainOpenItemClickListener implements View.OnClickListener {
    public final Main_open.MainOpenAdapter holder;
    public final int position;

    public MainOpenItemClickListener(Main_open.MainOpenAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final Main_open.MainOpenAdapter holder = this.holder;
        final int position = this.position;
        Models.MenuEntry object = holder.items.get(position);
        // Only these seven exact, case-sensitive keys add 1 to a usage count. Any other key skips
        // counting but still opens below.
        if (object.key.equals("story_icon")) {
            TextUtil.updateCount(holder.mainOpen, TextUtil.builderOf("story_icon"),Main_open.sharedPreference,holder.mainOpen,1);
        } else if (object.key.equals("artical_icon")) {
            TextUtil.updateCount(holder.mainOpen, TextUtil.builderOf("artical_icon"),Main_open.sharedPreference,holder.mainOpen,1);
        } else if (object.key.equals("news")) {
            TextUtil.updateCount(holder.mainOpen, TextUtil.builderOf("news"),Main_open.sharedPreference,holder.mainOpen,1);
        } else if (object.key.equals("event")) {
            TextUtil.updateCount(holder.mainOpen, TextUtil.builderOf("event"),Main_open.sharedPreference,holder.mainOpen,1);
        } else if (object.key.equals("rasipalan_neww")) {
            TextUtil.updateCount(holder.mainOpen, TextUtil.builderOf("rasipalan_neww"),Main_open.sharedPreference,holder.mainOpen,1);
        } else if (object.key.equals("old_notii")) {
            TextUtil.updateCount(holder.mainOpen, TextUtil.builderOf("old_notii"),Main_open.sharedPreference,holder.mainOpen,1);
        } else if (object.key.equals("jodhidar")) {
            TextUtil.updateCount(holder.mainOpen, TextUtil.builderOf("jodhidar"),Main_open.sharedPreference,holder.mainOpen,1);
        }
        // The item is opened by its display name, not its key, and this runs for every row.
        holder.mainOpen.openItem(TextUtil.builderOf("").append(object.name).toString());

    }
}
