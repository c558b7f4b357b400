/*
 * Lets the user pick up to ten time zones and saves each pick at once as a row in the time_zoness
 * table of the private myDB database. After the screen appears, a short delayed task builds one
 * map per available zone id, holding the id, its short zone name and a checked flag read from the
 * table. It puts the same map objects into msg, msg1 and msg2. The adapter shows msg directly, the
 * search box refills msg from msg1, and msg2 keeps load order so replaceZoneEntry can find an id's
 * index. Each tick or untick writes the table, updates bhakram and swaps a fresh map into both the
 * shown list and msg1.
 */
package dorvovia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import smart.tools.lib.helpers.AppUtils;

public class Filter_Time_Zone extends AppCompatActivity {

    public ListView list;
    /**
     * Rows the list shows; this is the same list object as adaptor.adptMsg, so clearing or
     * refilling one changes the other.
     */
    public ArrayList<HashMap<String, Object>> msg;
    /**
     * All zones with their current checked state; the search rebuilds the shown list from here, so
     * every tick change must be mirrored into it.
     */
    public ArrayList<HashMap<String, Object>> msg1;
    /**
     * All zones in load order; nothing changes it after loading, so an index found here lines up
     * with the same zone in msg1.
     */
    public ArrayList<HashMap<String, Object>> msg2;
    public TextView txt;

    public S_Adaptor adaptor;

    public SQLiteDatabase database;
    /**
     * Ids of the selected zones, kept alongside the time_zoness rows; its size enforces the limit
     * of ten and is what the save button checks.
     */
    public List<String> bhakram = new ArrayList<>();

    // Finds the zone by id in msg2 and swaps the entry at that index in msg1.
    public void replaceZoneEntry(String zoonId, HashMap<String, Object> newEntry) {
        // Relies on msg1 and msg2 having the same length and order; if the id is not found in
        // msg2, msg1 is left unchanged.
        for (int i = 0; i < msg2.size(); i++) {
            if (msg2.get(i).get("zoon_id").toString().equals(zoonId)) {
                // Removing and then adding at the same index replaces the entry without shifting
                // any other; break stops after the first match.
                msg1.remove(i);
                msg1.add(i, newEntry);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform and compat title removals are both requested before setContentView, since
        // window features must be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.filter_lay);
        this.setFinishOnTouchOutside(false);
        // The connection stays open for the life of the activity, is used by every tick handler
        // and is closed in onDestroy.
        database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        msg = new ArrayList<HashMap<String, Object>>();
        msg1 = new ArrayList<HashMap<String, Object>>();
        msg2 = new ArrayList<HashMap<String, Object>>();

        list = findViewById(R.id.listt);

        txt = findViewById(R.id.empty_txt);
        // The adapter wraps msg itself, so later changes to msg appear after notifyDataSetChanged.
        adaptor = new S_Adaptor(msg);
        list.setAdapter(adaptor);

        AppCompatEditText editText = findViewById(R.id.txt_search);
        LinearLayout linear2 = findViewById(R.id.search_lay);
        RelativeLayout relative2 = findViewById(R.id.tit_lay);
        TextView t = findViewById(R.id.tit_txt);
        Button b = findViewById(R.id.close_but);
        t.setText("Select Time Zone");
        linear2.setVisibility(View.VISIBLE);
        b.setVisibility(View.VISIBLE);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editText.requestFocus();

        // Filtering runs on every keystroke, before the edit is handled further.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rebuild the shown list from msg1 with the zones whose id contains the query
                String query = editText.getText().toString().toLowerCase(Locale.getDefault());
                // Because adptMsg is msg, this empties the shown list, while msg1 stays whole as
                // the source of the refill.
                adaptor.adptMsg.clear();
                for (HashMap<String, Object> entry : msg1) {
                    // Matching is a lowercase substring test, so an empty query keeps every zone,
                    // and "kolk" keeps Asia/Kolkata.
                    if (((String) entry.get("zoon_id")).toLowerCase(Locale.getDefault()).contains(query)) {
                        adaptor.adptMsg.add(entry);
                    }
                }
                adaptor.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        relative2.setBackgroundColor(AppUtils.getThemeColor(Filter_Time_Zone.this));

        Button butt1 = findViewById(R.id.cncl_but);
        Button butt2 = findViewById(R.id.save_but);
        View view1 = (View) findViewById(R.id.view);
        view1.setVisibility(View.GONE);
        butt1.setTextColor(AppUtils.getThemeColor(Filter_Time_Zone.this));
        butt2.setTextColor(AppUtils.getThemeColor(Filter_Time_Zone.this));
        butt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks are already stored as they are made, so saving only validates the count.
                // Zero shows one toast and more than ten another; otherwise
                // Clock_Activity.refreshNeeded is set to 1 and the screen closes.
                if (bhakram.size() == 0) {
                    AppUtils.showToast(Filter_Time_Zone.this, "Select a time zone");
                } else if (bhakram.size() > 10) {
                    AppUtils.showToast(Filter_Time_Zone.this, "You can only select 10 time zones.");
                } else {
                    Clock_Activity.refreshNeeded = 1;
                    finish();
                }
            }
        });



