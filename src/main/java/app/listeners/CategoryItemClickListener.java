/*
 * Click handler for one row of the Main_open menu adapter. It looks up the MenuEntry at the stored
 * position. For seven known keys it builds a StringBuilder holding that key and passes it to
 * TextUtil.appendAndDispatchMessage, together with the shared Main_open prefs and the activity. It
 * then hands the entry's link to Main_open.openLink.
 */
package app.listeners;

import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class CategoryItemClickListener implements android.view.View.OnClickListener {
    public final Main_open.MainOpenAdapter holder;
    /**
     * The position is captured when the listener is made. It must still index adapter.items at
     * click time, or get throws IndexOutOfBoundsException.
     */
    public final int position;

    public CategoryItemClickListener(Main_open.MainOpenAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Main_open.MainOpenAdapter adapter = holder;
        int pos = position;
        // item.key must be non-null, because equals is called on it.
        Models.MenuEntry item = adapter.items.get(pos);

        // Keys are compared exactly and case-sensitively, and only the first match runs. A key
        // outside these seven skips the dispatch step.
        if (item.key.equals("story_icon")) {
            PrefsHelper prefs = Main_open.prefs;
            Main_open mainOpen = adapter.mainOpen;
            // The seven branches differ only in the key string placed in the builder. The final
            // argument, 1, is the same in every branch.
            StringBuilder b = TextUtil.createBuilderOf("story_icon");
            TextUtil.appendAndDispatchMessage(adapter.mainOpen, b, prefs, mainOpen, 1);
        } else if (item.key.equals("artical_icon")) {
            PrefsHelper prefs = Main_open.prefs;
            Main_open mainOpen = adapter.mainOpen;
            StringBuilder b = TextUtil.createBuilderOf("artical_icon");
            TextUtil.appendAndDispatchMessage(adapter.mainOpen, b, prefs, mainOpen, 1);
        } else if (item.key.equals("news")) {
            PrefsHelper prefs = Main_open.prefs;
            Main_open mainOpen = adapter.mainOpen;
            StringBuilder b = TextUtil.createBuilderOf("news");
            TextUtil.appendAndDispatchMessage(adapter.mainOpen, b, prefs, mainOpen, 1);
        } else if (item.key.equals("event")) {
            PrefsHelper prefs = Main_open.prefs;
            Main_open mainOpen = adapter.mainOpen;
            StringBuilder b = TextUtil.createBuilderOf("event");
            TextUtil.appendAndDispatchMessage(adapter.mainOpen, b, prefs, mainOpen, 1);
        } else if (item.key.equals("rasipalan_neww")) {
            PrefsHelper prefs = Main_open.prefs;
            Main_open mainOpen = adapter.mainOpen;
            StringBuilder b = TextUtil.createBuilderOf("rasipalan_neww");
            TextUtil.appendAndDispatchMessage(adapter.mainOpen, b, prefs, mainOpen, 1);
        } else if (item.key.equals("old_notii")) {
            PrefsHelper prefs = Main_open.prefs;
            Main_open mainOpen = adapter.mainOpen;
            StringBuilder b = TextUtil.createBuilderOf("old_notii");
            TextUtil.appendAndDispatchMessage(adapter.mainOpen, b, prefs, mainOpen, 1);
        } else if (item.key.equals("jodhidar")) {
            PrefsHelper prefs = Main_open.prefs;
            Main_open mainOpen = adapter.mainOpen;
            StringBuilder b = TextUtil.createBuilderOf("jodhidar");
            TextUtil.appendAndDispatchMessage(adapter.mainOpen, b, prefs, mainOpen, 1);
        }

        // openLink runs for every item, including the known types, after the dispatch above. A
        // null item.link is appended as "null".
        StringBuilder sb = TextUtil.createBuilderOf("");
        // The link is appended to an empty builder rather than passed directly, so openLink always
        // receives a String object.
        sb.append(item.link);
        adapter.mainOpen.openLink(sb.toString());
    }
}
