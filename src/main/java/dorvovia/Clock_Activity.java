/*
 * Shows a world clock screen: the header gives today's weekday, date, zone abbreviation and zone
 * ID for the device's default time zone, and a list shows each zone ID saved in the time_zoness
 * table of the private database myDB, with that zone's weekday, date, time, abbreviation and
 * offset from the device zone. onCreate builds the views and the table, then loadZones reads the
 * rows on a worker thread and hands them to the UI thread, where TimeZoneAdapter draws them. The
 * add icon and the action_dash menu item clear the static refreshNeeded flag and open
 * Filter_Time_Zone. onResume reloads only if that flag is nonzero. Each row's delete icon opens a
 * Yes/No dialog through delete_dia.
 */
package dorvovia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.clock.DeleteZoneClickListener;
import app.clock.DialogDismissClickListener;

import app.text.util.TextUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.TimeZone;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import smart.tools.lib.helpers.AppUtils;
import smart.tools.lib.helpers.AdHelper;

public class Clock_Activity extends AppCompatActivity {

    public AdHelper strings;

    /**
     * Static, so its value is not tied to one activity instance. Zero means onResume does nothing;
     * any other value makes onResume reset it to zero and query the table again.
     */
    public static int refreshNeeded;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public SQLiteDatabase db;
    /**
     * The adapter keeps this same list object. It must therefore be changed in place with clear
     * and addAll, never reassigned, and only on the UI thread, as loadZones does.
     */
    public ArrayList<HashMap<String, Object>> zoneList;
    public LayoutInflater inflater;
    public ListView listView;
    public TimeZoneAdapter adapter;
    public RelativeLayout emptyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
        db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        strings = new AdHelper();

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // IF NOT EXISTS keeps saved rows across launches. The autoincrement uid records insertion
        // order, which both queries reverse with order by uid desc, so the newest zone is listed
        // first.
        db.execSQL("CREATE TABLE IF NOT EXISTS time_zoness (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "zoon_id VARCHAR);");
        toolbar = findViewById(R.id.app_bar);
        appBarLayout = findViewById(R.id.app_bar_lay);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(TextUtil.createBuilderOf("").append(strings.getString(this, "fess_title")).toString());
        getSupportActionBar().setTitle(TextUtil.createBuilderOf("").append(strings.getString(this, "fess_title")).toString());
        Calendar.getInstance();
        listView = findViewById(R.id.list);
        emptyLayout = findViewById(R.id.empty_lay);
        ImageView feb_list = findViewById(R.id.add_imgg);
        TextView dayy_txt = findViewById(R.id.date_txt);
        TextView zoon_id_txt = findViewById(R.id.zone_id_txt);
        TextView zoon_txt = findViewById(R.id.zone_txt);
        zoneList = new ArrayList<HashMap<String, Object>>();
        adapter = new TimeZoneAdapter(this, zoneList);
        listView.setAdapter(adapter);

        // The header uses the device's default zone. getTimeDifference measures every listed zone
        // against this same zone.
        java.util.Calendar cal_mon = Calendar.getInstance();
        Date now_mon = cal_mon.getTime();
        java.util.TimeZone tz_mon = cal_mon.getTimeZone();

        /* date/time pretty printing */
        SimpleDateFormat sdf_mon = new SimpleDateFormat("dd-MMM-yyyy");
        sdf_mon.setTimeZone(tz_mon);
        SimpleDateFormat formatter_mon = new SimpleDateFormat("EEEE");
        formatter_mon.setTimeZone(tz_mon);
        System.out.println(TextUtil.createBuilderOf("World_Clock : day.").append(formatter_mon.format(now_mon)));
        dayy_txt.setText(formatter_mon.format(now_mon) + " | " + sdf_mon.format(now_mon));

