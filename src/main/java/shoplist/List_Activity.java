/*
 * Builds a shopping list. The user picks a category, then an item from it, enters a quantity and a
 * unit, and adds the entry to an in-memory cart shown in a RecyclerView; save moves on to
 * shop_list_add once every entry has a quantity. Categories and items come from shop_list through
 * ShopDatabaseHelper. In edit or clone mode, saved entries are loaded from shop_itmes in myDB,
 * keyed by the shoplist_idd setting. The lists, adapter, AdHelper and database handle are static
 * so other classes such as Item_add can reach them; cartItems is cleared and the others are
 * reassigned on each onCreate.
 */
package shoplist;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.StringQuadAlt;
import app.model.TitledItem;

import app.text.util.TextUtil;

import picker.CategoryPickerDialog;
import picker.ItemPickerDialog;
import picker.base.ItemSelectListener;
import picker.base.PopupDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import shoplist.data.ShopDatabaseHelper;

import shoplist.ui.ShopItemAdapter;

import java.util.ArrayList;
import java.util.List;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import smart.tools.lib.helpers.AdHelper;
import smart.tools.lib.helpers.AppUtils;

public class List_Activity extends AppCompatActivity implements ItemPickerDialog.ItemAddListener {
    /**
     * Items of the searched category; rebuilt on each search tap and also appended to by Item_add.
     */
    public static ArrayList<TitledItem> searchItems = new ArrayList();
    /**
     * Rebuilt from shop_list each time the category card is tapped.
     */
    public static ArrayList<TitledItem> categoryItems = new ArrayList();
    public static AdHelper adHelper;
    public static ShopItemAdapter adapter;
    /**
     * The cart being built, newest first. StringQuadAlt fields hold name = category, description =
     * item, category = quantity, extra = unit.
     */
    public static List<StringQuadAlt> cartItems = new ArrayList();
    public static SQLiteDatabase database;
    public FloatingActionButton fab;
    public ShopDatabaseHelper dbHelper;
    public LinearLayout appBarLayout;
    public Toolbar toolbar;
    public AppCompatTextView categoryText;

