/*
 * On any message, posts a new StoryListUpdater to Main_story1_artical's UI thread, passing this
 * handler and the results array it was built with.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1_artical;

public class StoryMessageHandler2 extends Handler {
    public final Main_story1_artical activity;
    public final String[] results;

    public StoryMessageHandler2(Main_story1_artical main_story1_artical, Looper looper, String[] strArr) {
        super(looper);
        this.activity = main_story1_artical;
        this.results = strArr;
    }

    @Override
    public void handleMessage(Message message) {
        this.activity.runOnUiThread(new StoryListUpdater(this, this.results));
    }
}
