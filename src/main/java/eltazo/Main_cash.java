package eltazo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import smart.tools.lib.helpers.AdHelper;

/**
 * Cash count for a new entry: the Main_cash1 form with "cash_id" = "no", so the form opens empty
 * and add_Activity saves a new row; "Saved" opens the saved counts (CashList_Fragment).
 */
public class Main_cash extends Main_cash1 {
    private static final int MENU_SAVED = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        new AdHelper().putString(this, "cash_id", "no");
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_SAVED, 0, "Saved").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SAVED) {
            startActivity(new Intent(this, CashList_Fragment.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
