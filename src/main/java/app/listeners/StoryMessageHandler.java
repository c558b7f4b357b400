/*
 * Receives a completion message, such as the one ArticleFetchThread sends. It posts a
 * JsonUpdateRunnable carrying the shared result array to Main_story1's UI thread, and the message
 * contents are ignored.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1;

public class StoryMessageHandler extends Handler {

    public final Main_story1 story;
    public final String[] strings;

    public StoryMessageHandler(Main_story1 story, Looper looper, String[] strings) {
        super(looper);
        this.story = story;
        this.strings = strings;
    }

    @Override
    public void handleMessage(Message msg) {

        JsonUpdateRunnable updateRunnable = new JsonUpdateRunnable(this, strings);
        story.runOnUiThread(updateRunnable);
    }
}
