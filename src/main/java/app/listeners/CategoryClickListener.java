/*
 * Click handler for one row of the main menu adapter: it looks up the menu entry at the position
 * captured when the listener was built, dispatches a message for known category keys, then opens
 * the entry's link. The position is fixed at construction, so it must still index adapter.items
 * when the click arrives, or get throws.
 */
package app.listeners;

import android.view.View;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_open;

public final class CategoryClickListener implements View.OnClickListener{
    public final int pos;
    public final Main_open.MainOpenAdapter adapter;

    public CategoryClickListener(Main_open.MainOpenAdapter adapter, int pos){
        this.adapter = adapter;
        this.pos = pos;
    }

    @Override
    public final void onClick(View v){
        Main_open.MainOpenAdapter adapter = this.adapter;
        int pos = this.pos;
        // m.key must be non-null; equals is called on it.
        Models.MenuEntry m = adapter.items.get(pos);
        // Each recognised key passes a builder holding that same key to
        // TextUtil.appendAndDispatchMessage, with the shared prefs and the constant 1. A key
        // outside the seven listed is not dispatched at all; for example, the key "news" reaches
        // the third branch and dispatches "news".
        if(m.key.equals("story_icon")){
            TextUtil.appendAndDispatchMessage(adapter.mainOpen, TextUtil.createBuilderOf("story_icon"), Main_open.prefs, adapter.mainOpen, 1);}
        else{
            if(m.key.equals("artical_icon")){
                TextUtil.appendAndDispatchMessage(adapter.mainOpen, TextUtil.createBuilderOf("artical_icon"), Main_open.prefs, adapter.mainOpen, 1);}
            else{
                if(m.key.equals("news")){
                    TextUtil.appendAndDispatchMessage(adapter.mainOpen, TextUtil.createBuilderOf("news"), Main_open.prefs, adapter.mainOpen, 1);}
                else{
                    if(m.key.equals("event")){
                        TextUtil.appendAndDispatchMessage(adapter.mainOpen, TextUtil.createBuilderOf("event"), Main_open.prefs, adapter.mainOpen, 1);}
                    else{
                        if(m.key.equals("rasipalan_neww")){
                            TextUtil.appendAndDispatchMessage(adapter.mainOpen, TextUtil.createBuilderOf("rasipalan_neww"), Main_open.prefs, adapter.mainOpen, 1);}else{
                            if(m.key.equals("old_notii")){
                                TextUtil.appendAndDispatchMessage(adapter.mainOpen, TextUtil.createBuilderOf("old_notii"), Main_open.prefs, adapter.mainOpen, 1);}else{
                                if(m.key.equals("jodhidar")){
                                    TextUtil.appendAndDispatchMessage(adapter.mainOpen, TextUtil.createBuilderOf("jodhidar"), Main_open.prefs, adapter.mainOpen, 1);}}}}}}}
        // This runs after the key check for every entry, matched or not, with the link turned into
        // text through append.
        adapter.mainOpen.openLink(TextUtil.createBuilderOf("").append(m.link).toString());
    }
}
