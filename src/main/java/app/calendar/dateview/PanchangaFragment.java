/*
 * Shows a two-column time table for one weekday and year as a list. onCreateView takes the weekday
 * from the "title" argument and the year from the "fess_year" preference. It self-joins
 * gowri_panchangam when the "fess_title" preference equals "ಗೌರಿ ಪಂಚಾಂಗ", and ora_table otherwise.
 * Each joined row pairs two entries that share a time and becomes a PanchangaRow, and
 * PanchangaAdapter inflates one themed row view per item.
 */
package app.calendar.dateview;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import Models.PanchangaRow;
import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.PrefsHelper;

public class PanchangaFragment extends Fragment {
    /**
     * Footer text view; both query branches set it to GONE, so this code never shows it.
     */
    public TextView bottomText;
    public PrefsHelper prefs;
    public CalendarDatabaseHelper calendarDb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_layy, container, false);
        prefs = new PrefsHelper();
        calendarDb = new CalendarDatabaseHelper(getActivity());

        Bundle arguments = getArguments();
        // The fragment must be created with an arguments bundle; a null bundle throws here.
        String title = arguments.getString("title");
        String year = prefs.getString2(getActivity(), "fess_year");
        ListView lv = view.findViewById(R.id.listt);
        bottomText = view.findViewById(R.id.bottom_txtx);
        List<PanchangaRow> list_panchanga = new ArrayList<PanchangaRow>();

        Cursor cursor;
        // The same preference is tested again for each row below. The gowri branch selects
        // parikaram columns and the ora branch yokam columns, so each mapping must match its
        // query, or getColumnIndex returns -1 and getString fails.
        if (prefs.getString2(getActivity(), "fess_title").equals("ಗೌರಿ ಪಂಚಾಂಗ")) {
            // Self-join on time: p takes the rows whose neram is 'ಹಗಲು' and p1 the 'ರಾತ್ರಿ' rows
            // of the same weekday and year. A time with two p rows and one p1 row yields two
            // result rows, and a time present on only one side yields none.
            cursor = calendarDb.query("SELECT p.time , p.neram,p.parikaram,p1.neram as neram1 ,p1.parikaram as parikaram1 FROM gowri_panchangam p, gowri_panchangam p1 WHERE p.time = p1.time AND p.weekday='" + title + "'  AND p.year= '" + year + "' AND p1.weekday='" + title + "'  AND p1.year= '" + year + "' AND  p.neram = 'ಹಗಲು' AND p1.neram = 'ರಾತ್ರಿ'");
            bottomText.setVisibility(View.GONE);
        } else {
            // Same pairing over ora_table, with the 'ಬೆಳಗ್ಗೆ' rows in p and yokam as the value
            // column.
            cursor = calendarDb.query("SELECT p.time , p.neram,p.yokam,p1.neram as neram1 ,p1.yokam as yokam1 FROM ora_table p, ora_table p1 WHERE p.time = p1.time AND p.weekday='" + title + "'  AND p.year= '" + year + "' AND p1.weekday='" + title + "'  AND p1.year= '" + year + "' AND  p.neram = 'ಬೆಳಗ್ಗೆ' AND p1.neram = 'ರಾತ್ರಿ'");
            bottomText.setVisibility(View.GONE);
        }

        // An empty result leaves the list empty, so the ListView shows no rows; the cursor is
        // still closed below.
        if (cursor.getCount() != 0) {
            System.out.println("" + cursor.getCount());
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                if (prefs.getString2(getActivity(), "fess_title").equals("ಗೌರಿ ಪಂಚಾಂಗ")) {
                    // Argument order is time, p-side neram, p1-side neram1, then the two values;
                    // getView reads them back as time, day1, day2, value1, value2.
                    list_panchanga.add(new PanchangaRow(cursor.getString(cursor.getColumnIndex("time")), cursor.getString(cursor.getColumnIndex("neram")), cursor.getString(cursor.getColumnIndex("neram1")), cursor.getString(cursor.getColumnIndex("parikaram")), cursor.getString(cursor.getColumnIndex("parikaram1"))));
                } else {
                    list_panchanga.add(new PanchangaRow(cursor.getString(cursor.getColumnIndex("time")), cursor.getString(cursor.getColumnIndex("neram")), cursor.getString(cursor.getColumnIndex("neram1")), cursor.getString(cursor.getColumnIndex("yokam")), cursor.getString(cursor.getColumnIndex("yokam1"))));
                }
            }
        }
        // All rows are already copied into PanchangaRow objects, so the adapter never reads the
        // cursor.
        cursor.close();
        final PanchangaAdapter adapter = new PanchangaAdapter(getActivity(), list_panchanga);
        lv.setAdapter(adapter);
        return view;
    }


    public class PanchangaAdapter extends BaseAdapter {
        public final Activity activity;
        public final List<PanchangaRow> list;

        public PanchangaAdapter(Activity activity, List<PanchangaRow> list) {
            this.activity = activity;
            this.list = list;
        }

        public int getCount() {
            return list.size();
        }

        /**
         * Returns the position itself, not the PanchangaRow; code that needs the row must index
         * list.
         */
        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a new row on every call and ignores the recycled view. With a null root, the
         * attach flag has no effect and the row is returned unattached.
         */
        public View getView(int i, View view, ViewGroup viewGroup) {

            LayoutInflater li = activity.getLayoutInflater();
            View view1 = li.inflate(R.layout.list_panchangam, null, true);
            View line1 = (View) view1.findViewById(R.id.view1);
            View line2 = (View) view1.findViewById(R.id.view2);
            View line3 = (View) view1.findViewById(R.id.view3);
            View line4 = (View) view1.findViewById(R.id.view4);
            View line5 = (View) view1.findViewById(R.id.view5);
            View line6 = (View) view1.findViewById(R.id.view6);
            TextView txt_time = (TextView) view1.findViewById(R.id.txt_time);
            TextView txt_day1 = (TextView) view1.findViewById(R.id.txt_day1);
            TextView txt_day2 = (TextView) view1.findViewById(R.id.txt_day2);
            TextView txt_val1 = (TextView) view1.findViewById(R.id.txt_val1);
            TextView txt_val2 = (TextView) view1.findViewById(R.id.txt_val2);
            PanchangaRow panchanga = list.get(i);
            txt_time.setText(panchanga.time);
            txt_day1.setText(panchanga.day1);
            txt_day2.setText(panchanga.day2);
            txt_val1.setText(panchanga.value1);
            txt_val2.setText(panchanga.value2);
            // All six divider lines and all five text views take the same AppUtils theme colour.
            line1.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
            line2.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
            line3.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
            line4.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
            line5.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
            line6.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
            txt_time.setTextColor(AppUtils.getThemeColor(getActivity()));
            txt_day1.setTextColor(AppUtils.getThemeColor(getActivity()));
            txt_day2.setTextColor(AppUtils.getThemeColor(getActivity()));
            txt_val1.setTextColor(AppUtils.getThemeColor(getActivity()));
            txt_val2.setTextColor(AppUtils.getThemeColor(getActivity()));
            return view1;
        }
    }


}
