/*
 * Handles a tap on one entry of the Main_open menu list. It reads the entry at the captured
 * position. For seven known keys, it first passes a builder holding that key, the shared
 * Main_open.prefs and the activity to TextUtil.appendAndDispatchMessage with flag 1. Every tap
 * then calls openItem with the entry's name.
 */
package app.listeners;

import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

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
        // position is fixed when the listener is built, so it indexes whatever items holds at
        // click time; an index past the end throws IndexOutOfBoundsException.
        Models.MenuEntry object = holder.items.get(position);
        // Keys are matched exactly with equals. An unmatched key skips the dispatch and goes
        // straight to openItem.
        if (object.key.equals("story_icon")) {
            TextUtil.appendAndDispatchMessage(holder.mainOpen, TextUtil.createBuilderOf("story_icon"),Main_open.prefs,holder.mainOpen,1);
        } else if (object.key.equals("artical_icon")) {
            TextUtil.appendAndDispatchMessage(holder.mainOpen, TextUtil.createBuilderOf("artical_icon"),Main_open.prefs,holder.mainOpen,1);
        } else if (object.key.equals("news")) {
            TextUtil.appendAndDispatchMessage(holder.mainOpen, TextUtil.createBuilderOf("news"),Main_open.prefs,holder.mainOpen,1);
        } else if (object.key.equals("event")) {
            TextUtil.appendAndDispatchMessage(holder.mainOpen, TextUtil.createBuilderOf("event"),Main_open.prefs,holder.mainOpen,1);
        } else if (object.key.equals("rasipalan_neww")) {
            TextUtil.appendAndDispatchMessage(holder.mainOpen, TextUtil.createBuilderOf("rasipalan_neww"),Main_open.prefs,holder.mainOpen,1);
        } else if (object.key.equals("old_notii")) {
            TextUtil.appendAndDispatchMessage(holder.mainOpen, TextUtil.createBuilderOf("old_notii"),Main_open.prefs,holder.mainOpen,1);
        } else if (object.key.equals("jodhidar")) {
            TextUtil.appendAndDispatchMessage(holder.mainOpen, TextUtil.createBuilderOf("jodhidar"),Main_open.prefs,holder.mainOpen,1);
        }
        // The argument is built from an empty starting builder with the entry's name appended.
        holder.mainOpen.openItem(TextUtil.createBuilderOf("").append(object.name).toString());

    }
}
