/*
 * Lists, month by month, the days flagged in main_table for the "fess_year" year. The "fess_title"
 * preference chooses between marriage_date and holiday_flag equal to '1'. Each month in
 * AppUtils.months that has matching rows gets a header and one child row per day. The first title
 * shows only day and weekday, while the second also appends the holidays column.
 */
package app.calendar.dateview;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.PrefsHelper;
import app.text.util.TextUtil;

public class MarriageHolidayFragment extends Fragment {

    /**
     * Created in onCreateView from the current activity, and queried once per month.
     */
    public CalendarDatabaseHelper database;

    /**
     * Supplies the year, the title that chooses the flag column, and the colour "color_codee".
     */
    public PrefsHelper prefs;

    public MarriageHolidayFragment() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.list_layy3, viewGroup, false);
        this.prefs = new PrefsHelper();
        this.database = new CalendarDatabaseHelper(getActivity());
        String string = this.prefs.getString2(getActivity(), "fess_year");
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.listt);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.txtx_layy);
        ScrollView scrollView = (ScrollView) inflate.findViewById(R.id.scroll);
        TextView textView = (TextView) inflate.findViewById(R.id.empty_txt);
        // Months follow AppUtils.months; each one issues its own query and closes its cursor
        // before the next.
        for (int i = 0; i < AppUtils.months.length; i++) {
            Cursor query;
            // The first title string selects rows flagged in marriage_date, the second rows
            // flagged in holiday_flag; the flag is compared as the text '1'.
            if (this.prefs.getString2(getActivity(), "fess_title").equals("\u0cae\u0cc1\u0cb9\u0cc2\u0cb0\u0ccd\u0ca4")) {
                query = this.database.query("SELECT *  FROM main_table  WHERE marriage_date = '1' AND month= '" + AppUtils.months[i] + "' AND year= '" + string + "'");

            } else if (this.prefs.getString2(getActivity(), "fess_title").equals("\u0cb8\u0cb0\u0ccd\u0c95\u0cbe\u0cb0\u0cbf \u0cb0\u0c9c\u0cbe \u0ca6\u0cbf\u0ca8\u0c97\u0cb3\u0cc1")) {
                query = this.database.query("SELECT *  FROM main_table  WHERE holiday_flag = '1' AND month= '" + AppUtils.months[i] + "' AND year= '" + string + "'");
            } else {
                query = null;
            }
            // Empty months are skipped entirely, header included.
            if (query.getCount() != 0) {
                View inflate2 = ((LayoutInflater) getActivity().getSystemService("layout_inflater")).inflate(R.layout.head_lay, null);
                TextView textView2 = (TextView) inflate2.findViewById(R.id.head_txt);
                textView2.setText(AppUtils.months[i]);
                // color_codee is parsed with Color.parseColor and tints both the headers and the
                // divider lines, so it must be a valid colour string.
                textView2.setBackgroundColor(Color.parseColor(this.prefs.getString2(getActivity(), "color_codee")));
                LinearLayout linearLayout3 = (LinearLayout) inflate2.findViewById(R.id.child_lay);
                String str = "";
                for (int i2 = 0; i2 < query.getCount(); i2++) {
                    query.moveToPosition(i2);
                    // For the first title, appendTwoCursorColumns joins day and weekday with a
                    // space. For the second, the text is "day weekday   holidays", for example "3
                    // Tue   X". Otherwise the previous str is kept.
                    str = this.prefs.getString2(getActivity(), "fess_title").equals("\u0cae\u0cc1\u0cb9\u0cc2\u0cb0\u0ccd\u0ca4") ? TextUtil.appendTwoCursorColumns(query, "day", new StringBuilder(), " ", "weekday") : this.prefs.getString2(getActivity(), "fess_title").equals("\u0cb8\u0cb0\u0ccd\u0c95\u0cbe\u0cb0\u0cbf \u0cb0\u0c9c\u0cbe \u0ca6\u0cbf\u0ca8\u0c97\u0cb3\u0cc1") ? query.getString(query.getColumnIndex("day")) + " " + query.getString(query.getColumnIndex("weekday")) + "   " + query.getString(query.getColumnIndex("holidays")) : str;
                    View inflate3 = ((LayoutInflater) getActivity().getSystemService("layout_inflater")).inflate(R.layout.child_lay, null);
                    TextView textView3 = (TextView) inflate3.findViewById(R.id.chid_txt);
                    View findViewById = inflate3.findViewById(R.id.line);
                    // Writes the row text with an empty prefix into chid_txt.
                    TextUtil.setTextConcat("", str, textView3);
                    findViewById.setBackgroundColor(Color.parseColor(this.prefs.getString2(getActivity(), "color_codee")));
                    linearLayout3.addView(inflate3);
                }
                // Added after its rows, so each header section is attached complete.
                linearLayout.addView(inflate2);
            }
            query.close();
        }
        // Both views are hidden even when no month produced rows, which leaves the list empty.
        linearLayout2.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        return inflate;
    }
}
