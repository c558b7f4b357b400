/*
 * Opens the article view for a tapped row of Main_story_artical. With a network connection, the
 * row's id, category and image are saved as story_*_artical preferences before Main_story1_artical
 * starts. Offline, a fixed long toast is shown instead.
 */
package app.listeners;

import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story1_artical;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Main_story_artical;

public final class StoryArticleClickListener implements android.view.View.OnClickListener {
        public final Main_story_artical.StoryAdapter holder;
        public final int position;

        public StoryArticleClickListener(Main_story_artical.StoryAdapter holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public final void onClick(android.view.View v) {
            Main_story_artical.StoryAdapter h = this.holder;
            int pos = this.position;

            if (AppUtils.isNetworkAvailable(h.activity)) {
                Main_story_artical m = h.activity;
                // The id is turned into text by appending it to an empty builder, so id 7 is
                // stored as "7".
                m.prefs.putString2(m, "story_catid_artical", TextUtil.createBuilderOf("").append(h.activity.items.get(pos).id).toString());
                // The row's category is stored under the title key.
                h.activity.prefs.putString2(h.activity, "story_title_artical", h.activity.items.get(pos).category);
                h.activity.prefs.putString2(h.activity, "story_img_artical", h.activity.items.get(pos).image);

                android.content.Intent i = new android.content.Intent(h.activity, Main_story1_artical.class);
                h.activity.startActivity(i);
                return;
            }
            AppUtils.showToastLong(h.activity, "\u0c87\u0c82\u0c9f\u0cb0\u0ca8\u0cc6\u0c9f\u0ccd \u0c95\u0ca8\u0cc6\u0c95\u0ccd\u0cb7\u0ca8\u0ccd \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cbf");
        }
    }
