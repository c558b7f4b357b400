/*
 * Searches the noti_cal table of the myDB database as the user types and lists the matching rows.
 * Each text change runs a LIKE query on the bm column and refills the static results list, which
 * SearchAdapter shows as numbered rows with the bm text and a background chosen by isclose.
 * tv_name1 keeps the last typed text, and onResume writes it back into the field. That set text
 * fires the watcher again, so the query reruns on each resume.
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

import app.listeners.IconFactory;
import app.listeners.ThemeMode;
import app.listeners.NotiSearchLongClickListener;
import app.listeners.NotiSearchItemClickListener;
import app.listeners.SearchCloseClickListener;

import Models.NotificationItem;

public class Noti_Search extends Activity {

    public String tv_name1 = "";

    public AppCompatButton search_btn;
    public AppCompatEditText clearable_edit;
    public LinearLayout adsLayout;
    public SQLiteDatabase db;
    public RelativeLayout ll;
    public String tableName = "noti_cal";
    /**
     * Static, so it is shared across instances of this activity. onCreate clears it before handing
     * it to a new adapter, which keeps a reference to this same list object.
     */
    public static List<NotificationItem> results = new ArrayList<>();

    public SearchAdapter adapter;
    public ListView listView;

    public ThemeMode theme = ThemeMode.DEFAULT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti_search);
        db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        clearable_edit = (AppCompatEditText) findViewById(R.id.clearable_edit);
        search_btn = findViewById(R.id.back_but);
        adsLayout = findViewById(R.id.ads_lay);
        ll = (RelativeLayout) findViewById(R.id.txtNoNotification);
        listView = (ListView) findViewById(R.id.list);

        results.clear();
        adapter = new SearchAdapter(this, results);
        listView.setAdapter(adapter);

        /*
         * search for word in database
         */
        clearable_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saved on every change so onResume can restore the text.
                tv_name1 = clearable_edit.getText().toString();
                // Queries only when the field holds at least one character as counted by
                // TextUtil.editTextLength.
                if (TextUtil.editTextLength(clearable_edit) >= 1) {
                    String tv_name = clearable_edit.getText().toString();
                    // Single quotes are doubled to keep the text inside the SQL string literal.
                    // For example, typing a'b gives like '%a''b%'.
                    Cursor cur1 = db.rawQuery("select * from " + tableName + " where bm like '%" + tv_name.replace("'", "''") + "%' ", null);
                    // No match hides the list and shows the empty-message layout. results itself
                    // is not cleared here.
                    if (cur1.getCount() == 0) {
                        listView.setVisibility(View.GONE);
                        ll.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.GONE);
                        results.clear();
                        // Rebuilds results from the cursor in query order. getColumnIndex needs
                        // every named column, including type, url and ntype, to exist in the
                        // table.
                        for (int i = 0; i < cur1.getCount(); i++) {
                            cur1.moveToPosition(i);

                            NotificationItem item = new NotificationItem();
                            item.id = cur1.getInt(cur1.getColumnIndex("id"));
                            item.title = cur1.getString(cur1.getColumnIndex("title"));
                            item.message = cur1.getString(cur1.getColumnIndex("message"));
                            cur1.getString(cur1.getColumnIndex("type"));
                            item.isclose = cur1.getInt(cur1.getColumnIndex("isclose"));
                            item.bm = cur1.getString(cur1.getColumnIndex("bm"));
                            cur1.getString(cur1.getColumnIndex("url"));
                            cur1.getString(cur1.getColumnIndex("ntype"));
                            results.add(item);
                        }

                        adapter.notifyDataSetChanged();
                    }
                    cur1.close();
                } else {
                    // An empty field hides the empty message and shows the list again, still
                    // holding the last results.
                    ll.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The button found as back_but gets a listener that receives this activity.
        search_btn.setOnClickListener(new SearchCloseClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        Main_open.addAdToLayout(adsLayout);
        // Putting back the saved text triggers onTextChanged, which reruns the search. The cursor
        // then moves to the end of the text.
        clearable_edit.setText(tv_name1);
        clearable_edit.setSelection(clearable_edit.getText().length());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (db != null) {
            db.close();
        }
        super.onDestroy();
    }

    /**
     * Reads rows from the list passed in, which is the shared static results, so
     * notifyDataSetChanged after a refill shows the new rows.
     */
    public class SearchAdapter extends BaseAdapter {
        public Activity context;
        public LayoutInflater inflater;
        public List<NotificationItem> items;
        public Noti_Search search = Noti_Search.this;

        public SearchAdapter(Activity context, List<NotificationItem> arrayList) {
            this.context = context;
            items = arrayList;

        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the row position, not the database id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Fetched lazily on the first getView call from the activity passed to the
            // constructor.
            if (inflater == null) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            // Only inflates when there is no view to recycle; the child views are found again on
            // every call.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.notify_item1, null);
            }
            TextView tv1 = (TextView) convertView.findViewById(R.id.textView1);

            ImageView icon = (ImageView) convertView.findViewById(R.id.cunt);
            int themeId = theme.getColor();
            IconFactory.Builder shapeBuilder = IconFactory.builder();
            // The icon shows the 1-based row number, so position 2 draws "3".
            icon.setImageDrawable(shapeBuilder.build(TextUtil.createBuilderOf("").append(position + 1).toString(), themeId, 15));
            final NotificationItem item = items.get(position);

            tv1.setText(TextUtil.createBuilderOf("").append(item.bm).toString());

            convertView.setOnClickListener(new NotiSearchItemClickListener(this, position));
            convertView.setOnLongClickListener(new NotiSearchLongClickListener(this, position));

            // The background is set on every call because recycled views keep their old colour.
            // isclose equal to 1 gives white and any other value gives a tinted colour.
            if (item.isclose == 1) {
                convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                convertView.setBackgroundColor(Color.parseColor("#B2DFDB"));
            }

            return convertView;
        }

    }

}
