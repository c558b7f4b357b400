/*
 * Adds a new shop item name under a chosen category. onCreate loads the distinct categories from
 * shop_list into a spinner, preselects the one passed in the catt extra, and wires the add card. A
 * tap checks the typed name: it must not be blank, must contain none of the characters in
 * forbiddenChars, and must not already be in shop_list. It then inserts the row, reads it back as
 * the last row of shop_list and appends it to List_Activity's static searchItems. The name field
 * is cleared after each add so several items can be entered in a row.
 */
package shoplist;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.model.TitledItem;

import app.text.util.TextUtil;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import shoplist.data.ShopDatabaseHelper;

import smart.tools.lib.helpers.AppUtils;

public class Item_add extends AppCompatActivity {
    public Toolbar toolbar;

    public AppCompatEditText englishEdit;
    public AppCompatSpinner engSpinner;
    public ShopDatabaseHelper dbHelper;
    public CardView cardAdd;
    /**
     * One entry per distinct cat_eng value, in query order; it also serves as the spinner's data.
     */
    public String[] categories;
    public String category = "";
    /**
     * Stays 0, the first category, when no category equals the extra.
     */
    public int selectedIndex = 0;
    /**
     * Any of these four characters in a name blocks the insert. The single quote matters because
     * names are placed inside single-quoted SQL literals.
     */
    public String forbiddenChars = "~^|'";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_item_add);
        dbHelper = new ShopDatabaseHelper(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("Add new items");
        getSupportActionBar().setTitle("Add new items");
        cardAdd = (CardView) findViewById(R.id.add_card);
        englishEdit = (AppCompatEditText) findViewById(R.id.edit_eng);
        engSpinner = (AppCompatSpinner) findViewById(R.id.eng_spin);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            category = extras.getString("catt");
        }
        // DISTINCT returns each category once, even though shop_list holds one row per item.
        Cursor ca = dbHelper.getReadableDatabase().rawQuery("SELECT DISTINCT cat_eng FROM shop_list;", null);
        dbHelper.cursor = ca;
        if (ca.getCount() != 0) {
            categories = new String[ca.getCount()];
            for (int j = 0; j < ca.getCount(); j++) {
                ca.moveToPosition(j);
                categories[j] = ca.getString(0);
                // Exact, case-sensitive match. For example, extra "Fruits" matching the third
                // category gives selectedIndex 2, and the spinner opens on it.
                if (category.equals(TextUtil.createBuilderOf("").append(categories[j]).toString())) {
                    selectedIndex = j;
                }
                categories[j] = ca.getString(0);
            }
        }
        ca.close();
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        adapter1.setDropDownViewResource(R.layout.spinitem);
        engSpinner.setAdapter(adapter1);
        engSpinner.setSelection(selectedIndex);
        cardAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name made only of spaces counts as empty.
                if (TextUtil.trimmedAppCompatLength(englishEdit) == 0) {
                    AppUtils.showToast(Item_add.this, "Enter the English name of the item here");
                    return;
                }
                if (TextUtil.trimmedAppCompatLength(englishEdit) != 0) {
                    // Checks every character of the untrimmed text, e.g. "tea|milk" is rejected
                    // when the loop reaches index 3.
                    for (int j = 0; j < TextUtil.editTextLength(englishEdit); j++) {
                        if (forbiddenChars.contains(TextUtil.createBuilderOf("").append(englishEdit.getText().toString().charAt(j)).toString())) {
                            AppUtils.showToast(Item_add.this, TextUtil.createBuilderOf("Delete these items (").append(forbiddenChars).append(")").toString());
                            return;
                        }
                    }
                }
                // The duplicate check compares item_eng exactly as typed across all categories, so
                // "Rice" blocks a second "Rice" even under another category, while "Rice " with a
                // trailing space does not.
                if (dbHelper.query(TextUtil.createBuilderOf("select * from shop_list where  item_eng = '").append(englishEdit.getText().toString()).append("' ").toString()).getCount() != 0) {
                    AppUtils.showToast(Item_add.this, "This item is already added");
                    return;
                } else {
                    // Only the part before " / " is stored as the category; an entry without that
                    // separator is stored whole.
                    String[] split = engSpinner.getSelectedItem().toString().split(" / ");
                    dbHelper.getReadableDatabase().execSQL(TextUtil.createBuilderOf("INSERT INTO shop_list(cat_eng,item_eng) values ('").append(split[0]).append("','").append(englishEdit.getText().toString()).append("');").toString());
                    // The inserted row is read back as the last row of the full table, so its id
                    // column can be put into the new TitledItem.
                    Cursor ca = dbHelper.getReadableDatabase().rawQuery("select * from shop_list", null);
                    dbHelper.cursor = ca;
                    ca.moveToLast();
                    // Built from the row's id, item_eng and cat_eng columns, in that order.
                    TitledItem tools = new TitledItem(ca.getString(ca.getColumnIndex("id")), ca.getString(ca.getColumnIndex("item_eng")), ca.getString(ca.getColumnIndex("cat_eng")));
                    ca.close();
                    List_Activity.searchItems.add(tools);
                    englishEdit.setText("");
                    // Focus returns to the name field so the next item can be typed at once.
                    englishEdit.requestFocus();
                    AppUtils.showToast(Item_add.this, "The new item is Add");
                }
            }
        });
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        cardAdd.setCardBackgroundColor(AppUtils.getThemeColor(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow just closes this screen.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
