/*
 * Shows two lists of days for one month, taking the month from the "title" argument and the year
 * from the "fess_year" preference. Every main_table row for that month and year is scanned, and
 * its viratha_days text is tested for two fixed substrings. Matches are collected as "day weekday"
 * strings into ashtamiDays and navamiDays and shown in txt1 and txt2. The header is hidden, while
 * the divider lines take the theme colour.
 */
package app.calendar.dateview;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.PrefsHelper;
import app.text.util.TextUtil;

public class VirathaFragment extends Fragment {

    public CalendarDatabaseHelper database;

    public PrefsHelper prefs;

    public VirathaFragment() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String ashtamiDays = "";
        View inflate = layoutInflater.inflate(R.layout.other_viratha_lay1, viewGroup, false);
        this.prefs = new PrefsHelper();
        this.database = new CalendarDatabaseHelper(getActivity());
        // getArguments must have been set with a "title" string; it is compared as text to the
        // month column.
        String month = getArguments().getString("title");
        String year = this.prefs.getString2(getActivity(), "fess_year");
        TextView textView = (TextView) inflate.findViewById(R.id.head_txt);
        TextView textView2 = (TextView) inflate.findViewById(R.id.txt1);
        TextView textView3 = (TextView) inflate.findViewById(R.id.txt2);
        TextView textView4 = (TextView) inflate.findViewById(R.id.txt4);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.lay4);

        View findViewById = inflate.findViewById(R.id.line1);
        View findViewById2 = inflate.findViewById(R.id.line2);
        View findViewById3 = inflate.findViewById(R.id.line4);
        // The header is hidden here but is still tinted below.
        textView.setVisibility(View.GONE);
        textView.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        findViewById.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        findViewById2.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        findViewById3.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        Cursor query = this.database.query("SELECT * FROM main_table  WHERE month= '" + month + "' AND year= '" + year + "'");
        // With no rows, txt1 and txt2 keep their layout text and lay4 stays visible.
        if (query.getCount() != 0) {
            int i = 0;
            String navamiDays = "";
            while (i < query.getCount()) {
                query.moveToPosition(i);
                // The two tests below are independent, so one row can land in both lists.
                String virathaDays = query.getString(query.getColumnIndex("viratha_days"));
                if (virathaDays.contains("\u0c85\u0cb7\u0ccd\u0c9f\u0cae\u0cbf")) {
                    // The first match starts a fresh builder. Later matches pass the previous text
                    // and ", " through buildPair, so entries accumulate in row order.
                    if (ashtamiDays.equals("")) {
                        ashtamiDays = TextUtil.appendTwoCursorColumns(query, "day", new StringBuilder(), " ", "weekday");
                    } else {
                        ashtamiDays = TextUtil.appendTwoCursorColumns(query, "day", TextUtil.buildPair(ashtamiDays, ", "), " ", "weekday");
                    }
                }
                // Builds navamiDays the same way, with its own first-match check.
                if (virathaDays.contains("\u0ca8\u0cb5\u0cae\u0cbf")) {
                    if (navamiDays.equals("")) {
                        navamiDays = TextUtil.appendTwoCursorColumns(query, "day", new StringBuilder(), " ", "weekday");
                    } else {
                        navamiDays = TextUtil.appendTwoCursorColumns(query, "day", TextUtil.buildPair(navamiDays, ", "), " ", "weekday");
                    }
                }
                i++;
            }
            // lay4 is hidden only when the month has rows.
            linearLayout.setVisibility(View.GONE);
            textView2.setText(ashtamiDays);
            textView3.setText(navamiDays);
        }
        // Closed whether or not any rows were found.
        query.close();
        return inflate;
    }
}
