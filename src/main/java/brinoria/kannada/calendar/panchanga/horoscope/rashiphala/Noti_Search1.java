/*
 * Searches saved notifications by title as the user types and lists the matches. Each text change
 * runs a LIKE query against the notify_saved table of the "myDB1" database, rebuilds the static
 * notifications list from the rows, and tells NotificationAdapter to redraw. The adapter reads
 * that same list by reference, so the activity and adapter share one list. A search with no rows
 * hides the list and shows the empty view instead. The typed text is kept in searchText so
 * onResume can put it back, which fires the watcher again and reruns the query against the current
 * table.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

import app.text.util.TextUtil;

import Models.NotificationItem;

import app.listeners.DeleteLongClickListener;
import app.listeners.FinishClickListener;
import app.listeners.IconFactory;
import app.listeners.OpenDetailClickListener;
import app.listeners.ThemeMode;

public class Noti_Search1 extends Activity  {
    public AppCompatEditText searchEdit;
    public LinearLayout adsLayout;
    public AppCompatButton backButton;
    public SQLiteDatabase mainDatabase, secondaryDatabase;
    /**
     * Static, so every instance of this activity shares one list; the adapter stores a reference
     * to it, not a copy.
     */
    public static List<NotificationItem> notifications = new ArrayList<>();
    public ListView listView;
    public NotificationAdapter adapter;
    public RelativeLayout emptyView;
    /**
     * Last text seen by the watcher; it starts empty, so the first onResume sets an empty string
     * and no query runs.
     */
    public String searchText = "";
    public ThemeMode themeHelper = ThemeMode.DEFAULT;
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti_search);
        mainDatabase = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        secondaryDatabase = openOrCreateDatabase("myDB1", Context.MODE_PRIVATE, null);
        searchEdit = findViewById(R.id.clearable_edit);
        backButton = findViewById(R.id.back_but);
        adsLayout = findViewById(R.id.ads_lay);
        emptyView = findViewById(R.id.txtNoNotification);
        listView = findViewById(R.id.list);

        // Cleared before the adapter is attached so items left from an earlier instance of this
        // activity don't show.
        notifications.clear();
        adapter = new NotificationAdapter(Noti_Search1.this, notifications);
        listView.setAdapter(adapter);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recorded on every change, including deleting back to empty, so onResume always
                // restores what was last typed.
                searchText = searchEdit.getText().toString();
                if (TextUtil.editTextLength(searchEdit) >= 1) {
                    String searchQuery = searchEdit.getText().toString();
                    // Single quotes are doubled so text like "it's" stays inside one SQL string
                    // literal. The % on both sides matches the text anywhere in the title, so
                    // "fest" finds "Harvest festival".
                    Cursor c = secondaryDatabase.rawQuery("select * from notify_saved where title like '%"+searchQuery.replace("'","''")+"%' ", null);
                    // When nothing matches, the list is hidden rather than emptied, so its old
                    // items stay in memory until the next match.
                    if (c.getCount()!=0) {
                        listView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        notifications.clear();
                        // Each row becomes one item: title is copied into both title and
                        // displayTitle, and every result gets status 0.
                        for (int i = 0; i < c.getCount(); i++) {
                            c.moveToPosition(i);
                            NotificationItem notificationItem = new NotificationItem();
                            notificationItem.id = c.getInt(c.getColumnIndex("id"));
                            notificationItem.title = c.getString(c.getColumnIndex("title"));
                            notificationItem.message = c.getString(c.getColumnIndex("message"));
                            notificationItem.status = 0;
                            notificationItem.displayTitle = c.getString(c.getColumnIndex("title"));
                            notifications.add(notificationItem);
                        }
                        // Required because the adapter reads the same list; without it the
                        // ListView keeps drawing the rows it had before.
                        adapter.notifyDataSetChanged();
                    } else {
                        listView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    c.close();
                } else {
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        backButton.setOnClickListener(new FinishClickListener(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        Main_open.loadAds(adsLayout);
        // Setting the text fires onTextChanged, so results are recomputed on each return. Moving
        // the cursor to the end keeps further typing appended.
        searchEdit.setText(searchText);
        searchEdit.setSelection(searchEdit.getText().length());


    }

    @Override
    public void onDestroy() {
        mainDatabase.close();
        secondaryDatabase.close();
        super.onDestroy();
    }

    /**
     * Reads the list it was given and never changes it, so whoever changes the list must call
     * notifyDataSetChanged.
     */
    public class NotificationAdapter extends BaseAdapter {
        public Activity activity;
        public LayoutInflater inflater;
        public List<NotificationItem> items;

        public NotificationAdapter(Activity activity, List<NotificationItem> notificationItems) {
            this.activity = activity;
            this.items = notificationItems;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int location) {
            return items.get(location);
        }

        @Override
        public long getItemId(int position) {
            // The position is returned as the id; item.id is not used here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Fetched once on first use and reused for every later row.
            if (inflater == null) {
                inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }

            // A recycled row is reused as is; the text, badge, listeners and background below are
            // set again on every call so nothing carries over from the row's previous position.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.notify_item1, null);
            }

            TextView noti_txt = (TextView) convertView.findViewById(R.id.textView1);
            ImageView countIcon = (ImageView) convertView.findViewById(R.id.cunt);
            int v = themeHelper.getColor();
            // The badge shows the 1-based row number in the theme color, so position 0 draws "1"
            // and position 4 draws "5".
            countIcon.setImageDrawable(IconFactory.builder().build(TextUtil.createBuilderOf("").append(position + 1).toString(), v, 15));

            NotificationItem item = items.get(position);
            noti_txt.setText(TextUtil.createBuilderOf("").append(item.displayTitle).toString());
            // Both listeners are built with this adapter and the row's position at bind time.
            convertView.setOnClickListener(new OpenDetailClickListener(this, position));
            convertView.setOnLongClickListener(new DeleteLongClickListener(this, position));
            // Set to white on every bind so a recycled row always gets the same background.
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            return convertView;

        }
    }

}
