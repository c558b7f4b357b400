/*
 * Follows the stories feature through three screens using canned files served by ContentServer:
 * the category list, a category's story list, and the story pager opened at the tapped story. Each
 * file is put on the server before any screen is built, and each next screen is built from the
 * intent the previous one started. The test waits for loads with ContentServer.waitFor and lays
 * screens out with ContentServer.layOut before reading rows.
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
public class StoriesTest {

    /** The user opens the Purana stories, its list, and reads the second story. */
    @Test
    public void openCategoryListAndArticle() throws Exception {
        // try-with-resources closes the server even when an assertion fails.
        try (ContentServer server = new ContentServer()) {
            // One category whose count is the string "2" and whose id 7 names the story file
            // below; the row label joins them as "Purana (2)".
            server.put("stories/categories.json", "[{\"cat\":\"Purana\",\"count\":\"2\",\"id\":7,\"image\":\"\"}]");
            server.put("stories/7.json", "[{\"cat\":\"Purana\",\"title\":\"Nala\",\"content\":\"<p>Damayanti</p>\",\"id\":11,\"image\":\"\"},"
                    + "{\"cat\":\"Purana\",\"title\":\"Harishchandra\",\"content\":\"<p>The king who never lied</p>\",\"id\":12,\"image\":\"\"}]");
            // Sets demo_dialog_1 to 1 before the menu screen is built.
            new PrefsHelper().putInt2(RuntimeEnvironment.getApplication(), "demo_dialog_1", 1);

            Main_story_artical menu = Robolectric.buildActivity(Main_story_artical.class).setup().get();
            ContentServer.waitFor(() -> menu.items.size() == 1);
            ContentServer.layOut(menu);
            // findViewHolderForAdapterPosition returns a holder only after the list has been laid
            // out, hence layOut first.
            View row = menu.storyList.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Purana (2)", ((TextView) row.findViewById(R.id.text)).getText().toString());
            row.findViewById(R.id.item_card).performClick();
            Intent list = shadowOf(menu).getNextStartedActivity();

            Main_story1_artical stories = Robolectric.buildActivity(Main_story1_artical.class, list).setup().get();
            assertEquals("Purana", stories.getSupportActionBar().getTitle().toString());
            // stories is a static field on the activity class, so the wait reads state shared by
            // every instance.
            ContentServer.waitFor(() -> Main_story1_artical.stories.size() == 2);
            ContentServer.layOut(stories);
            // Child 1 of the laid-out list is the second story, "Harishchandra".
            View second = stories.listView.getChildAt(1);
            assertEquals("Harishchandra", ((TextView) second.findViewById(R.id.text)).getText().toString());
            second.findViewById(R.id.item_card).performClick();
            Intent open = shadowOf(stories).getNextStartedActivity();

            Main_Story_view_artical view = Robolectric.buildActivity(Main_Story_view_artical.class, open).setup().get();
            ContentServer.layOut(view);
            // The pager must open at index 1, the position of the tapped story, not at the first
            // story.
            assertEquals(1, view.viewPager.getCurrentItem());
            // currentAdapter is static as well; the fragment at index 1 supplies the page whose
            // title and web content are checked.
            View page = Main_Story_view_artical.currentAdapter.getItem(1).getView();
            assertEquals("Harishchandra", ((TextView) page.findViewById(R.id.sticky)).getText().toString());
            WebView web = page.findViewById(R.id.web);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("The king who never lied"));
        }
    }
}
