/*
 * Handler bound to a given Looper. On any message it posts a StoryAppendRunnable, built from the
 * stored text array, to the story activity's UI thread.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1_artical;

public class StoryArticleHandler extends Handler {
    public final Main_story1_artical storyActivity;
    public final String[] texts;

    public StoryArticleHandler(
        Main_story1_artical storyActivity,
        Looper looper,
        String[] texts
    ) {
        super(looper);
        this.storyActivity = storyActivity;
        this.texts = texts;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message's what and contents are ignored, so every message triggers the same runnable
        // with the same array.
        String[] t = texts;
        StoryAppendRunnable runnable = new StoryAppendRunnable(this, t);
        storyActivity.runOnUiThread(runnable);
    }
}
