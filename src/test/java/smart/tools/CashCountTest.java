package smart.tools;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1,500", ((TextView) form.findViewById(R.id.fivehundereddtxt)).getText().toString());
        assertEquals("1,525", ((TextView) form.findViewById(R.id.caltotaltxt)).getText().toString());
        assertEquals("one thousand five hundred and twenty five Only", ((TextView) form.findViewById(R.id.caltotaltxt1)).getText().toString());

        form.findViewById(R.id.save_but).performClick();
        Intent save = shadowOf(form).getNextStartedActivity();
        assertEquals(add_Activity.class.getName(), save.getComponent().getClassName());
        assertEquals("3", save.getStringExtra("ext3"));

        add_Activity add = Robolectric.buildActivity(add_Activity.class, save).setup().get();
        ((EditText) add.findViewById(R.id.edit_notes)).setText("Shop till");
        add.findViewById(R.id.save_but).performClick();
        SQLiteDatabase db = add.openOrCreateDatabase("myDB", 0, null);
        Cursor c = db.rawQuery("select title, n_fh, n_ten, c_one from eltazo", null);
        c.moveToFirst();
        assertEquals("Shop till/3/2/5", c.getString(0) + "/" + c.getString(1) + "/" + c.getString(2) + "/" + c.getString(3));
        c.close();

        CashList_Fragment list = Robolectric.buildActivity(CashList_Fragment.class).setup().get();
        ListView rows = list.findViewById(R.id.listView1);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Shop till", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.textView2)).getText().toString());
    }
}
