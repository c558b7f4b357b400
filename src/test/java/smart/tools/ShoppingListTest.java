/*
 * Robolectric tests of the shopping list tool. The first test walks from the list screen through a
 * new list, the category and item pickers, and the save-name screen, then back to a fresh list
 * screen and the preview page. The second seeds the SQLite tables directly and deletes a list.
 * Screens are chained by taking each started intent from the shadow and building the next activity
 * with it. State passes between them through smart_tool_pref, the myDB database and the static
 * fields on Shop and List_Activity.
 */
package smart.tools;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import picker.base.PopupDialog;
import shoplist.List_Activity;
import shoplist.Preview_Activity;
import shoplist.Shop;
import shoplist.shop_list_add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "Essentials": a new shopping list from the catalogue, saved, listed and previewed. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListTest {

    /**
     * The most recent dialog is taken as a PopupDialog. Typing the title into its search box is
     * expected to bring the match to row 0, which is then clicked. Idling afterwards lets the
     * selection's posted work finish before the caller checks the screen.
     */
    private static void pick(String title) {
        PopupDialog<?> dialog = (PopupDialog<?>) ShadowDialog.getLatestDialog();
        dialog.searchBox.setText(title);
        shadowOf(dialog.listView).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newListFromTheCatalogue() throws Exception {
        ToolsTestSupport.prefs("Essentials");
        Shop shop = Robolectric.buildActivity(Shop.class).setup().get();
        // Waits up to 100 rounds of 50 ms, about five seconds, for the shoplist flag to read 1.
        // Each round idles the main looper. If the flag never appears, the assert below fails.
        for (int i = 0; i < 100 && shop.getSharedPreferences("smart_tool_pref", 0).getInt("shoplist", 0) != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, shop.getSharedPreferences("smart_tool_pref", 0).getInt("shoplist", 0));
        // No list has been saved yet, so the empty view must show.
        assertEquals(View.VISIBLE, Shop.emptyView.getVisibility());

        // Menu item id 1 is expected to start the new-list screen. Its intent is used to build
        // List_Activity.
        shop.onOptionsItemSelected(new RoboMenuItem(1));
        Intent newList = shadowOf(shop).getNextStartedActivity();
        List_Activity list = Robolectric.buildActivity(List_Activity.class, newList).setup().get();
        list.findViewById(R.id.cat_card).performClick();
        pick("Grains");
        assertEquals("Grains", ((TextView) list.findViewById(R.id.txt_cat)).getText().toString());
        list.findViewById(R.id.search_card).performClick();
        pick("Rice");
        ((EditText) list.findViewById(R.id.qunty_txt)).setText("2");
        // The fab adds the picked item with quantity 2 to the static cart. The next two lines
        // expect exactly one entry, described as Rice.
        list.findViewById(R.id.fab).performClick();
        assertEquals(1, List_Activity.cartItems.size());
        assertEquals("Rice", List_Activity.cartItems.get(0).description);

        // Saving starts shop_list_add, where the list gets its name.
        list.findViewById(R.id.save_card).performClick();
        Intent name = shadowOf(list).getNextStartedActivity();
        assertEquals(shop_list_add.class.getName(), name.getComponent().getClassName());
        shop_list_add add = Robolectric.buildActivity(shop_list_add.class, name).setup().get();
        ((EditText) add.findViewById(R.id.edit_notes)).setText("Weekly");
        add.findViewById(R.id.save_but).performClick();
        // Lets the save's posted work finish before a new Shop reads the stored lists.
        shadowOf(Looper.getMainLooper()).idle();

        // A fresh Shop reloads the static items list. The name typed on the save screen comes back
        // as the first entry's description.
        Shop again = Robolectric.buildActivity(Shop.class).setup().get();
        assertEquals(1, Shop.items.size());
        assertEquals("Weekly", Shop.items.get(0).description);
        RecyclerView rows = again.recyclerView;
        // A RecyclerView creates no view holders until it is measured and laid out. Without these
        // two calls, the holder lookup below returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(0);
        holder.itemView.findViewById(R.id.view_lay).performClick();
        Intent preview = shadowOf(again).getNextStartedActivity();
        assertEquals(Preview_Activity.class.getName(), preview.getComponent().getClassName());
        Preview_Activity page = Robolectric.buildActivity(Preview_Activity.class, preview).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The preview renders its page with loadDataWithBaseURL, and the shadow keeps that data
        // string. It must name the item and the Kgs unit.
        String html = shadowOf((android.webkit.WebView) page.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Rice") && html.contains("Kgs"));
    }

    @Test
    public void deletingAListDropsItsItems() {
        ToolsTestSupport.prefs("Essentials");
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        // Sets the flag the first test waits for, before Shop starts.
        c.getSharedPreferences("smart_tool_pref", 0).edit().putInt("shoplist", 1).commit();
        android.database.sqlite.SQLiteDatabase db = c.openOrCreateDatabase("myDB", 0, null);
        // The tables are created with the columns the inserts below use. IF NOT EXISTS leaves an
        // existing database untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS shop_list (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,date VARCHAR,time VARCHAR)");
        db.execSQL("CREATE TABLE IF NOT EXISTS shop_itmes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,uid integer ,cat_eng VARCHAR,item_eng VARCHAR,quantity VARCHAR, quantity_type VARCHAR)");
        // List id 7 and the item's uid 7 tie the item to this list.
        db.execSQL("INSERT INTO shop_list(id,title,date,time) VALUES (7,'Old','01/01/2024','10:00 AM')");
        db.execSQL("INSERT INTO shop_itmes(uid,cat_eng,item_eng,quantity,quantity_type) VALUES (7,'Dairy','Milk','2','1')");
        Shop shop = Robolectric.buildActivity(Shop.class).setup().get();
        RecyclerView rows = shop.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // The delete button opens a confirmation dialog, and its btnSet button confirms.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del_but).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSet).performClick();
        assertEquals(0, Shop.items.size());
        assertEquals(View.VISIBLE, Shop.emptyView.getVisibility());
        // No rows may be left for uid 7, so deleting the list must also have deleted its items.
        android.database.Cursor left = db.rawQuery("select count(*) from shop_itmes where uid = 7", null);
        left.moveToFirst();
        assertEquals(0, left.getInt(0));
        left.close();
    }
}