        // The "z" pattern prints the zone's short display name, such as an abbreviation or a GMT
        // offset, depending on locale data.
        SimpleDateFormat formatter_mon2 = new SimpleDateFormat("z");
        formatter_mon2.setTimeZone(tz_mon);
        System.out.println(TextUtil.createBuilderOf("World_Clock : ooo.").append(formatter_mon2.format(now_mon)));
        zoon_txt.setText("" + formatter_mon2.format(now_mon));
        zoon_id_txt.setText("" + tz_mon.getID());
        // Called after the adapter is attached, so the first load fills a list that is already on
        // screen.
        loadZones();
        feb_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset before leaving, so a nonzero value on return can only come from code that
                // set it while Filter_Time_Zone was open.
                refreshNeeded = 0;
                Intent intn = new Intent(Clock_Activity.this, Filter_Time_Zone.class);
                startActivity(intn);
            }
        });
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(AppUtils.getThemeColor(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dash_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and returns true, so the default back handling in super
            // never runs.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // There is no early return here; the home case still falls through to
        // super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_dash) {
            refreshNeeded = 0;
            Intent intn = new Intent(this, Filter_Time_Zone.class);
            startActivity(intn);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. With the flag at zero, the list loaded by
        // onCreate is left as it is.
        if (refreshNeeded != 0) {
            refreshNeeded = 0;
            String sql = "select * from time_zoness order by uid desc ";
            Cursor cur3 = db.rawQuery(sql, null);
            // An empty table only swaps the visible views. zoneList is not cleared, so any old
            // items stay in the adapter but are hidden.
            if (cur3.getCount() == 0) {
                listView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                loadZones();
            }
        }

    }

    /**
     * Reads the zones off the UI thread, then fills zoneList and switches the list or the empty
     * view on the UI thread.
     * It must be called on a thread with a Looper, because the Handler below is bound to
     * Looper.myLooper().
     */
    public void loadZones() {
        final Dialog dialog1 = AppUtils.createLoadingDialog(this, "Loading ... Wait a moment ...", false);
        dialog1.show();
        // The message is handled on the calling thread's looper. From onCreate or onResume that is
        // the main looper, where the row swap posted by runOnUiThread is queued ahead of this
        // message. The visibility check below therefore sees the new size of zoneList.
        final Handler handler1 = new Handler(Objects.requireNonNull(Looper.myLooper())) {
            @Override
            public void handleMessage(Message message) {
                Runnable r = new Runnable() {
                    public void run() {
                        System.out.println("onPostExecute");
                        // An empty zoneList shows emptyLayout instead of the list. After an empty
                        // query this can still be the old content, because the worker thread skips
                        // the swap.
                        if (zoneList.size() == 0) {
                            listView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        }
                        Clock_Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        try {
                            // The dismissal goes through AppUtils.loadingDialog. Any exception
                            // from it is printed and ignored, so the rest of the UI step is
                            // unaffected.
                            AppUtils.loadingDialog.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                };
                Clock_Activity.this.runOnUiThread(r);
            }
        };
        Thread feedback_update_thread = new Thread() {
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");
                    String sql = "select * from time_zoness order by uid desc  ";
                    // The query runs on the worker thread against the db opened in onCreate.
                    Cursor cur3 = db.rawQuery(sql, null);

                    // zoneList is cleared and rebuilt only when the table has rows. With an empty
                    // table it keeps whatever it held before. The rows are built here and swapped
                    // into zoneList on the UI thread, where the list reads it.
                    if (cur3.getCount() != 0) {
                        final ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
                        // Each row takes its own current instant, so rows built a few milliseconds
                        // apart can differ at a minute boundary.
                        for (int i = 0; i < cur3.getCount(); i++) {
                            cur3.moveToPosition(i);

                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("zoon_id", "" + cur3.getString(cur3.getColumnIndex("zoon_id")));
                            /* get a java.util.Calendar instance... */
                            java.util.Calendar cal = Calendar.getInstance();
                            Date now = cal.getTime();
                            // TimeZone.getTimeZone returns GMT for an ID it does not recognise. A
                            // bad stored ID therefore shows GMT values instead of throwing.
                            java.util.TimeZone tz = TimeZone.getTimeZone("" + cur3.getString(cur3.getColumnIndex("zoon_id")));
                            SimpleDateFormat formatter = new SimpleDateFormat("EEEE");
                            formatter.setTimeZone(tz);
                            System.out.println("World_Clock : day." + formatter.format(now));

                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                            sdf.setTimeZone(tz);
                            System.out.println("World_Clock : date." + sdf.format(now));
                            map.put("zoon_date", formatter.format(now) + " | " + sdf.format(now));
                            SimpleDateFormat sdf_time = new SimpleDateFormat("hh:mm a");
                            sdf_time.setTimeZone(tz);
                            System.out.println("World_Clock : date." + sdf_time.format(now));
                            map.put("zoon_time", "" + sdf_time.format(now));
                            // The offset text comes from getTimeDifference, which computes the
                            // difference again for the same stored ID.
                            map.put("zoon_time_diff", "" + getTimeDifference("" + cur3.getString(cur3.getColumnIndex("zoon_id"))));

                            SimpleDateFormat formatter2 = new SimpleDateFormat("z");
                            formatter2.setTimeZone(tz);
                            System.out.println("World_Clock : ooo." + formatter2.format(now));
                            map.put("zoon_gmt", "" + formatter2.format(now));
                            rows.add(map);

                        }
                        // The rows are built on the worker thread but copied into zoneList only
                        // here, on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                zoneList.clear();
                                zoneList.addAll(rows);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                }
                // Sent after the catch block, so the visibility update and the dialog dismissal
                // still happen if the query or formatting threw.
                handler1.sendEmptyMessage(0);
            }
        };
        // here u call to start the thread
        feedback_update_thread.start();
    }

    /**
     * Formats one instant as wall-clock text in the given zone and in the device zone, parses both
     * texts as device-zone times, and subtracts them. Example with the device at UTC+5:30 and the
     * instant at 12:00 UTC: for zone UTC, the times are 12:00:00 and 17:30:00. The difference is
     * 19,800,000 ms, giving "5 hr 30 mins behind".
     */
    public String getTimeDifference(String zoon_id) {
        /* get a java.util.Calendar instance... */
        java.util.Calendar cal = Calendar.getInstance();
        Date now = cal.getTime();
        java.util.TimeZone tz = TimeZone.getTimeZone("" + zoon_id);
        /* date/time pretty printing */
        SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
        sdf.setTimeZone(tz);
        String dateStart = sdf.format(now);
        String dateStop = "";
        // The same formatter is switched to the device zone. It stays in that zone for both parse
        // calls below.
        sdf.setTimeZone(cal.getTimeZone());
        dateStop = sdf.format(now);

        System.out.println("World_Clock : dateStart: " + dateStart);
        System.out.println("World_Clock : dateStop: " + dateStop);

        // parse both wall-clock strings back in the local time zone to compare them
        Date d1 = null;
        Date d2 = null;
        try {
            // Both strings are read in the device zone, so their difference equals the offset
            // between the two zones.
            d1 = sdf.parse(dateStart);
            d2 = sdf.parse(dateStop);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // get the difference in minutes and hours in milleseconds.
        long diff = d2.getTime() - d1.getTime();
        // Java division truncates toward zero. For a zone at UTC+9 with the device at UTC+5:30,
        // diff is -12,600,000 ms, so minutes is -210 % 60 = -30 and hours is -3.
        long minutes = (diff / (60 * 1000)) % 60;
        long hours = (diff / (60 * 60 * 1000));
        System.out.println("World_Clock : Time in minutes: " + minutes + " minutes.");
        System.out.println("World_Clock : Time in hours: " + hours + " hours.");

        String diff_date = "";
        diff_date = hours + " hr " + minutes + " mins";
        // A minus sign in either part marks the zone as ahead. The example above becomes "3 hr 30
        // mins ahead", and -30 minutes becomes "0 hr 30 mins ahead". Identical zones give "0 hr 0
        // mins behind".
        if (diff_date.contains("-")) {
            diff_date = diff_date.replaceAll("-", "");
            diff_date = diff_date + " ahead";
        } else {
            diff_date = diff_date + " behind";
        }

        return diff_date;
    }

    /**
     * Adapter over the zoneList object passed in. Position doubles as item ID, and each row shows
     * the five values that loadZones stores per map.
     */
    public class TimeZoneAdapter extends BaseAdapter {

        public Context context;
        public ArrayList<HashMap<String, Object>> items;

        public TimeZoneAdapter(Context context, ArrayList<HashMap<String, Object>> list) {
            this.context = context;
            this.items = list;
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int pos) {
            return items.get(pos);
        }

        public long getItemId(int pos) {
            return pos;
        }

        public View getView(final int position, View view, ViewGroup parent) {
            // Falls back to the context's inflater if the activity field is still null.
            if (inflater == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }


            // A recycled row view is reused as it is. Every text and the delete listener are set
            // again below, so no stale values remain.
            if (view == null) {
                view = inflater.inflate(
                        R.layout.time_zone_item, null);
            }


            TextView zoon_id = (TextView) view.findViewById(R.id.zone_id_txt);
            TextView zoon_gmt = (TextView) view.findViewById(R.id.gmt_txt);
            TextView zoon_date = (TextView) view.findViewById(R.id.datee_txt);
            TextView zoon_diff = (TextView) view.findViewById(R.id.time_diff_txt);
            TextView zoon_time = (TextView) view.findViewById(R.id.time_txt);
            ImageView del_img = (ImageView) view.findViewById(R.id.del_imgg);

            // toString is called on each value. Every map built by loadZones holds all five keys,
            // so none of these lookups returns null.
            zoon_id.setText(TextUtil.createBuilderOf("").append(items.get(position).get("zoon_id").toString()).toString());
            zoon_gmt.setText("" + items.get(position).get("zoon_gmt").toString());
            zoon_date.setText("" + items.get(position).get("zoon_date").toString());
            zoon_diff.setText("" + items.get(position).get("zoon_time_diff").toString());
            zoon_time.setText("" + items.get(position).get("zoon_time").toString());
            // A new listener is attached on every bind and captures this row's position, which
            // delete_dia receives as its index.
            del_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delete_dia(position);
                }
            });
            return view;
        }

    }

    /**
     * Opens a full-screen translucent confirmation dialog for the row at pos. Yes hands pos and
     * the dialog to DeleteZoneClickListener; No hands the dialog to DialogDismissClickListener.
     */
    void delete_dia(int pos) {
        final Dialog setDia = new Dialog(Clock_Activity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setDia.setContentView(R.layout.nodate_dia);

        Button go = (Button) TextUtil.setDialogLayoutAndFind(setDia, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, R.id.btnSet);
        // The button with ID btnok is used as the "No" button. btnSet, found through TextUtil
        // while the dialog is sized to fill the screen, becomes "Yes".
        Button cancel = (Button) setDia.findViewById(R.id.btnok);
        AppCompatTextView head_txt = (AppCompatTextView) setDia.findViewById(R.id.head_txt);
        AppCompatTextView meg_txtt = (AppCompatTextView) setDia.findViewById(R.id.editText1);

        go.setText("Yes");
        cancel.setText("No");
        // The heading is hidden, so only the question and the two buttons are shown.
        head_txt.setVisibility(View.GONE);
        meg_txtt.setText("Do you want to delete this one?");
        go.setBackgroundColor(AppUtils.getThemeColor(this));
        cancel.setBackgroundColor(AppUtils.getThemeColor(this));
        go.setOnClickListener(new DeleteZoneClickListener(this, pos, setDia));
        cancel.setOnClickListener(new DialogDismissClickListener(this, setDia));

        setDia.show();

    }
}
