/*
 * Lists the saved shopping lists from the private SQLite database myDB. The list is reloaded in
 * every onResume, so lists saved in List_Activity appear on return. onCreate builds the layout in
 * code, creates the shop_list and shop_itmes tables if they are absent, and binds the static items
 * list to the adapter. When the AdHelper flag "shoplist" is not 1, a loading dialog shows while
 * DatabaseCopyThread runs, and ShopUpdateHandler on the main looper receives its result. The
 * database, items, adapter and emptyView fields are static, so they point to the screen created
 * last.
 */
package shoplist;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.StringQuad;
import shoplist.data.DatabaseCopyThread;
import shoplist.data.ShopUpdateHandler;
import shoplist.ui.ShopListAdapter;
import smart.tools.lib.helpers.AdHelper;
import smart.tools.lib.helpers.AppUtils;

/**
 * "Essentials": the saved shopping lists (table shop_list in myDB), each with edit, preview, clone
 * and delete, and "New list", which opens List_Activity for a new list. On the first visit the
 * item catalogue shop_list.db is copied from the assets while a loading dialog shows.
 */
public class Shop extends AppCompatActivity {
    public static AdHelper adHelper = new AdHelper();
    public static SQLiteDatabase database;
    /** One row a list: name = id, description = title, category = date, extra = time. */
    public static List<StringQuad> items = new ArrayList<>();
    public static ShopListAdapter adapter;
    public static View emptyView;
    public Toolbar toolbar;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        root.addView(toolbar);
        TextView empty = new TextView(this);
        empty.setText("No shopping lists yet");
        // 16 dp in pixels; for example, a density of 2.0 gives 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        empty.setPadding(pad, pad, pad, pad);
        emptyView = empty;
        root.addView(emptyView);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Height 0 with weight 1 lets the list take the space left under the toolbar and the empty
        // text.
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // getSupportActionBar returns the toolbar only after it is set here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title is read from the "fess_title" preference, which is "" until it is saved.
        getSupportActionBar().setTitle(adHelper.getString(this, "fess_title"));

        database = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS shop_list (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,date VARCHAR,time VARCHAR);");
        database.execSQL("CREATE TABLE IF NOT EXISTS shop_itmes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,uid integer ,cat_eng VARCHAR,item_eng VARCHAR,quantity VARCHAR, quantity_type VARCHAR);");
        // A new list for each onCreate; loadLists refills this same list so the adapter keeps
        // seeing it.
        items = new ArrayList<>();
        adapter = new ShopListAdapter(this, items);
        recyclerView.setAdapter(adapter);

        // The copy runs only while the flag is not 1, so once the flag is saved as 1 later visits
        // skip it.
        if (adHelper.getInt(this, "shoplist") != 1) {
            AppUtils.createLoadingDialog(this, "Loading ... Wait a moment...", false).show();
            new DatabaseCopyThread(this, new ShopUpdateHandler(this, getMainLooper())).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadLists();
    }

    /**
     * Newest first by id. The columns land in name, description, category and extra, in that
     * order.
     */
    public void loadLists() {
        items.clear();
        Cursor c = database.rawQuery("SELECT id, title, date, time FROM shop_list ORDER BY id DESC", null);
        while (c.moveToNext()) {
            StringQuad q = new StringQuad();
            q.name = c.getString(0);
            q.description = c.getString(1);
            q.category = c.getString(2);
            q.extra = c.getString(3);
            items.add(q);
        }
        c.close();
        adapter.notifyDataSetChanged();
        // The empty text shows only when the query returned no rows.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the id matched in onOptionsItemSelected.
        menu.add(0, 1, 0, "New list").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == 1) {
            // The new-list mode reaches List_Activity through the "shop_type" preference, not the
            // intent.
            adHelper.putString(this, "shop_type", "new");
            startActivity(new Intent(this, List_Activity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
