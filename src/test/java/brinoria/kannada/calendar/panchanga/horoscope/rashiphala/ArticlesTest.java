/*
 * Follows one reader through three screens, each fed by JSON files the test places on the
 * ContentServer. The category menu (Main_story) lists categories; tapping one opens the article
 * list (Main_story1) for that category, and tapping an article opens the pager viewer
 * (Main_Story_view) on that article. Each step reuses the intent the previous click started, waits
 * for the background fetch with waitFor, and lays the screen out so its rows and pages exist.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listeners.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /** The user opens the Temples category, its list, and reads the second article. */
    @Test
    public void openCategoryListAndArticle() throws Exception {
        try (ContentServer server = new ContentServer()) {
            // The count arrives as the string "2" and is shown after the name, as "Temples (2)".
            // Id 7 selects the file articles/7.json.
            server.put("articles/categories.json", "[{\"cat\":\"Temples\",\"count\":\"2\",\"id\":7,\"image\":\"\"}]");
            server.put("articles/7.json", "[{\"cat\":\"Temples\",\"title\":\"Hampi\",\"content\":\"<p>Ruins</p>\",\"id\":11,\"image\":\"\"},"
                    + "{\"cat\":\"Temples\",\"title\":\"Belur\",\"content\":\"<p>Chennakeshava temple</p>\",\"id\":12,\"image\":\"\"}]");
            // This preference is set to 1 before the menu starts, so the flow runs with it already
            // stored.
            new PrefsHelper().putInt2(RuntimeEnvironment.getApplication(), "demo_dialog_1", 1);

            Main_story menu = Robolectric.buildActivity(Main_story.class).setup().get();
            // waitFor keeps running the main looper until the fetch has filled articles. The
            // layout pass after it creates the rows.
            ContentServer.waitFor(() -> menu.articles.size() == 1);
            ContentServer.layOut(menu);
            View row = menu.recyclerView.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Temples (2)", ((TextView) row.findViewById(R.id.text)).getText().toString());
            row.findViewById(R.id.item_card).performClick();
            Intent list = shadowOf(menu).getNextStartedActivity();

            Main_story1 articles = Robolectric.buildActivity(Main_story1.class, list).setup().get();
            // The category name travels in the intent and becomes the action bar title.
            assertEquals("Temples", articles.getSupportActionBar().getTitle().toString());
            // storyList is a static field, so the wait is on the class rather than on the activity
            // instance.
            ContentServer.waitFor(() -> Main_story1.storyList.size() == 2);
            ContentServer.layOut(articles);
            // After layout both articles fit on screen, so child 1 is the second article, Belur.
            View second = articles.listView.getChildAt(1);
            assertEquals("Belur", ((TextView) second.findViewById(R.id.text)).getText().toString());
            second.findViewById(R.id.item_card).performClick();
            Intent open = shadowOf(articles).getNextStartedActivity();

            Main_Story_view view = Robolectric.buildActivity(Main_Story_view.class, open).setup().get();
            ContentServer.layOut(view);
            // The viewer opens on index 1, the same position as the tapped row.
            assertEquals(1, view.viewPager.getCurrentItem());
            // currentAdapter is static. Each page fragment holds the title in sticky and the
            // article HTML in a web view.
            View page = Main_Story_view.currentAdapter.getItem(1).getView();
            assertEquals("Belur", ((TextView) page.findViewById(R.id.sticky)).getText().toString());
            WebView web = page.findViewById(R.id.web);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Chennakeshava temple"));
        }
    }
}
