/*
 * Exercises the cash count screens end to end. Main_cash turns counts typed per denomination into
 * row amounts, a grand total and the total in words. Its save button starts add_Activity with the
 * counts as extras, and that screen writes a row into table eltazo of database myDB.
 * CashList_Fragment lists those rows; clicking one opens Main_cash1 filled from the row, and
 * saving again stores the new counts under the same title.
 */
package smart.tools;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import eltazo.CashList_Fragment;
import eltazo.Main_cash;
import eltazo.add_Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Cash count: counts per note and coin, totals in figures and words, saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class CashCountTest {

    @Test
    public void countSaveAndList() {
        ToolsTestSupport.prefs("Cash Count");
        Main_cash form = Robolectric.buildActivity(Main_cash.class).setup().get();
        ((EditText) form.findViewById(R.id.fivehundereddet)).setText("3");
        ((EditText) form.findViewById(R.id.tenet)).setText("2");
        ((EditText) form.findViewById(R.id.coneet)).setText("5");
        // Idling lets any updates posted by the field changes run before the totals are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1,500", ((TextView) form.findViewById(R.id.fivehundereddtxt)).getText().toString());
        // 3 × 500 + 2 × 10 + 5 × 1 = 1,525, printed with a thousands comma.
        assertEquals("1,525", ((TextView) form.findViewById(R.id.caltotaltxt)).getText().toString());
        assertEquals("one thousand five hundred and twenty five Only", ((TextView) form.findViewById(R.id.caltotaltxt1)).getText().toString());

        form.findViewById(R.id.save_but).performClick();
        // The click only records the intent; add_Activity is then built from it by hand so its
        // extras reach the screen.
        Intent save = shadowOf(form).getNextStartedActivity();
        assertEquals(add_Activity.class.getName(), save.getComponent().getClassName());
        // Of the counts typed, only the 500 count is 3, so ext3 carries that count.
        assertEquals("3", save.getStringExtra("ext3"));

        add_Activity add = Robolectric.buildActivity(add_Activity.class, save).setup().get();
        ((EditText) add.findViewById(R.id.edit_notes)).setText("Shop till");
        add.findViewById(R.id.save_but).performClick();
        // Opens the same database by name to see what add_Activity stored; n_fh, n_ten and c_one
        // hold the 500, 10 and one-rupee coin counts as typed.
        SQLiteDatabase db = add.openOrCreateDatabase("myDB", 0, null);
        Cursor c = db.rawQuery("select title, n_fh, n_ten, c_one from eltazo", null);
        c.moveToFirst();
        assertEquals("Shop till/3/2/5", c.getString(0) + "/" + c.getString(1) + "/" + c.getString(2) + "/" + c.getString(3));
        c.close();

        // The list screen is built after the save, so its adapter sees the new row.
        CashList_Fragment list = Robolectric.buildActivity(CashList_Fragment.class).setup().get();
        ListView rows = list.findViewById(R.id.listView1);
        assertEquals(1, rows.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row for position 0.
        assertEquals("Shop till", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.textView2)).getText().toString());
    }

    @Test
    public void rowsShowTheValueTheyCountFromTheHighest() {
        ToolsTestSupport.prefs("Cash Count");
        ViewGroup rows = Robolectric.buildActivity(Main_cash.class).setup().get().findViewById(R.id.share_lay);
        // The screen order runs from the highest note down, then the coins; coin rows carry "coin"
        // in their label, but their amount shows the bare value.
        String[] values = {"2000", "1000", "500", "200", "100", "50", "20", "10", "5", "10 coin", "5 coin", "2 coin", "1 coin"};
        for (int i = 0; i < values.length; i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            assertEquals("₹" + values[i], ((TextView) row.getChildAt(0)).getText().toString());
            ((EditText) row.getChildAt(1)).setText("1");
            assertEquals(values[i].replace(" coin", ""), ((TextView) row.getChildAt(2)).getText().toString().replace(",", ""));
        }
    }

    @Test
    public void aSavedCountOpensForEditAndUpdates() {
        ToolsTestSupport.prefs("Cash Count");
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        SQLiteDatabase db = c.openOrCreateDatabase("myDB", 0, null);
        // Creates the table if absent and inserts one saved count before any app screen opens;
        // empty strings leave the other denominations blank.
        db.execSQL("CREATE TABLE IF NOT EXISTS eltazo (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,date VARCHAR,time VARCHAR,n_tt VARCHAR,n_ot VARCHAR,n_fh VARCHAR,n_th VARCHAR,n_oh VARCHAR,n_f VARCHAR,n_t VARCHAR,n_ten VARCHAR, n_five VARCHAR,c_t VARCHAR,c_f VARCHAR,c_two VARCHAR,c_one VARCHAR)");
        db.execSQL("INSERT INTO eltazo(title,date,time,n_tt,n_ot,n_fh,n_th,n_oh,n_f,n_t,n_ten,n_five,c_t,c_f,c_two,c_one) VALUES ('Till','01/01/2024','10:00 AM','','','2','','','','','','','','','','')");
        CashList_Fragment list = Robolectric.buildActivity(CashList_Fragment.class).setup().get();
        ListView rows = list.findViewById(R.id.listView1);
        // Clicks the first list row, which records an edit intent that is read next.
        shadowOf(rows).performItemClick(0);
        Intent edit = shadowOf(list).getNextStartedActivity();
        eltazo.Main_cash1 form = Robolectric.buildActivity(eltazo.Main_cash1.class, edit).setup().get();
        assertEquals("2", ((EditText) form.findViewById(R.id.fivehundereddet)).getText().toString());
        // Two 500 notes give 1,000, which shows the edit form read its counts from the stored row.
        assertEquals("1,000", ((TextView) form.findViewById(R.id.caltotaltxt)).getText().toString());
        ((EditText) form.findViewById(R.id.fivehundereddet)).setText("4");
        form.findViewById(R.id.save_but).performClick();
        // Saving the edit form also goes through add_Activity, which arrives with the stored title
        // already filled in.
        add_Activity add = Robolectric.buildActivity(add_Activity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertEquals("Till", ((EditText) add.findViewById(R.id.edit_notes)).getText().toString());
        add.findViewById(R.id.save_but).performClick();
        // The test's own database handle sees what add_Activity wrote.
        Cursor cur = db.rawQuery("select n_fh from eltazo where title = 'Till'", null);
        cur.moveToFirst();
        assertEquals("4", cur.getString(0));
        cur.close();
    }
}
