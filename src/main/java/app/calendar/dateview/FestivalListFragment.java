/*
 * Builds a month-by-month list of festival days for the year stored under "fess_year". The
 * "fess_title" preference picks one of three festival columns of main_table. For each month in
 * AppUtils.months, the fragment queries the rows whose chosen column is not "-". It then adds a
 * header view followed by one child row per match. Months without matches add nothing to the list.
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

public class FestivalListFragment extends Fragment {

    /**
     * Created anew on each onCreateView from the current activity, and used for the per-month
     * queries.
     */
    public CalendarDatabaseHelper database;

    /**
     * Supplies the selected year, the title that picks the festival column, and the theme colour
     * "color_codee".
     */
    public PrefsHelper prefs;

    public FestivalListFragment() {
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
        // Compared as text against the year column, so it must match the stored format exactly.
        String string = this.prefs.getString2(getActivity(), "fess_year");
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.listt);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.txtx_layy);
        ScrollView scrollView = (ScrollView) inflate.findViewById(R.id.scroll);
        TextView textView = (TextView) inflate.findViewById(R.id.empty_txt);
        // One query per month, in the order of AppUtils.months, so the sections follow that
        // array's order.
        for (int i = 0; i < AppUtils.months.length; i++) {
            Cursor query;
            // The title is read again on each branch; the first matching string selects
            // hindu_festivals, the second muslim_festivals and the third christian_Festivals.
            if (this.prefs.getString2(getActivity(), "fess_title").equals("\u0cb9\u0cbf\u0c82\u0ca6\u0cc2 \u0cb9\u0cac\u0ccd\u0cac\u0c97\u0cb3\u0cc1")) {
                // Rows holding "-" in the chosen column are excluded; month and year are matched
                // as quoted strings built by concatenation.
                query = this.database.query("SELECT *  FROM main_table  WHERE not hindu_festivals = '-' AND month= '" + AppUtils.months[i] + "' AND year= '" + string + "'");

            } else if (this.prefs.getString2(getActivity(), "fess_title").equals("\u0cae\u0cc1\u0cb8\u0ccd\u0cb2\u0cbf\u0c82 \u0cb9\u0cac\u0ccd\u0cac\u0c97\u0cb3\u0cc1")) {
                query = this.database.query("SELECT *  FROM main_table  WHERE not muslim_festivals = '-' AND month= '" + AppUtils.months[i] + "' AND year= '" + string + "'");
            } else if (this.prefs.getString2(getActivity(), "fess_title").equals("\u0c95\u0ccd\u0cb0\u0cbf\u0cb6\u0ccd\u0c9a\u0cbf\u0caf\u0ca8\u0ccd \u0cb9\u0cac\u0ccd\u0cac\u0c97\u0cb3\u0cc1")) {
                query = this.database.query("SELECT *  FROM main_table  WHERE not christian_Festivals = '-' AND month= '" + AppUtils.months[i] + "' AND year= '" + string + "'");

            } else {
                query = null;
            }
            // A month with no rows gets no header, so only months that have entries appear.
            if (query.getCount() != 0) {
                // head_lay supplies the month header and a child_lay container that collects that
                // month's rows.
                View inflate2 = ((LayoutInflater) getActivity().getSystemService("layout_inflater")).inflate(R.layout.head_lay, null);
                TextView textView2 = (TextView) inflate2.findViewById(R.id.head_txt);
                textView2.setText(AppUtils.months[i]);
                // color_codee must be text that Color.parseColor accepts, such as "#RRGGBB";
                // otherwise parseColor throws IllegalArgumentException.
                textView2.setBackgroundColor(Color.parseColor(this.prefs.getString2(getActivity(), "color_codee")));
                LinearLayout linearLayout3 = (LinearLayout) inflate2.findViewById(R.id.child_lay);
                String str = "";
                // Each row becomes "day weekday   festival": day 14, weekday Mon and festival X
                // give "14 Mon   X", with three spaces before the festival text.
                for (int i2 = 0; i2 < query.getCount(); i2++) {
                    query.moveToPosition(i2);
                    // The same title test is repeated for each row so the text column matches the
                    // one queried; if no title matches, str keeps its previous value.
                    if (this.prefs.getString2(getActivity(), "fess_title").equals("\u0cb9\u0cbf\u0c82\u0ca6\u0cc2 \u0cb9\u0cac\u0ccd\u0cac\u0c97\u0cb3\u0cc1")) {
                        str = query.getString(query.getColumnIndex("day")) + " " + query.getString(query.getColumnIndex("weekday")) + "   " + query.getString(query.getColumnIndex("hindu_festivals"));
                    } else if (this.prefs.getString2(getActivity(), "fess_title").equals("\u0cae\u0cc1\u0cb8\u0ccd\u0cb2\u0cbf\u0c82 \u0cb9\u0cac\u0ccd\u0cac\u0c97\u0cb3\u0cc1")) {
                        str = query.getString(query.getColumnIndex("day")) + " " + query.getString(query.getColumnIndex("weekday")) + "   " + query.getString(query.getColumnIndex("muslim_festivals"));
                    } else if (this.prefs.getString2(getActivity(), "fess_title").equals("\u0c95\u0ccd\u0cb0\u0cbf\u0cb6\u0ccd\u0c9a\u0cbf\u0caf\u0ca8\u0ccd \u0cb9\u0cac\u0ccd\u0cac\u0c97\u0cb3\u0cc1")) {
                        str = query.getString(query.getColumnIndex("day")) + " " + query.getString(query.getColumnIndex("weekday")) + "   " + query.getString(query.getColumnIndex("christian_Festivals"));
                    }
                    // Each child view carries the row text and a divider line tinted with the same
                    // colour as the header.
                    View inflate3 = ((LayoutInflater) getActivity().getSystemService("layout_inflater")).inflate(R.layout.child_lay, null);
                    TextView textView3 = (TextView) inflate3.findViewById(R.id.chid_txt);
                    View findViewById = inflate3.findViewById(R.id.line);
                    // setTextConcat is given an empty prefix and the built row text for chid_txt.
                    TextUtil.setTextConcat("", str, textView3);
                    findViewById.setBackgroundColor(Color.parseColor(this.prefs.getString2(getActivity(), "color_codee")));
                    linearLayout3.addView(inflate3);
                }
                // The header is added to the outer list only after all of its rows are filled in.
                linearLayout.addView(inflate2);
            }
            // Closed at the end of each month, so only one cursor is open at a time.
            query.close();
        }
        // The empty-text view stays hidden even if no month matched.
        linearLayout2.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        return inflate;
    }
}