    /**
     * Builds a Yes/No confirmation on info_dia: Yes dismisses and closes this screen, while No
     * only dismisses.
     */
    public void showExitDialog() {
        Dialog dia = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dia.setContentView(R.layout.info_dia);
        AppCompatButton okButton = (AppCompatButton) dia.findViewById(R.id.btnSend);
        AppCompatButton cancelButton = (AppCompatButton) dia.findViewById(brinoria.diya_library.R.id.btncancel);
        AppCompatTextView message = (AppCompatTextView) dia.findViewById(R.id.textt);
        CardView cancel_card = (CardView) dia.findViewById(brinoria.diya_library.R.id.cancel_card);
        CardView send_card = (CardView) dia.findViewById(R.id.ok_card);
        AppCompatTextView heading = (AppCompatTextView) dia.findViewById(R.id.textView1);
        cancel_card.setCardBackgroundColor(AppUtils.getThemeColor(this));
        send_card.setCardBackgroundColor(AppUtils.getThemeColor(this));
        heading.setBackgroundColor(AppUtils.getThemeColor(this));
        cancel_card.setVisibility(View.VISIBLE);
        heading.setText("Essentials");
        cancelButton.setText("No");
        okButton.setText("Yes");
        message.setText("Do you want to exit?");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                finish();
            }
        });
        // Skips showing while the activity is finishing, so no dialog is attached to a screen that
        // is going away.
        if (!isFinishing()) {
            dia.show();
        }
    }

    /**
     * Linear scan for an exact title match; when no title matches, index 0 is returned.
     */
    public int findItemIndex(String secondName) {
        for (int i = 0; i < searchItems.size(); i++) {
            if (searchItems.get(i).title.equals("" + secondName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Appends every shop_itmes row whose uid equals the stored shoplist_idd setting to cartItems,
     * and refreshes the adapter only if rows were found. It needs database and adapter already
     * set, and onCreate clears cartItems before calling it.
     */
    public void loadCartItems() {
        Cursor ca = database.rawQuery(TextUtil.createBuilderOf("select * from shop_itmes where  uid = '").append(adHelper.getString(this, "shoplist_idd")).append("' ").toString(), null);
        if (ca.getCount() != 0) {
            for (int j = 0; j < ca.getCount(); j++) {
                ca.moveToPosition(j);
                StringQuadAlt items = new StringQuadAlt();
                String uid = ca.getString(ca.getColumnIndex("uid"));
                items.name = ca.getString(ca.getColumnIndex("cat_eng"));
                items.description = ca.getString(ca.getColumnIndex("item_eng"));
                // The quantity column goes into category and quantity_type into extra, the same
                // slots the fab fills.
                items.category = ca.getString(ca.getColumnIndex("quantity"));
                items.extra = ca.getString(ca.getColumnIndex("quantity_type"));
                cartItems.add(items);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void itemAdd() {
        Intent inte = new Intent(this, Item_add.class);
        inte.putExtra("catt", categoryText.getText().toString());
        startActivity(inte);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(3);
        setContentView(R.layout.activity_list);
        adHelper = new AdHelper();
        dbHelper = new ShopDatabaseHelper(this);
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.app_bar_lay1);
        setSupportActionBar(findViewById(R.id.toolbar));
        // The static handle used by loadCartItems is the app-private myDB, opened directly rather
        // than through dbHelper.
        database = openOrCreateDatabase("myDB", android.content.Context.MODE_PRIVATE, null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Only edit and clone modes show the stored list title; any other shop_type gets the
        // default heading.
        if (!adHelper.getString(this, "shop_type").equals("edit") && !adHelper.getString(this, "shop_type").equals("clone")) {
            toolbar.setTitle("Essentials");
            getSupportActionBar().setTitle("Essentials");
        } else {
            toolbar.setTitle(adHelper.getString(this, "shoplist_title"));
            getSupportActionBar().setTitle(adHelper.getString(this, "shoplist_title"));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is given cartItems; each later change to that list is followed by
        // notifyDataSetChanged.
        adapter = new ShopItemAdapter(this, cartItems);
        recyclerView.setAdapter(adapter);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        final CardView catCard = (CardView) findViewById(R.id.cat_card);
        final CardView searchCard = (CardView) findViewById(R.id.search_card);
        CardView saveCard = (CardView) findViewById(R.id.save_card);
        categoryText = (AppCompatTextView) findViewById(R.id.txt_cat);
        final AppCompatTextView searchText = (AppCompatTextView) findViewById(R.id.txt_search);
        final EditText quantityEdit = (EditText) findViewById(R.id.qunty_txt);
        final AppCompatSpinner quantitySpinner = (AppCompatSpinner) findViewById(R.id.quantit_spin);
        quantityEdit.clearFocus();
        quantityEdit.setCursorVisible(false);
        // The cursor stays hidden until the quantity field is touched; returning false lets the
        // touch still reach the field's normal handling.
        quantityEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                quantityEdit.setCursorVisible(true);
                return false;
            }
        });
        AppUtils.hideKeyboard(this, quantityEdit);
        catCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before each query so repeated taps do not pile up duplicate categories.
                categoryItems.clear();
                Cursor cc = dbHelper.getReadableDatabase().rawQuery("SELECT DISTINCT cat_eng from shop_list ", null);
                dbHelper.cursor = cc;
                if (cc.getCount() != 0) {
                    for (int l = 0; l < cc.getCount(); l++) {
                        cc.moveToPosition(l);
                        // cat_eng fills all three TitledItem fields, since a category row has
                        // nothing else to show.
                        TitledItem tools = new TitledItem(cc.getString(cc.getColumnIndex("cat_eng")), cc.getString(cc.getColumnIndex("cat_eng")), cc.getString(cc.getColumnIndex("cat_eng")));
                        categoryItems.add(tools);
                    }
                }
                CategoryPickerDialog<TitledItem> loadDialo = new CategoryPickerDialog<>(List_Activity.this, "Select a category", "Search by category", null, categoryItems, new ItemSelectListener() {
                    @Override
                    public void onItemSelected(PopupDialog dialogWindow1, Object object, int pos) {
                        TitledItem tool = (TitledItem) object;
                        categoryText.setText(TextUtil.createBuilderOf("").append(tool.title).toString());
                        categoryText.setTag("" + pos);
                        // A new category clears the chosen item, so an item from the old category
                        // cannot be added.
                        searchText.setText("");
                        searchText.setTag("");
                        dialogWindow1.dismiss();
                    }
                });
                loadDialo.show();
            }

        });
        searchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryText.getText().toString().length() == 0) {
                    AppUtils.showToast(List_Activity.this, "Select a category");
                    return;
                }
                // Only the text before " / " is used as the category in the query.
                String[] cat = categoryText.getText().toString().split(" / ");
                String catt = cat[0];
                searchItems.clear();
                Cursor cc = dbHelper.query("select * from shop_list where cat_eng = '" + catt + "' ");
                if (cc.getCount() != 0) {
                    for (int l = 0; l < cc.getCount(); l++) {
                        cc.moveToPosition(l);
                        String eng = "";
                        // Names shorter than two characters after trimming get an empty second
                        // field, while the first field keeps the raw name.
                        if (cc.getString(cc.getColumnIndex("item_eng")).trim().length() >= 2) {
                            eng = cc.getString(cc.getColumnIndex("item_eng"));
                        }
                        TitledItem tools = new TitledItem(cc.getString(cc.getColumnIndex("item_eng")), eng, cc.getString(cc.getColumnIndex("cat_eng")));
                        searchItems.add(tools);
                    }
                }
                ItemPickerDialog<TitledItem> loadDialo = new ItemPickerDialog<>(List_Activity.this, "Select the item", "Search for the item", null, searchItems, new ItemSelectListener() {
                    @Override
                    public void onItemSelected(PopupDialog dialogWindow12, Object object, int pos) {
                        TitledItem tool = (TitledItem) object;
                        searchText.setText(TextUtil.createBuilderOf("").append(tool.title).toString());
                        // The tag keeps the item's key; the fab compares its part before " / "
                        // against cart descriptions.
                        searchText.setTag(TextUtil.createBuilderOf("").append(tool.key).toString());
                        dialogWindow12.dismiss();
                    }
                });
                loadDialo.show();
            }
        });
        // The static cart is cleared on every create so earlier entries don't carry over; edit and
        // clone then reload the saved ones.
        cartItems.clear();
        if (adHelper.getString(this, "shop_type").equals("edit")) {
            loadCartItems();
        } else if (adHelper.getString(this, "shop_type").equals("clone")) {
            loadCartItems();
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryText.getText().toString().length() == 0) {
                    AppUtils.showToast(List_Activity.this, "Select a category");
                    return;
                }
                if (searchText.getText().toString().length() == 0) {
                    AppUtils.showToast(List_Activity.this, "Select the item");
                    return;
                }
                if (TextUtil.editTextCharLength(quantityEdit) == 0) {
                    AppUtils.showToast(List_Activity.this, "\nEnter the number of the items");
                    return;
                }
                // Skip items whose name is already in the list
                String ss = searchText.getTag().toString();
                // For example, a tag of "Rice" matches a cart entry whose description is "Rice",
                // and the add is refused.
                int added = 0;
                for (int i = 0; i < cartItems.size(); i++) {
                    if (cartItems.get(i).description.equals(TextUtil.createBuilderOf("").append(ss.split(" / ")[0]).toString())) {
                        added = 1;
                        break;
                    }
                }
                if (added == 1) {
                    AppUtils.showToast(List_Activity.this, "This item is already in the Add list");
                    return;
                }
                StringQuadAlt items = new StringQuadAlt();
                String key_eng = searchItems.get(findItemIndex(searchText.getText().toString())).key;
                // The chosen entry is found again by its shown title. The pattern "\\ / " matches
                // the same text as " / ", so "Rice / x" keeps "Rice".
                items.name = searchItems.get(findItemIndex(searchText.getText().toString())).value.split("\\ / ")[0];
                items.description = searchItems.get(findItemIndex(searchText.getText().toString())).title.split("\\ / ")[0];
                items.category = quantityEdit.getText().toString();
                // The unit is stored as the spinner position in text, e.g. "2" for the third unit.
                items.extra = TextUtil.createBuilderOf("").append(quantitySpinner.getSelectedItemPosition()).toString();
                // Inserted at index 0 so the newest entry is shown first.
                cartItems.add(0, items);
                adapter.notifyDataSetChanged();
                // Item and quantity are cleared, while the category stays selected for the next
                // entry.
                searchText.setText("");
                quantityEdit.setText("");
                AppUtils.hideKeyboard(List_Activity.this, v);
            }
        });
        saveCard.setCardBackgroundColor(AppUtils.getThemeColor(this));
        saveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save needs a non-empty cart and a non-blank quantity on every entry; the first
                // blank one stops with a message.
                if (cartItems.size() != 0) {
                    int j = 0;
                    while (j < cartItems.size()) {
                        if (cartItems.get(j).category.trim().length() == 0) {
                            AppUtils.showToast(List_Activity.this, "Enter / Check the registered item number");
                            return;
                        } else {
                            j++;
                        }
                    }
                    // No extras are passed; the cart stays in the static cartItems.
                    Intent inte = new Intent(List_Activity.this, shop_list_add.class);
                    startActivity(inte);
                    return;
                }
                AppUtils.showToast(List_Activity.this, "No information found");
            }
        });
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        fab.setBackgroundColor(AppUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(AppUtils.getThemeColor(this));
        // Closes this screen when an intent with the action "finish" is broadcast.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("finish")) {
                    finish();
                }
            }
        }, new IntentFilter("finish"));
        LinearLayout ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        if (adHelper.getInt(this, "Main_Daily_Click") == 1) {
            adHelper.getBoolean(this, "add_remove").booleanValue();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back asks for confirmation instead of closing.
            case KeyEvent.KEYCODE_BACK:
                showExitDialog();
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up behaves like back and asks before exiting; the call still falls through to
                // the superclass.
                showExitDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        LinearLayout ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        if (adHelper.getInt(this, "Main_Daily_Click") == 1 || adHelper.getBoolean(this, "add_remove").booleanValue()) {
        }
    }
}
