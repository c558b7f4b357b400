/*
 * Shows the rows of the notify_saved table in the myDB1 database as a numbered list and lets the
 * user select rows to delete. loadNotifications reads the table into the parallel id, title and
 * message arrays and the notifications map list. NotifyAdapter renders that list, with
 * mCheckedState holding one checkbox state per row. The toolbar menu, stored by
 * onCreateOptionsMenu, turns a selection mode on and off through longClickFlag, selectAll and
 * queryString. The delete item hands queryString to a confirm dialog whose delete listener gets
 * this activity. Back and Up leave selection mode before closing the screen, and onResume decides
 * whether the ad container is shown.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.IconFactory;
import app.listeners.NotiMarkCheckClickListener;
import app.listeners.NotiMarkDeleteClickListener;
import app.listeners.NotiMarkDismissClickListener;
import app.listeners.NotiMarkLongClickListener;
import app.listeners.NotiItemClickListener2;
import app.listeners.PrefsHelper;
import app.listeners.ThemeMode;
import app.listeners.CalendarDatabaseHelper;
import app.text.util.TextUtil;
import app.listeners.AppUtils;

public class Noti_Mark extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public LayoutInflater inflater;
    /**
     * One map per table row, in the order of the query, with keys "idd", "title" and "message";
     * the adapter reads titles from it by list position.
     */
    public ArrayList<HashMap<String, Object>> notifications;
    /**
     * Parallel to notifications: index i of title, message and id all describe the same row.
     */
    public String message[], title[];
    /**
     * One checkbox state per row. Every path that rebuilds it sizes it to notifications.size(),
     * which getView relies on when it indexes it by position.
     */
    public boolean[] mCheckedState;
    public ListView listView1;
    /**
     * Stays null until onCreateOptionsMenu runs; the menu handlers and onKeyDown call findItem on
     * it.
     */
    public Menu menu = null;
    public PrefsHelper prefs;
    public NotifyAdapter adapter;
    public SQLiteDatabase db;
    public RelativeLayout ll;
    public LinearLayout adsLayout;
    public int[] id;

    /**
     * Selection passed to the delete dialog. It is empty when nothing is selected, and the delete
     * item then does nothing. Select-all fills it with one " or id='…'" term per row.
     */
    public String queryString = "";
    /**
     * True while selection mode is on; getView shows each row's checkbox only in this mode.
     */
    public Boolean longClickFlag = false;
    public Boolean selectAllFlag = false;
    /**
     * Row index used when selectAllFlag is true, where only the entry at this index is checked.
     */
    public int sele_pos = 0;
    public Boolean selectAll = false;
    /**
     * Set to 1 by loadNotifications when the table is empty and to 0 otherwise; the
     * enter-selection item checks it.
     */
    public int list_flag = 0;
    public RelativeLayout ad;
    public ThemeMode theme = ThemeMode.DEFAULT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The table is created if missing so that loadNotifications' query always has a table to
        // read, even on first launch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noti_view);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = new PrefsHelper();
        new CalendarDatabaseHelper(this);
        db = openOrCreateDatabase("myDB1", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS notify_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer,title VARCHAR,message VARCHAR);");

        Toolbar toolbar = findViewById(R.id.app_bar);
        // A fixed title string, set on the toolbar and again on the action bar once the toolbar is
        // installed as the support action bar.
        toolbar.setTitle("\u0cb8\u0cc7\u0cb5\u0ccd");
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("\u0cb8\u0cc7\u0cb5\u0ccd");
        toolbar.setBackgroundColor(AppUtils.getThemeColor(this));
        // Resets the "drive_restore" preference to 0 each time this screen is created.
        prefs.putInt(this, "drive_restore", 0);
        ll = findViewById(R.id.txtNoNotification);
        adsLayout = findViewById(R.id.ads_lay);
        listView1 = findViewById(R.id.listView1);
        ad = findViewById(R.id.adLayoutMain);
        loadNotifications();
    }


    public void loadNotifications() {

        // Newest rows first, because uid is an autoincrement key. Row position in the list, and so
        // the number drawn in each icon, follows this order.
        Cursor cur11 = db.rawQuery("select * from notify_saved order by uid desc", null);

        // An empty table shows the empty-message layout and hides both the list and the ad. The
        // arrays, notifications and adapter are left untouched in that case.
        if (cur11.getCount() == 0) {
            ll.setVisibility(View.VISIBLE);
            listView1.setVisibility(View.GONE);
            ad.setVisibility(View.GONE);
            list_flag = 1;
        } else {
            // The ad is shown or hidden only when the network is up. When it is down, the ad keeps
            // whatever visibility it already had.
            if (AppUtils.isNetworkAvailable(this)) {
                if (!prefs.getBooleanDefaultFalse(this, "add_remove")) {
                    ad.setVisibility(View.VISIBLE);

                } else {
                    ad.setVisibility(View.GONE);
                }

            }
            list_flag = 0;
            ll.setVisibility(View.GONE);
            listView1.setVisibility(View.VISIBLE);
            notifications = new ArrayList<>();
            id = new int[cur11.getCount()];
            title = new String[cur11.getCount()];
            message = new String[cur11.getCount()];

            // Copies each row into the arrays and into a map for the adapter. For example, three
            // rows give arrays of length 3 and a list of three maps.
            for (int i = 0; i < cur11.getCount(); i++) {
                cur11.moveToPosition(i);
                id[i] = cur11.getInt(cur11.getColumnIndex("id"));
                title[i] = cur11.getString(cur11.getColumnIndex("title"));
                message[i] = cur11.getString(cur11.getColumnIndex("message"));

                HashMap<String, Object> map = new HashMap<>();
                map.put("idd", id[i]);
                map.put("title", title[i]);
                map.put("message", message[i]);
                notifications.add(map);
            }

            // A new all-false array, so the reloaded list starts with nothing checked.
            mCheckedState = new boolean[notifications.size()];

            adapter = new NotifyAdapter(this, R.layout.notify_item, notifications);
            listView1.setAdapter(adapter);


        }

        cur11.close();
    }

    /**
     * vall is the selection passed on to the delete listener. A type of 0 picks the first message
     * text and any other value picks the second. The same type also goes to the listener.
     */
    public void showConfirmDialog(String vall, int type) {
        final Dialog popup = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        popup.setContentView(R.layout.nodate_dia);
        Button btnSet = (Button) TextUtil.setDialogLayoutAndFind(popup, -1, -1, R.id.btnSet);
        Button btnok = (Button) popup.findViewById(R.id.btnok);
        AppCompatTextView tv = (AppCompatTextView) popup.findViewById(R.id.head_txt);
        AppCompatTextView editText1 = (AppCompatTextView) popup.findViewById(R.id.editText1);

        btnSet.setText("\u0cb9\u0ccc\u0ca6\u0cc1");
        btnok.setText("\u0c85\u0cb2\u0ccd\u0cb2");
        tv.setVisibility(View.GONE);
        if (type == 0) {
            editText1.setText("\u0c86\u0caf\u0ccd\u0c95\u0cc6\u0cae\u0cbe\u0ca1\u0cbf\u0ca6 \u0caa\u0cc1\u0c9f\u0cb5\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca4\u0cca\u0cb2\u0c97\u0cbf\u0cb8\u0cc1\u0cb5\u0cc1\u0ca6\u0cc1?");
        } else {
            editText1.setText("\u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0c8e\u0cb2\u0ccd\u0cb2\u0cbe \u0ca8\u0ccb\u0c9f\u0cc0\u0cab\u0cbf\u0c95\u0cc7\u0cb7\u0ca8\u0ccd \u0ca4\u0cc6\u0c97\u0cc6\u0ca6\u0cc1\u0cb9\u0cbe\u0c95\u0cb2\u0cc1 \u0c95\u0ccb\u0cb0\u0cc1\u0ca4\u0ccd\u0ca4\u0cc0\u0cb0\u0cbe?");
        }
        btnSet.setBackgroundColor(AppUtils.getThemeColor(this));
        btnok.setBackgroundColor(AppUtils.getThemeColor(this));


        // The confirm button hands the selection, type and dialog to the delete listener; the
        // other button only gets the dialog to dismiss.
        btnSet.setOnClickListener(new NotiMarkDeleteClickListener(this, vall, type, popup));
        btnok.setOnClickListener(new NotiMarkDismissClickListener(popup));

        popup.show();
    }

    /**
     * Renders notifications through the outer activity's inflater, longClickFlag, mCheckedState
     * and theme, so changes to those fields take effect on the next notifyDataSetChanged.
     */
    public class NotifyAdapter extends ArrayAdapter<HashMap<String, Object>> {

        /**
         * One holder field shared by every getView call and reassigned on each call, so it is
         * valid only within a single call.
         */
        public ViewHolder holder;
        public Noti_Mark notiMark = Noti_Mark.this;

        public NotifyAdapter(Context context, int resource, ArrayList<HashMap<String, Object>> objects) {
            super(context, resource, objects);
        }

        public class ViewHolder {
            public TextView title;
            public ImageView icon;
            public Button timeButton;
            public LinearLayout buttonLayout;
            public AppCompatCheckBox checkBox;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Views are inflated once and then recycled. The holder stored in the tag avoids
            // repeated findViewById lookups on reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.notify_item, null);
                holder = new ViewHolder();
                holder.title = convertView.findViewById(R.id.textView1);
                TextView timeText = (TextView) convertView.findViewById(R.id.time_txt);
                holder.icon = (ImageView) convertView.findViewById(R.id.cunt);
                holder.checkBox = (AppCompatCheckBox) convertView.findViewById(R.id.checkk);
                holder.timeButton = convertView.findViewById(R.id.time_iconn);
                holder.buttonLayout = convertView.findViewById(R.id.but_lay);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Recycled views keep their old visibility, so the checkbox is set explicitly both
            // ways on each call.
            if (!longClickFlag) {
                holder.checkBox.setVisibility(View.GONE);

            } else {
                holder.checkBox.setVisibility(View.VISIBLE);

            }

            int themeId = theme.getColor();
            IconFactory.Builder shapeBuilder = IconFactory.builder();
            // The icon shows the 1-based row number: position 0 draws "1" and position 4 draws
            // "5".
            IconFactory icon = shapeBuilder.build(TextUtil.createBuilderOf("").append(position + 1).toString(), themeId, 15);
            holder.icon.setImageDrawable(icon);
            // Restores this row's checked state, because a recycled checkbox would otherwise keep
            // the state of the row it last showed.
            holder.checkBox.setChecked(mCheckedState[position]);
            holder.title.setText(TextUtil.createBuilderOf("").append(notifications.get(position).get("title")).toString());

            holder.buttonLayout.setVisibility(View.GONE);
            holder.timeButton.setVisibility(View.GONE);
            // The click, check and long-click listeners each get this adapter and the row
            // position.
            holder.checkBox.setOnClickListener(new NotiMarkCheckClickListener(this, position));
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            convertView.setOnClickListener(new NotiItemClickListener2(this, position));

            convertView.setOnLongClickListener(new NotiMarkLongClickListener(this, position));
            return convertView;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code the search item uses to start Noti_Search1, so returning from it
        // reloads the list.
        if (requestCode == 100) {
            loadNotifications();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        // Keeps the menu so the item handlers and onKeyDown can change item visibility later.
        this.menu = menu1;
        getMenuInflater().inflate(R.menu.toolbar, menu1);

        MenuItem bkBn, searchBtn, mItem;

        bkBn = this.menu.findItem(R.id.action_backup);
        mItem = this.menu.findItem(R.id.action_save);
        searchBtn = this.menu.findItem(R.id.action_search);
        // Save, backup and search start hidden; the handlers below never make search visible
        // again.
        mItem.setVisible(false);
        bkBn.setVisible(false);
        searchBtn.setVisible(false);
        return super.onCreateOptionsMenu(menu1);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_search:
                startActivityForResult(new Intent(this, Noti_Search1.class), 100);
                return true;

            case R.id.action_refresh:
                // Only runs when the last load found rows, since notifications and the adapter are
                // built only for a non-empty table. It enters selection mode: it hides itself and
                // search, shows delete and select-all, and shows the Up button.
                if (list_flag == 0) {

                    item.setVisible(false);
                    MenuItem del = menu.findItem(R.id.action_delete);
                    MenuItem all = menu.findItem(R.id.action_all);
                    MenuItem no = menu.findItem(R.id.action_no);
                    MenuItem search = menu.findItem(R.id.action_search);
                    del.setVisible(true);
                    all.setVisible(true);
                    no.setVisible(false);
                    search.setVisible(false);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    queryString = "";
                    longClickFlag = true;
                    selectAllFlag = false;
                    sele_pos = 0;
                    // longClickFlag was just set true and selectAllFlag false, so each entry takes
                    // the value of selectAll. That is false after Up, Back or deselect-all.
                    if (longClickFlag) {
                        mCheckedState = new boolean[notifications.size()];
                        for (int i = 0; i < notifications.size(); i++) {
                            if (selectAllFlag) {
                                mCheckedState[i] = (sele_pos == i);
                            } else {
                                mCheckedState[i] = selectAll;
                            }
                        }
                    } else {
                        mCheckedState = new boolean[notifications.size()];
                    }
                    adapter.notifyDataSetChanged();


                }


                return true;
            case R.id.action_delete:
                // Nothing happens with an empty selection. Type 1 is sent when select-all built
                // the selection and 0 otherwise.
                if (!queryString.equals("")) {
                    if (selectAll) {
                        showConfirmDialog(queryString, 1);
                    } else {
                        showConfirmDialog(queryString, 0);
                    }
                }
                return true;

            case R.id.action_all:
                MenuItem del1 = menu.findItem(R.id.action_delete);
                MenuItem all1 = menu.findItem(R.id.action_refresh);
                MenuItem search1 = menu.findItem(R.id.action_search);
                MenuItem nou1 = menu.findItem(R.id.action_all);
                MenuItem no1 = menu.findItem(R.id.action_no);

                del1.setVisible(true);
                no1.setVisible(true);
                nou1.setVisible(false);
                all1.setVisible(false);
                search1.setVisible(false);
                queryString = "";
                // Appends one term per loaded row. For example, ids {7, 3} give " or id='7' or
                // id='3'", so every term, including the first, begins with " or ".
                for (int i = 0; i < id.length; i++) {
                    queryString = queryString + " or id='" + id[i] + "'";
                }

                longClickFlag = true;
                selectAll = true;
                selectAllFlag = false;
                // Marks every row checked, so all checkboxes show ticked on redraw.
                mCheckedState = new boolean[notifications.size()];
                for (int j = 0; j < notifications.size(); j++) {

                    mCheckedState[j] = true;
                }
                adapter.notifyDataSetChanged();
                return true;

            case R.id.action_no:
                MenuItem del = this.menu.findItem(R.id.action_delete);
                MenuItem all = this.menu.findItem(R.id.action_refresh);
                MenuItem search = this.menu.findItem(R.id.action_search);
                MenuItem no = this.menu.findItem(R.id.action_no);
                MenuItem nou = this.menu.findItem(R.id.action_all);

                del.setVisible(true);
                nou.setVisible(true);
                no.setVisible(false);
                search.setVisible(false);
                all.setVisible(false);
                // Clears the selection but stays in selection mode: it shows delete and select-all
                // and hides deselect, refresh and search.
                queryString = "";
                selectAll = false;
                longClickFlag = true;
                selectAllFlag = false;
                mCheckedState = new boolean[notifications.size()];
                for (int i = 0; i < notifications.size(); i++) {
                    mCheckedState[i] = false;
                }
                adapter.notifyDataSetChanged();
                return true;

            // Up leaves selection mode: it clears every selection field, hides the selection items
            // and shows the refresh item again.
            case android.R.id.home:
                MenuItem del2 = menu.findItem(R.id.action_delete);
                MenuItem all2 = menu.findItem(R.id.action_refresh);
                MenuItem search2 = menu.findItem(R.id.action_search);
                MenuItem nou2 = menu.findItem(R.id.action_all);
                MenuItem no2 = menu.findItem(R.id.action_no);

                del2.setVisible(false);
                no2.setVisible(false);
                nou2.setVisible(false);
                all2.setVisible(true);
                search2.setVisible(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                queryString = "";
                longClickFlag = false;
                selectAllFlag = false;
                sele_pos = 0;
                selectAll = false;
                // longClickFlag was just set false, so only the else branch runs, giving a fresh
                // all-false array.
                if (longClickFlag) {
                    mCheckedState = new boolean[notifications.size()];
                    for (int i = 0; i < notifications.size(); i++) {
                        if (selectAllFlag) {
                            mCheckedState[i] = (sele_pos == i);
                        } else {
                            mCheckedState[i] = selectAll;
                        }
                    }
                } else {
                    mCheckedState = new boolean[notifications.size()];
                }
                adapter.notifyDataSetChanged();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // In selection mode, Back does the same reset as the Up button instead of closing the
            // screen. Outside it, Back finishes the activity.
            if (longClickFlag) {

                MenuItem del2 = menu.findItem(R.id.action_delete);
                MenuItem all2 = menu.findItem(R.id.action_refresh);
                MenuItem search2 = menu.findItem(R.id.action_search);
                MenuItem nou2 = menu.findItem(R.id.action_all);
                MenuItem no2 = menu.findItem(R.id.action_no);

                del2.setVisible(false);
                no2.setVisible(false);
                nou2.setVisible(false);
                all2.setVisible(true);
                search2.setVisible(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                queryString = "";

                longClickFlag = false;
                selectAllFlag = false;
                sele_pos = 0;
                selectAll = false;
                // As with Up, longClickFlag is already false here, so mCheckedState becomes a
                // fresh all-false array.
                if (longClickFlag) {
                    mCheckedState = new boolean[notifications.size()];
                    for (int i = 0; i < notifications.size(); i++) {
                        if (selectAllFlag) {
                            mCheckedState[i] = (sele_pos == i);
                        } else {
                            mCheckedState[i] = selectAll;
                        }
                    }
                } else {
                    mCheckedState = new boolean[notifications.size()];
                }
                adapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();


            } else {
                finish();
            }


            // Returning true consumes the back key in both cases.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onResume() {
        super.onResume();


        // Only the row count is used: no rows hides the ad container, while rows show it only when
        // ads are not removed and the network is up.
        Cursor cur11 = db.rawQuery("select * from notify_saved order by id desc", null);

        if (cur11.getCount() == 0) {
            ad.setVisibility(View.GONE);
        } else {
            if (!prefs.getBooleanDefaultFalse(this, "add_remove")) {
                if (AppUtils.isNetworkAvailable(this)) {
                    ad.setVisibility(View.VISIBLE);
                    // Loads a shared ad through Main_open when none exists yet, then attaches it
                    // to this screen's ad layout. An existing ad is attached without reloading.
                    if (Main_open.adView == null) {
                        System.out.println("noti_adview : null noti_frag");
                        Main_open.loadAdView(this, "YOUR_PLACEMENT_ID");
                        Main_open.addAdToLayout(adsLayout);

                    } else {
                        Main_open.addAdToLayout(adsLayout);
                        System.out.println("noti_adview : value noti_frag");
                    }

                } else {
                    ad.setVisibility(View.GONE);

                }
            } else {
                ad.setVisibility(View.GONE);
            }
        }

        cur11.close();
    }

    @Override
    protected void onDestroy() {
        // Closes the database handle opened in onCreate.
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }


}
