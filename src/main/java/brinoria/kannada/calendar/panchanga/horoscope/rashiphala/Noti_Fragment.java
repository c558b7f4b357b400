/*
 * Shows the stored notifications from the noti_cal table of a local SQLite database as a numbered
 * list, and lets the user pick rows to delete or save. loadNotifications reads every row, newest
 * first, into notifyList and the parallel ids and closeStates arrays. NotiAdapter then draws each
 * row, using checkedStates for its checkbox. The options menu and back key switch a selection mode
 * on and off, rebuilding checkedStates and the selectionQuery string that the confirmation dialog
 * hands to NotiDeleteClickListener. onCreate must open the databases and find the views before
 * loadNotifications runs, and onDestroy closes both databases.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.CheckBoxClickListener;
import app.listeners.DismissNotiDialogListener;
import app.listeners.ExitDialogClickListener;
import app.listeners.IconFactory;
import app.listeners.NotiDeleteClickListener;
import app.listeners.NotiDismissListener;
import app.listeners.NotiItemClickListener;
import app.listeners.NotiLongClickListener;
import app.listeners.PrefsHelper;
import app.listeners.ThemeMode;
import app.text.util.TextUtil;

public class Noti_Fragment extends AppCompatActivity {
    // variable declarations
    public SQLiteDatabase db;
    public ListView listView;
    public RelativeLayout emptyLayout, adLayout;
    /**
     * One map per row, in the cursor's newest-first order; getView reads keys such as bm, msgTime
     * and msgdate back. Every value is stored as a String built with "" +, so a null column
     * becomes the text null.
     */
    public ArrayList<HashMap<String, Object>> notifyList;
    /**
     * Per-row isclose values, indexed like notifyList; getView paints a row white when its value
     * is 1 and tinted otherwise.
     */
    public int[] closeStates;
    public NotiAdapter adapter;
    /**
     * Row ids indexed like notifyList; action_all walks this array to build a clause for every
     * row.
     */
    public int[] ids;
    /**
     * Stays null until onCreateOptionsMenu runs; the back-key and menu handlers look items up in
     * it.
     */
    public Menu menu = null;
    /**
     * selectionQuery holds clauses of the form " or id='N'", each with a leading " or "; delete
     * and save do nothing while it is empty.
     */
    public String tableName = "noti_cal", selectionQuery = "";
    /**
     * selectMode shows the checkboxes. checkAllValue is the fill value for checkedStates and picks
     * the all-notifications wording in the dialog. When selectAll is true, only the row at
     * selectedPosition is checked.
     */
    public Boolean selectMode = false, selectAll = false, checkAllValue = false;
    /**
     * emptyFlag is 1 after a load finds no rows, and then the refresh and save menu items do
     * nothing.
     */
    public int selectedPosition = 0, emptyFlag = 0;
    /**
     * Must have the same length as notifyList, since getView indexes it by position; every handler
     * replaces it with a new array of that size.
     */
    public boolean[] checkedStates;
    public LayoutInflater inflater;
    public LinearLayout adsLayout;
    /**
     * Second database, holding notify_saved; it is opened in onCreate and closed in onDestroy,
     * like db.
     */
    public SQLiteDatabase db1;
    public static final int NONE = 0;
    public ThemeMode themeMode = ThemeMode.DEFAULT;
    public PrefsHelper prefsHelper;


    // Method to show the confirmation dialog for deleting (action 0) or saving (action 1)
    public void showDeleteDialog(final String deleteOptions, final int showToast, final int action) {
        // Full-screen translucent dialog. btnYes gets the confirm listener carrying the query and
        // both flags, and btnOk only dismisses the dialog.
        final Dialog dialog = new Dialog((Noti_Fragment.this), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.nodate_dia);

        Button btnYes = (Button) TextUtil.setDialogLayoutAndFind(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, R.id.btnSet);
        Button btnOk = (Button) dialog.findViewById(R.id.btnok);
        TextView headTxt = (AppCompatTextView) dialog.findViewById(R.id.head_txt);
        TextView messageTxt = (AppCompatTextView) dialog.findViewById(R.id.editText1);

        // Setting dialog text
        btnYes.setText("ಹೌದು");
        btnOk.setText("ಅಲ್ಲ");
        headTxt.setVisibility(View.GONE);

        // The message depends on both flags. showToast 1 asks about every notification (remove for
        // action 0, save for action 1), while showToast 0 uses the same selected-page text for
        // either action.
        if (action == 0) {
            if (showToast == 0) {
                messageTxt.setText("ಆಯ್ಕೆಮಾಡಿದ ಪುಟವನ್ನು ತೊಲಗಿಸುವುದು");
            } else {
                messageTxt.setText("ನಿಮ್ಮ ಎಲ್ಲಾ ನೋಟೀಫಿಕೇಷನ್ ತೆಗೆದುಹಾಕಲು ಕೋರುತ್ತೀರಾ?");
            }
        } else {
            if (showToast == 0) {
                messageTxt.setText("ಆಯ್ಕೆಮಾಡಿದ ಪುಟವನ್ನು ತೊಲಗಿಸುವುದು");
            } else {
                messageTxt.setText("ನಿಮ್ಮ ಎಲ್ಲಾ ನೋಟೀಫಿಕೇಷನ್ ಸೇವ್ ಮಾಡಲು ಬಯಸುತ್ತೀರಾ?");
            }
        }

        btnYes.setBackgroundColor(AppUtils.getThemeColor(this));
        btnOk.setBackgroundColor(AppUtils.getThemeColor(this));

        // Nothing is deleted or saved in this method; that work is left to
        // NotiDeleteClickListener, which gets deleteOptions unchanged and runs only when the user
        // confirms.
        btnYes.setOnClickListener(new NotiDeleteClickListener(Noti_Fragment.this, deleteOptions, action, showToast, dialog));
        btnOk.setOnClickListener(new DismissNotiDialogListener(dialog));

        dialog.show();
    }

    // Method to show an informational dialog
    public void showInfoDialog() {
        // Non-cancelable, so it closes only through its two buttons: btnSend goes to
        // ExitDialogClickListener and btncancel to NotiDismissListener.
        final Dialog dialog = new Dialog(Noti_Fragment.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.info_dia);
        dialog.setCancelable(false);
        CardView cancelCard = (CardView) dialog.findViewById(R.id.cancel_card);
        Button btnSend = (AppCompatButton) dialog.findViewById(R.id.btnSend);
        Button btncancel = (AppCompatButton) dialog.findViewById(R.id.btncancel);
        TextView textt = (AppCompatTextView) dialog.findViewById(R.id.textt);

        // The cancel card is made visible so both choices show; both cards and the header text
        // take the current theme color.
        cancelCard.setVisibility(View.VISIBLE);
        CardView okCard = (CardView) dialog.findViewById(R.id.ok_card);
        TextView textView1 = (AppCompatTextView) dialog.findViewById(R.id.textView1);

        cancelCard.setCardBackgroundColor(AppUtils.getThemeColor(this));
        okCard.setCardBackgroundColor(AppUtils.getThemeColor(this));
        textView1.setBackgroundColor(AppUtils.getThemeColor(this));

        btnSend.setText("ನಿಷ್ಕ್ರಮಣೆ");
        btncancel.setText("ಮುಂದುವರೆಯುವುದು");
        textt.setText("ಈ ಸಮಾಚಾರವನ್ನು ಸೇವ್ ಮಾಡಲಾಗಿದೆ. ಸೇವ್ ಮಾಡಿದ ಸಮಾಚಾರವನ್ನು ಪುನಃ ನೋಡಲು ಹೋಮ್ ಪೇಜ್\u200dನಲ್ಲಿ ಸೇವ್ ನೋಟೀಫಿಕೇಷನ್ ಬಟನ್ ಕ್ಲಿಕ್ ಮಾಡಿ. ರಿಮೈಂಡರ್ ಇಲ್ಲ ಬಟನ್ ಕ್ಲಿಕ್ ಮಾಡಿ. ರಿಮೈಂಡರ್ ರೆಕಾರ್ಡ್ ಮಾಡಿ.");

        btnSend.setOnClickListener(new ExitDialogClickListener(Noti_Fragment.this, dialog));
        btncancel.setOnClickListener(new NotiDismissListener(dialog));

        dialog.show();
    }


    // Method to load notifications from the database and update the UI
    public void loadNotifications() {
        // Rows come newest first (highest id), so list position 0 is the latest notification, and
        // its icon shows the number 1.
        Cursor cursor = db.rawQuery("select * from " + tableName + " order by id desc", null);
        // With no rows, the list and ad area are hidden and emptyFlag is set; this branch does not
        // rebuild notifyList, ids or the adapter.
        if (cursor.getCount() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
            emptyFlag = 1;
        } else {
            // The ad area is changed only when a network is available; otherwise it keeps its
            // current visibility. With a network, it shows unless the add_remove preference is
            // true.
            if (AppUtils.isNetworkAvailable(this)) {
                // Check if "add_remove" preference is set to false
                if (!(prefsHelper.getBooleanDefaultFalse(Noti_Fragment.this, "add_remove"))) {
                    adLayout.setVisibility(View.VISIBLE);
                } else {
                    adLayout.setVisibility(View.GONE);
                }
            }

            emptyFlag = 0;
            emptyLayout.setVisibility(View.GONE);
            notifyList = new ArrayList<>();
            // ids and closeStates are sized to the row count, so index i matches notifyList
            // position i.
            ids = new int[cursor.getCount()];
            closeStates = new int[cursor.getCount()];

            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                ids[i] = cursor.getInt(cursor.getColumnIndex("id"));
                closeStates[i] = cursor.getInt(cursor.getColumnIndex("isclose"));

                HashMap<String, Object> hashMap = new HashMap<>();
                // idd and isclose repeat the array values in text form, and ismarkk starts at "0"
                // for every row.
                hashMap.put("idd", "" + cursor.getInt(cursor.getColumnIndex("id")));
                hashMap.put("title", "" + cursor.getString(cursor.getColumnIndex("title")));
                hashMap.put("isclose", "" + cursor.getInt(cursor.getColumnIndex("isclose")));
                // The stored 24-hour time, e.g. 14:05, is reformatted to 12-hour form such as
                // 02:05 PM; the AM/PM text follows the device locale.
                String alertTime = TextUtil.appendCursorColumn(cursor, "time", new StringBuilder("")).toString();
                String displayTime = "";

                try {
                    SimpleDateFormat in = new SimpleDateFormat("HH:mm");
                    SimpleDateFormat out = new SimpleDateFormat("hh:mm a");
                    Date date = in.parse(alertTime);
                    System.out.println(date);
                    System.out.println(out.format(date));
                    displayTime = out.format(date);
                } catch (final ParseException e) {
                    e.printStackTrace();
                }

                hashMap.put("msgTime", "" + displayTime);
                hashMap.put("msgdate", "" + cursor.getString(cursor.getColumnIndex("date")));
                hashMap.put("message", "" + cursor.getString(cursor.getColumnIndex("message")));
                hashMap.put("bm", "" + cursor.getString(cursor.getColumnIndex("bm")));
                hashMap.put("msgType", "" + cursor.getString(cursor.getColumnIndex("type")));
                hashMap.put("ntype", "" + cursor.getString(cursor.getColumnIndex("ntype")));
                hashMap.put("urll", "" + cursor.getString(cursor.getColumnIndex("url")));
                hashMap.put("ismarkk", "0");

                notifyList.add(hashMap);
            }

            // A fresh all-false selection array, sized to the new list, is made before the adapter
            // that reads it is created.
            checkedStates = new boolean[notifyList.size()];
            adapter = new NotiAdapter(Noti_Fragment.this, R.layout.notify_item, notifyList);
            listView.setAdapter(adapter);
        }
        cursor.close();
    }

    // Overridden onCreate method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noti_view);
        // Kept for getView, which inflates the notify_item rows with it.
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefsHelper = new PrefsHelper();
        new CalendarDatabaseHelper(this);
        // Both databases are opened before the tables are created and before loadNotifications
        // queries db.
        db = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        db1 = openOrCreateDatabase("myDB1", MODE_PRIVATE, null);
        // noti_cal is created if absent, so the first query does not hit a missing table. The time
        // column is later parsed as HH:mm, and isclose is compared to 1.
        String createQuery = TextUtil.createBuilderOf("CREATE TABLE IF NOT EXISTS ").append(tableName)
                .append(" (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);").toString();
        db.execSQL(createQuery);
        db.execSQL("CREATE TABLE IF NOT EXISTS notify_mark (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer);");
        // The save action copies rows into notify_saved, so it is made here too.
        db1.execSQL("CREATE TABLE IF NOT EXISTS notify_saved (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer,title VARCHAR,message VARCHAR);");
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setTitle("ಪ್ರಕಟಣೆ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("ಪ್ರಕಟಣೆ");
        // The toolbar takes the same theme color as the dialogs' buttons.
        toolbar.setBackgroundColor(AppUtils.getThemeColor(Noti_Fragment.this));
        emptyLayout = (RelativeLayout) findViewById(R.id.txtNoNotification);
        adsLayout = (LinearLayout) findViewById(R.id.ads_lay);
        listView = (ListView) findViewById(R.id.listView1);
        adLayout = (RelativeLayout) findViewById(R.id.adLayoutMain);
        // Runs only after the four views are found, since loadNotifications changes their
        // visibility.
        loadNotifications();
    }

    // Overridden onCreateOptionsMenu method
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Saved so the key and item handlers can show or hide menu items later.
        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Search starts hidden; every handler in this class that touches it keeps it hidden.
        item.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    // Overridden onKeyDown method
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press first leaves selection mode if it is on; only a back press outside that
        // mode closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectMode) {
                // Restores the normal menu: only refresh is visible, delete and both select items
                // are hidden, and the up arrow is removed.
                MenuItem mdelmenuitem = menu.findItem(R.id.action_delete);
                MenuItem mrefreshmenuitem = menu.findItem(R.id.action_refresh);
                MenuItem mserch = menu.findItem(R.id.action_search);
                MenuItem mAll = menu.findItem(R.id.action_all);
                MenuItem mNO = menu.findItem(R.id.action_no);
                mdelmenuitem.setVisible(false);
                mAll.setVisible(false);
                mNO.setVisible(false);
                mrefreshmenuitem.setVisible(true);
                mserch.setVisible(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                // Clearing the flags and the query means a later delete or save press does nothing
                // until rows are chosen again.
                selectionQuery = "";
                selectMode = false;
                selectAll = false;
                selectedPosition = 0;
                checkAllValue = false;

                // With selectMode now false, the else branch runs and every row gets an unchecked
                // box.
                if (selectMode) {
                    checkedStates = new boolean[notifyList.size()];
                    for (int i = 0; i < notifyList.size(); i++) {
                        if (selectAll) {
                            checkedStates[i] = (selectedPosition == i);
                        } else {
                            checkedStates[i] = checkAllValue;
                        }
                    }
                } else {
                    checkedStates = new boolean[notifyList.size()];
                }
                adapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            } else {
                // Outside selection mode, back ends the activity.
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // Overridden onOptionsItemSelected method
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow, shown only in selection mode, undoes that mode the same way the back
            // key does, but it does not finish the activity.
            case android.R.id.home:
                MenuItem mdelmenuitem = menu.findItem(R.id.action_delete);
                MenuItem mrefreshmenuitem = menu.findItem(R.id.action_refresh);
                MenuItem mserch = menu.findItem(R.id.action_search);
                MenuItem mAll = menu.findItem(R.id.action_all);
                MenuItem mNO = menu.findItem(R.id.action_no);
                mdelmenuitem.setVisible(false);
                mAll.setVisible(false);
                mNO.setVisible(false);
                mrefreshmenuitem.setVisible(true);
                mserch.setVisible(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                selectionQuery = "";
                selectMode = false;
                selectAll = false;
                selectedPosition = 0;
                checkAllValue = false;

                if (selectMode) {
                    checkedStates = new boolean[notifyList.size()];
                    for (int i = 0; i < notifyList.size(); i++) {
                        if (selectAll) {
                            checkedStates[i] = (selectedPosition == i);
                        } else {
                            checkedStates[i] = checkAllValue;
                        }
                    }
                } else {
                    checkedStates = new boolean[notifyList.size()];
                }
                adapter.notifyDataSetChanged();
                return true;
            case R.id.action_search:
                startActivity(new Intent(Noti_Fragment.this, Noti_Search.class));
                return true;
            case R.id.action_refresh:
                // The refresh item enters selection mode, but only when the last load found rows.
                // It hides itself and shows delete and select-all.
                if (emptyFlag == 0) {
                    item.setVisible(false);
                    MenuItem mdelmenuitem1 = menu.findItem(R.id.action_delete);
                    MenuItem mAll1 = menu.findItem(R.id.action_all);
                    MenuItem mNO1 = menu.findItem(R.id.action_no);
                    MenuItem mserch1 = menu.findItem(R.id.action_search);
                    mdelmenuitem1.setVisible(true);
                    mAll1.setVisible(true);
                    mNO1.setVisible(false);
                    mserch1.setVisible(false);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    // checkAllValue is not reset here, so the boxes take whatever it holds; the
                    // back key and the up arrow both leave it false.
                    selectionQuery = "";
                    selectMode = true;
                    selectAll = false;
                    selectedPosition = 0;

                    // selectAll was just set false, so every box takes checkAllValue.
                    if (selectMode) {
                        checkedStates = new boolean[notifyList.size()];
                        for (int i = 0; i < notifyList.size(); i++) {
                            if (selectAll) {
                                checkedStates[i] = (selectedPosition == i);
                            } else {
                                checkedStates[i] = checkAllValue;
                            }
                        }
                    } else {
                        checkedStates = new boolean[notifyList.size()];
                    }
                    adapter.notifyDataSetChanged();
                }
                return true;
            case R.id.action_all:
                MenuItem mdelmenuitemAll = menu.findItem(R.id.action_delete);
                MenuItem mrefreshmenuitemAll = menu.findItem(R.id.action_refresh);
                MenuItem mservhAll = menu.findItem(R.id.action_search);
                MenuItem mAllAll = menu.findItem(R.id.action_all);
                MenuItem mNOAll = menu.findItem(R.id.action_no);
                mdelmenuitemAll.setVisible(true);
                mNOAll.setVisible(true);
                mAllAll.setVisible(false);
                mrefreshmenuitemAll.setVisible(false);
                mservhAll.setVisible(false);
                selectionQuery = "";

                // Builds a clause for every row; e.g. ids {7, 4} give " or id='7' or id='4'". With
                // any rows present, the query is non-empty, so delete and save will proceed.
                for (int i = 0; i < ids.length; i++) {
                    selectionQuery += " or id='" + ids[i] + "'";
                }

                selectMode = true;
                checkAllValue = true;
                selectAll = false;

                // All boxes are checked, and checkAllValue true makes delete and save ask about
                // all notifications.
                checkedStates = new boolean[notifyList.size()];
                for (int i = 0; i < notifyList.size(); i++) {
                    checkedStates[i] = true;
                }
                adapter.notifyDataSetChanged();
                return true;
            // Select-none clears the query and every box, and swaps the none item back to all;
            // delete stays visible but does nothing while the query is empty.
            case R.id.action_no:
                MenuItem mdelmenuitemNO = menu.findItem(R.id.action_delete);
                MenuItem mrefreshmenuitemNO = menu.findItem(R.id.action_refresh);
                MenuItem mservhNO = menu.findItem(R.id.action_search);
                MenuItem mNONO = menu.findItem(R.id.action_no);
                MenuItem mAllNO = menu.findItem(R.id.action_all);
                mdelmenuitemNO.setVisible(true);
                mAllNO.setVisible(true);
                mNONO.setVisible(false);
                mservhNO.setVisible(false);
                mrefreshmenuitemNO.setVisible(false);
                selectionQuery = "";
                checkAllValue = false;
                selectMode = true;
                selectAll = checkAllValue;
                checkedStates = new boolean[notifyList.size()];

                for (int i = 0; i < notifyList.size(); i++) {
                    checkedStates[i] = false;
                }
                adapter.notifyDataSetChanged();
                return true;
            // Save reuses the selection flow: the first press enters selection mode, and a later
            // press with a non-empty query opens the confirmation dialog with action 1.
            case R.id.action_save:
                if (emptyFlag == 0) {
                    MenuItem mdelmenuitemAllNO = menu.findItem(R.id.action_delete);
                    MenuItem mAllAllNO = menu.findItem(R.id.action_all);
                    MenuItem mNOAllNO = menu.findItem(R.id.action_no);
                    MenuItem mservhAllNO = menu.findItem(R.id.action_search);
                    MenuItem mrefreshmenuitemAllNO = menu.findItem(R.id.action_refresh);

                    // A visible refresh item means selection mode is off, since every path into
                    // that mode hides it.
                    if (mrefreshmenuitemAllNO.isVisible()) {
                        mdelmenuitemAllNO.setVisible(true);
                        mAllAllNO.setVisible(true);
                        mNOAllNO.setVisible(false);
                        mservhAllNO.setVisible(false);
                        mrefreshmenuitemAllNO.setVisible(false);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        getSupportActionBar().setDisplayShowHomeEnabled(true);
                        selectionQuery = "";
                        selectMode = true;
                        selectAll = false;
                        selectedPosition = 0;
                        if (selectMode) {
                            checkedStates = new boolean[notifyList.size()];
                            for (int i = 0; i < notifyList.size(); i++) {
                                if (selectAll) {
                                    checkedStates[i] = (selectedPosition == i);
                                } else {
                                    checkedStates[i] = checkAllValue;
                                }
                            }
                        } else {
                            checkedStates = new boolean[notifyList.size()];
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no clause added, nothing happens; showToast is 1 when checkAllValue
                        // is true (after select-all) and 0 otherwise.
                        if (!selectionQuery.equals("")) {
                            if (checkAllValue) {
                                showDeleteDialog(selectionQuery, 1, 1);
                            } else {
                                showDeleteDialog(selectionQuery, 0, 1);
                            }
                        }
                    }
                }
                return true;
            case R.id.action_delete:
                // Delete acts only with a non-empty query; the dialog gets action 0 and the same
                // query string.
                if (!selectionQuery.equals("")) {
                    if (checkAllValue) {
                        // All items are selected
                        showDeleteDialog(selectionQuery, 1, 0);
                    } else {
                        // Only some items are selected
                        showDeleteDialog(selectionQuery, 0, 0);
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Overridden onResume method
    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the table only to count rows; an empty table hides the ad area.
        Cursor cursor = db.rawQuery("select * from " + tableName + " order by id desc", null);
        if (cursor.getCount() == 0) {
            adLayout.setVisibility(View.GONE);
        } else {
            // Check if "add_remove" preference is set to false
            if (!(prefsHelper.getBooleanDefaultFalse(Noti_Fragment.this, "add_remove"))) {
                if (AppUtils.isNetworkAvailable(this)) {
                    adLayout.setVisibility(View.VISIBLE);
                    // Check if ad view is already created
                    if (Main_open.adView == null) {
                        // If not created, initialize ad view and add it to layout
                        System.out.println("noti_adview : null noti_frag");
                        Main_open.loadAdView(Noti_Fragment.this, "YOUR_AD_PLACEMENT_ID");
                        Main_open.addAdToLayout(adsLayout);
                    } else {
                        // If already created, simply add it to layout
                        Main_open.addAdToLayout(adsLayout);
                        System.out.println("noti_adview : value noti_frag");
                    }
                } else {
                    adLayout.setVisibility(View.GONE);
                }
            } else {
                adLayout.setVisibility(View.GONE);
            }
        }
        cursor.close();
    }

    // Overridden onDestroy method
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both databases are closed here, so nothing may query db or db1 after the activity is
        // destroyed.
        db.close();
        db1.close();
    }

    // Inner class for the Notification Adapter
    public class NotiAdapter extends ArrayAdapter<HashMap<String, Object>> {
        public ViewHolder holder;
        public Noti_Fragment fragment = Noti_Fragment.this;

        public NotiAdapter(Context context, int textViewResourceId,
                           ArrayList<HashMap<String, Object>> notiList) {
            super(context, textViewResourceId, notiList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows carry their ViewHolder in the tag, so the findViewById lookups run
            // only when a row is first inflated.
            View rowView = convertView;
            if (rowView == null) {
                rowView = inflater.inflate(R.layout.notify_item, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) rowView.findViewById(R.id.textView1);
                holder.timeView = (TextView) rowView.findViewById(R.id.time_txt);
                holder.dateView = (TextView) rowView.findViewById(R.id.date_txt);
                holder.iconView = (ImageView) rowView.findViewById(R.id.cunt);
                holder.checkBox = (AppCompatCheckBox) rowView.findViewById(R.id.checkk);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }

            // Visibility is set on every bind, so recycled rows follow the current mode;
            // checkboxes appear only in selection mode.
            if (!selectMode) {
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
            }

            // The icon shows the 1-based position, e.g. position 0 shows 1, drawn in the theme
            // mode's color.
            IconFactory.Builder provider = IconFactory.builder();
            int color = themeMode.getColor();
            String text = TextUtil.createBuilderOf("")
                    .append(position + 1)
                    .toString();

            IconFactory drawable = provider.build(text, color, 15);
            holder.iconView.setImageDrawable(drawable);
            // The checked state is set from checkedStates on every bind, because a recycled row
            // may still show another row's state.
            holder.checkBox.setChecked(checkedStates[position]);
            // The title line shows the bm value, not the title or message column.
            holder.titleView.setText("" + notifyList.get(position).get("bm"));
            holder.timeView.setText("" + notifyList.get(position).get("msgTime"));
            holder.dateView.setText("" + notifyList.get(position).get("msgdate"));

            // New listeners are made on each bind with the current position, so a recycled row
            // reports the row it now shows.
            holder.checkBox.setOnClickListener(new CheckBoxClickListener(this, position));

            // Only an isclose value of exactly 1 gets the white background; every other value,
            // including 0, gets the tinted color.
            if (closeStates[position] == 1) {
                // closed notification
                rowView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                // notification not yet closed
                rowView.setBackgroundColor(Color.parseColor("#B2DFDB"));
            }

            // Tap and long press both go to listeners that are given this adapter and the row's
            // position.
            rowView.setOnClickListener(new NotiItemClickListener(this, position));
            rowView.setOnLongClickListener(new NotiLongClickListener(this, position));

            return rowView;
        }

        /**
         * Holds one row's views so that a recycled row can be updated without new lookups.
         */
        public class ViewHolder {
            public TextView titleView, timeView, dateView;
            public ImageView iconView;
            public AppCompatCheckBox checkBox;
        }
    }
}
