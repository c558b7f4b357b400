/*
 * Lists saved cash-count entries from the eltazo table of the private "myDB" database, highest id
 * first, and lets the user open or delete one. onResume reloads four parallel lists (ids, titles,
 * times, dates) from one query, and CashAdapter reads each row's text from those lists by
 * position, so they must always be filled together and in the same order. Tapping a row stores
 * that row's id under the "cash_id" preference and starts Main_cash1. The delete icon asks for
 * confirmation, deletes by id and reloads through onResume.
 */
package eltazo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ExpandableHeightListview;

import java.util.ArrayList;
import java.util.List;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import smart.tools.lib.helpers.AdHelper;
import smart.tools.lib.helpers.AppUtils;

public class CashList_Fragment extends AppCompatActivity {
    public FloatingActionButton fab;
    /**
     * Parallel lists filled row by row in onResume: index i of each refers to the same database
     * row, and ids holds the primary key used both for opening and for deleting an entry.
     */
    public List<String> ids = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public List<String> times = new ArrayList<>();
    public List<String> dates = new ArrayList<>();
    public SQLiteDatabase db;
    /**
     * Backed directly by the titles list, so its item count follows that list's size.
     */
    public CashAdapter adapter;
    public AdHelper prefs;
    public ExpandableHeightListview listView;
    public RelativeLayout noNotification;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.noti_view1);
        setFinishOnTouchOutside(false);
        prefs = new AdHelper();
        // Both screens open the same "myDB" database file and read and write its eltazo table.
        db = CashList_Fragment.this.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);

        LinearLayout adds_lay = findViewById(R.id.ads_lay);


        noNotification = findViewById(R.id.txtNoNotification);
        listView = findViewById(R.id.listView1);
        listView.setExpanded(true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("Cash Count");
        getSupportActionBar().setTitle("Cash Count");
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));

        fab = findViewById(R.id.fab);

        TextView msg_txt = findViewById(R.id.msg_txt);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int Pos, long arg3) {
                // The id is saved as a string preference rather than passed in the Intent;
                // add_Activity later reads the same "cash_id" key to choose between updating that
                // row and inserting a new one.
                prefs.setString(CashList_Fragment.this, "cash_id", "" + ids.get(Pos));
                Intent objIndent = new Intent(CashList_Fragment.this, Main_cash1.class);
                startActivity(objIndent);
            }
        });

        // The add button is hidden, so this screen only shows, opens and deletes entries.
        fab.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps the lists from doubling on every resume; onResume is also called
        // directly after a delete, so this reset runs then too.
        ids.clear();
        titles.clear();
        times.clear();
        dates.clear();

        // Ordering by id descending puts the rows with the highest ids at the top of the list.
        Cursor newcur = db.rawQuery("SELECT * FROM eltazo order by id desc", null);

        // With no rows the empty-state view replaces the list and no new adapter is set; the lists
        // were already cleared above, so nothing stale is read.
        if (newcur.getCount() == 0) {
            noNotification.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            noNotification.setVisibility(View.GONE);
            // Each row appends to all four lists in the same step, keeping their indexes aligned;
            // columns are looked up by name, so their order in the table does not matter.
            for (int i = 0; i < newcur.getCount(); i++) {
                newcur.moveToPosition(i);
                ids.add(newcur.getString(newcur.getColumnIndex("id")));
                titles.add(newcur.getString(newcur.getColumnIndex("title")));
                times.add(newcur.getString(newcur.getColumnIndex("time")));
                dates.add(newcur.getString(newcur.getColumnIndex("date")));
            }

            // A new adapter is set on each reload so the list is drawn from the freshly filled
            // lists.
            adapter = new CashAdapter(this);
            listView.setAdapter(adapter);
        }
        newcur.close();
    }


    /**
     * Builds each row from the parallel lists at the given position and gives it a delete icon
     * that removes that row's entry.
     */
    public class CashAdapter extends ArrayAdapter<String> {

        public final Activity context;

        public CashAdapter(Activity context) {
            super(context, R.layout.notify_item, titles);

            this.context = context;
        }

        @NonNull
        public View getView(int position, View view, @NonNull ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            // A fresh row is inflated on every call and the recycled view argument is ignored, so
            // each row's click listener stays bound to its own position.
            @SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.notes_item, null, true);
            TextView dateView;
            TextView titleView;
            TextView timeView;
            TextView ovr_txt;
            ImageView imgView;
            dateView = rowView.findViewById(R.id.textView1);
            titleView = rowView.findViewById(R.id.textView2);
            timeView = rowView.findViewById(R.id.textView3);
            ovr_txt = rowView.findViewById(R.id.over_txt);
            imgView = rowView.findViewById(R.id.icon);

            ovr_txt.setVisibility(View.GONE);
            dateView.setText(dates.get(position));
            titleView.setText(titles.get(position));
            timeView.setText(times.get(position));


            imgView.setVisibility(View.VISIBLE);
            imgView.setImageResource(R.drawable.delete_icon);
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Dialog dialog = new Dialog(CashList_Fragment.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    dialog.setContentView(R.layout.nodate_dia);
                    // -1 is MATCH_PARENT, so the translucent dialog fills the screen in both
                    // directions.
                    dialog.getWindow().setLayout(-1, -1);
                    Button rat_yes = dialog.findViewById(R.id.btnSet);
                    Button rat_no = dialog.findViewById(R.id.btnok);
                    AppCompatTextView title = dialog.findViewById(R.id.head_txt);
                    AppCompatTextView editText1 = dialog.findViewById(R.id.editText1);
                    rat_yes.setText("Yes");
                    rat_no.setText("No");
                    title.setVisibility(View.GONE);
                    editText1.setText("Do you want delete selected items?");
                    rat_yes.setBackgroundColor(AppUtils.getThemeColor(CashList_Fragment.this));
                    rat_no.setBackgroundColor(AppUtils.getThemeColor(CashList_Fragment.this));
                    rat_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String fv_units = "DELETE FROM eltazo where id = ?;";
                            // Deletion is by the primary key taken from ids at this row's
                            // position, so only that one row is removed from the table.
                            db.execSQL(fv_units, new Object[]{ids.get(position)});
                            Toast.makeText(getApplicationContext(), "Information deleted", Toast.LENGTH_SHORT).show();
                            ids.clear();
                            titles.clear();
                            times.clear();
                            dates.clear();
                            // Calling onResume directly re-queries the table and installs a new
                            // adapter, so the deleted row disappears and the empty-state view
                            // shows once no rows are left; the clears just above repeat the ones
                            // onResume already does.
                            onResume();


                            dialog.dismiss();
                        }
                    });
                    rat_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();

                        }
                    });
                    dialog.show();
                }
            });
            return rowView;
        }

    }
}
