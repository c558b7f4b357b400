/*
 * Opens Main_Story_view at the tapped story. It rebuilds Main_story1's static storyTitles from the
 * static storyList, skipping "Ads" rows, and saves the tapped story's place among the non-ad rows
 * under story_poss. Both are written before the viewer activity starts.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import Models.Article;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_Story_view;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1;

public final class StoryClickListener implements View.OnClickListener {
    public final Main_story1.StoryAdapter adapter;
    public final int position;
    public StoryClickListener(Main_story1.StoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Main_story1.StoryAdapter adapter = this.adapter;
        int position = this.position;
        List<Article> storyList = Main_story1.storyList;
        // A null or empty list returns without opening anything.
        if (storyList == null || Main_story1.storyList.size() == 0) {
            return;
        }
        // "Ads" rows are skipped, so storyTitles is shorter than the adapter list whenever ads
        // are present.
        int j = 0;
        int size = 0;
        while (j < Main_story1.storyList.size() ) {
            if (!Main_story1.storyList.get(j).category.equals("Ads")) {
                size++;
            }
            j++;
        }
        Main_story1.storyTitles = new String[size];
        // Ids of the kept stories, in the same order as storyTitles; used to turn the adapter
        // position into a viewer index.
        ArrayList possoffset = new ArrayList();
        j = 0;
        int i = 0;
        while (j < Main_story1.storyList.size() ) {
            if (!Main_story1.storyList.get(j).category.equals("Ads")) {
                // Each entry is title, image and content joined by apostrophes.
                Main_story1.storyTitles[i] = Main_story1.storyList.get(j).title+"'"+ Main_story1.storyList.get(j).image+"'"+ Main_story1.storyList.get(j).content;
                possoffset.add(Main_story1.storyList.get(j).id);
                i++;
            }
            j++;
        }
        Intent intent = new Intent(adapter.activity, Main_Story_view.class);
        // Example: for the list [story A, Ads, story B], tapping position 2 gives possoffset [idA,
        // idB] and stores 1. Tapping an "Ads" row stores -1 unless its id also belongs to a kept
        // story.
        adapter.activity.prefs.putInt(adapter.activity,"story_poss",possoffset.indexOf(Main_story1.storyList.get(position).id));
        adapter.activity.startActivity(intent);
    }
}
