/*
 * Click handler for a row of the Main_story1_artical adapter. It rebuilds the static storyTitles
 * array from the static stories list, skipping entries whose category is "Ads". It then saves the
 * clicked article's index among the remaining entries under "story_poss_artical" and opens
 * Main_Story_view_artical.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import Models.Article;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view_artical;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1_artical;

public final class StoryItemClickListener implements View.OnClickListener {

    public StoryItemClickListener(Main_story1_artical.StoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Main_story1_artical.StoryAdapter adapter = this.adapter;
        int position = this.position;

        Objects.requireNonNull(adapter);
        List<Article> poss = Main_story1_artical.stories;
        // Nothing happens when the list is null or empty.
        if (poss != null) {

            int articleSize = poss.size(), ads = 0;

            if (articleSize != 0) {
                for (int j = 0; j < articleSize; j++) {
                    // The counter named ads counts the entries that are not "Ads", which gives the
                    // array size.
                    if (!poss.get(j).category.equals("Ads"))
                        ads++;
                }

                Main_story1_artical.storyTitles = new String[ads];
                ArrayList ids = new ArrayList<Integer>();
                ads = 0;
                for (int i = 0; i < articleSize; i++) {
                    if (!poss.get(i).category.equals("Ads")) {

                        // Each entry joins the title, image and content with an apostrophe between
                        // them.
                        Main_story1_artical.storyTitles[ads] =
                                poss.get(i).title + "'" + poss.get(i).image + "'" + poss.get(i).content;
                        ids.add(poss.get(i).id);

                        ads++;
                    }
                }

                Intent intent = new Intent(adapter.activity, Main_Story_view_artical.class);
                // Example: for stories [A id 5, Ads id 9, B id 7], a click on position 2 gives ids
                // [5, 7] and a saved index of 1, while clicking the Ads entry saves -1 because its
                // id is not in ids.
                adapter.activity.prefs.putInt(adapter.activity, "story_poss_artical", ids.indexOf(poss.get(position).id));
                adapter.activity.startActivity(intent);
            }

        }
    }

    public final Main_story1_artical.StoryAdapter adapter;
    public final int position;
}
