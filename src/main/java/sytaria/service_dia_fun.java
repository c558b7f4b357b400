/*
 * Fills four fixed rows in onCreate, each with a one-based string id and a name from a constant
 * array, and hands that same list to ServiceAdapter. The adapter draws one TextView per row and
 * gives each a SelectItemClickListener that carries the row's position. The activity is passed to
 * the adapter both as the Context for inflation and as the outer reference, and the close button's
 * listener also receives the activity.
 */
package sytaria;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.PrefsHelper;
import app.profile.CloseClickListener;
import app.profile.SelectItemClickListener;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * Chooser of the directory's four kinds (rows {id, name}: the sytaria_type and fess_title that
 * Main_Indexing1's links set). A tap stores the row and opens sytaria_main; the close button
 * leaves.
 */
public class service_dia_fun extends AppCompatActivity {
    public PrefsHelper prefs = new PrefsHelper();
    /**
     * The adapter is given this same list, not a copy, so it draws exactly the rows filled in
     * onCreate; the list starts empty for each new activity.
     */
    public ArrayList<HashMap<String, String>> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting them after content
        // is set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.service_dia);
        String[] names = {"\u0c9c\u0ccd\u0caf\u0ccb\u0ca4\u0cbf\u0cb7\u0cbf\u0c97\u0cb3\u0cc1", "\u0caa\u0cc1\u0cb0\u0ccb\u0cb9\u0cbf\u0ca4\u0cb0\u0cc1",
                "\u0cb5\u0cbe\u0cb8\u0ccd\u0ca4\u0cc1\u0ca4\u0c9c\u0ccd\u0c9e\u0cb0", "\u0cb8\u0c82\u0c96\u0ccd\u0caf\u0cbe\u0cb6\u0cbe\u0cb8\u0ccd\u0ca4\u0ccd\u0cb0\u0c9c\u0ccd\u0c9e\u0cb0"};
        for (int i = 0; i < names.length; i++) {
            HashMap<String, String> row = new HashMap<>();
            // Ids are one-based strings: index 0 becomes "1" and index 3 becomes "4".
            row.put("id", "" + (i + 1));
            row.put("name", names[i]);
            items.add(row);
        }
        ((ListView) findViewById(R.id.service_list)).setAdapter(new ServiceAdapter(this, this, items));
        findViewById(R.id.close_btn).setOnClickListener(new CloseClickListener(this));
    }

    /** One row per kind; a tap is SelectItemClickListener. */
    public static class ServiceAdapter extends BaseAdapter {
        public final Context context;
        public final service_dia_fun outer;
        public final ArrayList<HashMap<String, String>> items;

        public ServiceAdapter(Context context, service_dia_fun outer, ArrayList<HashMap<String, String>> items) {
            this.context = context;
            this.outer = outer;
            this.items = items;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled view when the list offers one; the root of the inflated layout
            // must be a TextView, or the cast fails.
            TextView row = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.list_footer_lay, parent, false));
            row.setText(items.get(position).get("name"));
            // A new listener is set on every bind, so a recycled view carries the position it now
            // shows rather than the one it was first built for.
            row.setOnClickListener(new SelectItemClickListener(this, position));
            return row;
        }
    }
}