        butt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // msg is always empty here because the zones load in the delayed task below, so the empty
        // text shows first and the list replaces it after loading.
        if (msg.size() == 0) {
            list.setVisibility(View.GONE);
            txt.setVisibility(View.VISIBLE);
        } else {
            list.setVisibility(View.VISIBLE);
            txt.setVisibility(View.GONE);
            adaptor.notifyDataSetChanged();
        }

        // Posting with a 10 ms delay on the current looper runs the load after onCreate returns,
        // still on the UI thread, so lists and views can be touched directly.
        new android.os.Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(
                new Runnable() {
                    public void run() {
                        String[] ids = TimeZone.getAvailableIDs();
                        for (int i = 0; i < ids.length; i++) {
                            HashMap<String, Object> res = new HashMap<String, Object>();
                            TimeZone currentTimeZone = (TimeZone) TimeZone.getTimeZone(ids[i]);
                            res.put("zoon_id", "" + ids[i]);
                            Calendar cal = Calendar.getInstance();
                            Date currentLocalTime = cal.getTime();
                            // The "z" pattern formats the current moment in that zone as its short
                            // zone name, which follows the default locale and whether daylight
                            // time applies right now.
                            DateFormat date = new SimpleDateFormat("z");
                            date.setTimeZone(currentTimeZone);
                            String localTime = date.format(currentLocalTime);
                            res.put("zoon_gmt", "" + localTime);
                            res.put("zoon_chk", "0");
                            Cursor c = null;
                            try {
                                // A zone counts as selected when time_zoness has any row with its
                                // id; it is then checked and its id added to bhakram. The finally
                                // block closes the cursor even if the query throws.
                                c = database.rawQuery("select * from time_zoness where zoon_id = ?", new String[]{ids[i]});
                                if (c.getCount() == 0) {
                                    res.put("zoon_chk", "0");
                                } else {
                                    res.put("zoon_chk", "1");
                                    bhakram.add(ids[i]);
                                }
                            } finally {
                                if (c != null) {
                                    c.close();
                                }
                            }
                            // The same map object goes into all three lists, so an entry stays
                            // shared until a tick replaces it in msg and msg1.
                            msg.add(res);
                            msg1.add(res);
                            msg2.add(res);
                        }
                        if (msg.size() == 0) {
                            list.setVisibility(View.GONE);
                            txt.setVisibility(View.VISIBLE);
                        } else {
                            list.setVisibility(View.VISIBLE);
                            txt.setVisibility(View.GONE);
                            adaptor.notifyDataSetChanged();
                        }
                    }
                }, 10);
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    /**
     * Binds adptMsg rows to filter_item1 views, with the id in name_txt, the short zone name in
     * zone_txt and the check box driven by zoon_chk.
     */
    public class S_Adaptor extends BaseAdapter {
        public ArrayList<HashMap<String, Object>> adptMsg;

        public S_Adaptor(ArrayList<HashMap<String, Object>> msg) {
            this.adptMsg = msg;
        }

        @Override
        public int getCount() {
            return adptMsg.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the row map; the listeners below read adptMsg directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
                    .getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call and convertView is not reused, so each row's
            // listeners are bound to its own position.
            convertView = layoutInflater.inflate(R.layout.filter_item1, null);
            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkk);
            final TextView textView = (TextView) convertView.findViewById(R.id.name_txt);
            final TextView textView1 = (TextView) convertView.findViewById(R.id.zone_txt);
            textView.setText("" + adptMsg.get(position).get("zoon_id").toString());
            textView1.setText("" + adptMsg.get(position).get("zoon_gmt").toString());

            // Any value other than "0" shows as checked.
            if (adptMsg.get(position).get("zoon_chk").equals("0")) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }

