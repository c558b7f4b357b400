/*
 * Opens a story category from the Main_story list. With a network connection, it writes the
 * clicked article's id, category and image to preferences and starts Main_story1. Without one, it
 * shows a Kannada toast and stays on the list.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1;

public final class StoryItemClickListener2 implements View.OnClickListener {
    private final Main_story.StoryAdapter holder;
    private final int position;

    public StoryItemClickListener2(Main_story.StoryAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (AppUtils.isNetworkAvailable(holder.activity)) {
            Main_story mainStory = holder.activity;
            // position must be a valid index into articles. The id is stored as text, for example
            // 12 becomes "12".
            mainStory.prefs.putString(mainStory, "story_catid", "" + holder.activity.articles.get(position).id);
            Main_story mainStory1 = holder.activity;
            // The category goes under "story_title" and the image under "story_img"; all three
            // values are written before Main_story1 is started.
            mainStory1.prefs.putString(mainStory1, "story_title", mainStory1.articles.get(position).category);
            Main_story mainStory2 = holder.activity;
            mainStory2.prefs.putString(mainStory2, "story_img", mainStory2.articles.get(position).image);
            Intent intent = new Intent(holder.activity, Main_story1.class);
            // Main_story is not finished, so back returns to the list.
            holder.activity.startActivity(intent);
        } else {
            AppUtils.showToast(holder.activity,
                    "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
        }
    }
}