            // The check box has already toggled when onClick runs, so isChecked is the new state.
            // Every tap also sets Clock_Activity.refreshNeeded to 1, even a refused one.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.hideKeyboard(Filter_Time_Zone.this, view);
                    Clock_Activity.refreshNeeded = 1;
                    if (((CheckBox) view).isChecked()) {
                        // The test is >= 10 before adding, so at most ten ids are stored; with ten
                        // already picked, an eleventh tick is undone and nothing is written.
                        if (bhakram.size() >= 10) {
                            AppUtils.showToast(Filter_Time_Zone.this, "You can only select 10 time zones.");
                            checkBox.setChecked(false);
                        } else {
                            HashMap<String, Object> hm = new HashMap<String, Object>();
                            hm.put("zoon_id", adptMsg.get(position).get("zoon_id").toString());
                            hm.put("zoon_gmt", adptMsg.get(position).get("zoon_gmt").toString());
                            hm.put("zoon_chk", "1");

                            database.execSQL("INSERT INTO time_zoness(zoon_id) values (?);", new Object[]{adptMsg.get(position).get("zoon_id").toString()});
                            bhakram.add(adptMsg.get(position).get("zoon_id").toString());
                            // Replacing at the same index keeps the row order. The id read back
                            // afterwards comes from the new map, which holds the same id.
                            adptMsg.remove(position);
                            adptMsg.add(position, hm);

                            replaceZoneEntry(adptMsg.get(position).get("zoon_id").toString(), hm);
                        }
                    } else {

                        HashMap<String, Object> hm = new HashMap<String, Object>();
                        hm.put("zoon_id", adptMsg.get(position).get("zoon_id").toString());
                        hm.put("zoon_gmt", adptMsg.get(position).get("zoon_gmt").toString());
                        hm.put("zoon_chk", "0");

                        database.execSQL("delete from time_zoness where zoon_id = ?", new Object[]{adptMsg.get(position).get("zoon_id").toString()});
                        // Passing a String selects remove(Object), so the first equal id is
                        // removed rather than an index.
                        bhakram.remove(adptMsg.get(position).get("zoon_id").toString());
                        adptMsg.remove(position);
                        adptMsg.add(position, hm);

                        replaceZoneEntry(adptMsg.get(position).get("zoon_id").toString(), hm);
                    }
                }
            });
            // A tap on the row itself reads the box before changing it, the opposite of the check
            // box listener, then sets the box by hand and performs the same delete or insert.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.hideKeyboard(Filter_Time_Zone.this, view);
                    Clock_Activity.refreshNeeded = 1;
                    // The tapped view is this row, so the box found here is the same one as
                    // checkBox.
                    if (((CheckBox) view.findViewById(R.id.checkk)).isChecked()) {
                        ((CheckBox) view.findViewById(R.id.checkk)).setChecked(false);

                        HashMap<String, Object> hm = new HashMap<String, Object>();
                        hm.put("zoon_id", adptMsg.get(position).get("zoon_id").toString());
                        hm.put("zoon_gmt", adptMsg.get(position).get("zoon_gmt").toString());
                        hm.put("zoon_chk", "0");

                        database.execSQL("delete from time_zoness where zoon_id = ?", new Object[]{adptMsg.get(position).get("zoon_id").toString()});
                        bhakram.remove(adptMsg.get(position).get("zoon_id").toString());
                        adptMsg.remove(position);
                        adptMsg.add(position, hm);
                        replaceZoneEntry(adptMsg.get(position).get("zoon_id").toString(), hm);
                    } else {
                        if (bhakram.size() >= 10) {
                            AppUtils.showToast(Filter_Time_Zone.this, "You can only select 10 time zones.");
                            // At the limit the box is left unchecked and neither the table nor the
                            // lists change.
                            checkBox.setChecked(false);
                        } else {
                            ((CheckBox) view.findViewById(R.id.checkk)).setChecked(true);

                            HashMap<String, Object> hm = new HashMap<String, Object>();
                            hm.put("zoon_id", adptMsg.get(position).get("zoon_id").toString());
                            hm.put("zoon_gmt", adptMsg.get(position).get("zoon_gmt").toString());
                            hm.put("zoon_chk", "1");

                            database.execSQL("INSERT INTO time_zoness(zoon_id) values (?);", new Object[]{adptMsg.get(position).get("zoon_id").toString()});
                            bhakram.add(adptMsg.get(position).get("zoon_id").toString());
                            adptMsg.remove(position);
                            adptMsg.add(position, hm);

                            replaceZoneEntry(adptMsg.get(position).get("zoon_id").toString(), hm);
                        }
                    }
                }
            });
            return convertView;
        }
    }
}
