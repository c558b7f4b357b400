/*
 * Lists, for one month and year, the days of each of eight fixed observance names. onCreateView
 * takes the month from the "title" argument and the year from the "fess_year" preference, then
 * queries main_table and tests each row's viratha_days text against the eight names. A matching
 * row adds its day and weekday columns to that name's accumulator. Each accumulator ends in its
 * own text view, and the divider lines and hidden heading are coloured from the "color_codee"
 * preference.
 */
package app.calendar.dateview;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

import app.listeners.CalendarDatabaseHelper;
import app.listeners.PrefsHelper;
import app.text.util.TextUtil;

public class VirathaFragment2 extends Fragment {
    public PrefsHelper prefs;
    public CalendarDatabaseHelper calendarDb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viratha_lay1, container, false);
        prefs = new PrefsHelper();
        calendarDb = new CalendarDatabaseHelper(getActivity());
        // A missing "title" key yields null, which string concatenation turns into the text null
        // inside the query.
        Bundle arguments = getArguments();
        String title = arguments.getString("title");
        String year = prefs.getString2(getActivity(), "fess_year");

        TextView txt_chart = view.findViewById(R.id.head_txt);
        TextView txt1 = view.findViewById(R.id.txt1);
        TextView txt2 = view.findViewById(R.id.txt2);
        // Variable names and layout ids differ: txt3 to txt8 are bound to txt5, txt9, txt7, txt02,
        // txt01 and txt00, and the setText calls below go by the variable names.
        TextView txt3 = view.findViewById(R.id.txt5);
        TextView txt4 = view.findViewById(R.id.txt9);
        // The heading is hidden but still coloured below.
        txt_chart.setVisibility(View.GONE);
        TextView txt5 = view.findViewById(R.id.txt7);
        TextView txt6 = view.findViewById(R.id.txt02);
        TextView txt7 = view.findViewById(R.id.txt01);
        TextView txt8 = view.findViewById(R.id.txt00);
        View viewSubmission = (View) view.findViewById(R.id.line1);
        View view2 = (View) view.findViewById(R.id.line2);
        View view5 = (View) view.findViewById(R.id.line5);
        View view8 = (View) view.findViewById(R.id.line8);
        View view9 = (View) view.findViewById(R.id.line9);
        View view10 = (View) view.findViewById(R.id.line10);
        View view11 = (View) view.findViewById(R.id.line11);
        View view12 = (View) view.findViewById(R.id.line12);
        // Color.parseColor throws IllegalArgumentException if the stored "color_codee" value is
        // not a parseable colour such as "#RRGGBB"; the preference is read again for each of the
        // nine views.
        txt_chart.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        viewSubmission.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        view2.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        view5.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        view8.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        view9.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        view10.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        view11.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        view12.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));

        // Every row of the month is fetched; matching on viratha_days happens in Java, not in SQL.
        Cursor cursor = calendarDb.query("select  * from main_table  where  month= '" + title + "' AND year= '" + year + "' ");
        // With no rows, none of the setText calls run and the text views keep whatever text the
        // layout gives them.
        if (cursor.getCount() != 0) {
            String String_sunday_absent_li = "";
            String String_monday_absent_li = "";
            String String_tuesday_absent_li = "";
            String String_wednesday_absent_li = "";
            String String_thursday_absent_li = "";
            String String_Friday_absent_li = "";
            String String_saturday_absent_li = "";
            String String_sunday_absent = "";
            // A row can match several names and then adds to several lists. Each test is a
            // substring check, so a name found inside a longer viratha_days entry also matches.
            for (int ii = 0; ii < cursor.getCount(); ii++) {
                cursor.moveToPosition(ii);

                // Only this first test calls contains directly on the cursor value, which throws
                // NullPointerException for a NULL viratha_days; the other seven go through
                // TextUtil.cursorColumnContains.
                if (cursor.getString(cursor.getColumnIndex("viratha_days")).contains("ಅಮಾವಾಸ್ಯೆ")) {
                    // The empty check picks the builder: the first match starts from a new
                    // StringBuilder, and later ones from buildPair of the text so far and ", ".
                    // Entries therefore follow cursor row order with a comma separator. The
                    // accumulator names do not follow weekdays; each holds one observance.
                    if (String_sunday_absent_li.equals("")) {
                        String_sunday_absent_li = TextUtil.appendTwoCursorColumns(cursor, "day", new StringBuilder(), " ", "weekday");
                    } else {

                        String_sunday_absent_li = TextUtil.appendTwoCursorColumns(cursor, "day", TextUtil.buildPair(String_sunday_absent_li, ", "), " ", "weekday");
                    }
                }
                if (TextUtil.cursorColumnContains(cursor, "viratha_days", "ಹುಣ್ಣಿಮೆ")) {
                    if (String_monday_absent_li.equals("")) {
                        String_monday_absent_li = TextUtil.appendTwoCursorColumns(cursor, "day", new StringBuilder(), " ", "weekday");
                    } else {

                        String_monday_absent_li = TextUtil.appendTwoCursorColumns(cursor, "day", TextUtil.buildPair(String_monday_absent_li, ", "), " ", "weekday");
                    }
                }
                if (TextUtil.cursorColumnContains(cursor, "viratha_days", "ಏಕಾದಶಿ")) {
                    if (String_tuesday_absent_li.equals("")) {
                        String_tuesday_absent_li = TextUtil.appendTwoCursorColumns(cursor, "day", new StringBuilder(), " ", "weekday");
                    } else {

                        String_tuesday_absent_li = TextUtil.appendTwoCursorColumns(cursor, "day", TextUtil.buildPair(String_tuesday_absent_li, ", "), " ", "weekday");
                    }
                }
                if (TextUtil.cursorColumnContains(cursor, "viratha_days", "ಪ್ರದೋಷ")) {
                    if (String_wednesday_absent_li.equals("")) {
                        String_wednesday_absent_li = TextUtil.appendTwoCursorColumns(cursor, "day", new StringBuilder(), " ", "weekday");
                    } else {

                        String_wednesday_absent_li = TextUtil.appendTwoCursorColumns(cursor, "day", TextUtil.buildPair(String_wednesday_absent_li, ", "), " ", "weekday");
                    }
                }
                if (TextUtil.cursorColumnContains(cursor, "viratha_days", "ಷಷ್ಠಿ")) {
                    if (String_thursday_absent_li.equals("")) {
                        String_thursday_absent_li = TextUtil.appendTwoCursorColumns(cursor, "day", new StringBuilder(), " ", "weekday");
                    } else {

                        String_thursday_absent_li = TextUtil.appendTwoCursorColumns(cursor, "day", TextUtil.buildPair(String_thursday_absent_li, ", "), " ", "weekday");
                    }
                }
                if (TextUtil.cursorColumnContains(cursor, "viratha_days", "ಚೌತಿ")) {
                    if (String_Friday_absent_li.equals("")) {
                        String_Friday_absent_li = TextUtil.appendTwoCursorColumns(cursor, "day", new StringBuilder(), " ", "weekday");
                    } else {

                        String_Friday_absent_li = TextUtil.appendTwoCursorColumns(cursor, "day", TextUtil.buildPair(String_Friday_absent_li, ", "), " ", "weekday");
                    }
                }
                if (TextUtil.cursorColumnContains(cursor, "viratha_days", "ಶಿವರಾತ್ರಿ")) {
                    if (String_saturday_absent_li.equals("")) {
                        String_saturday_absent_li = TextUtil.appendTwoCursorColumns(cursor, "day", new StringBuilder(), " ", "weekday");
                    } else {

                        String_saturday_absent_li = TextUtil.appendTwoCursorColumns(cursor, "day", TextUtil.buildPair(String_saturday_absent_li, ", "), " ", "weekday");
                    }
                }
                // The eighth name is a two-word phrase; its list goes to txt8, which is bound to
                // R.id.txt00.
                if (TextUtil.cursorColumnContains(cursor, "viratha_days", "ಸಂಕಷ್ಟ ಚತುರ್ಥಿ")) {
                    if (String_sunday_absent.equals("")) {
                        String_sunday_absent = TextUtil.appendTwoCursorColumns(cursor, "day", new StringBuilder(), " ", "weekday");
                    } else {

                        String_sunday_absent = TextUtil.appendTwoCursorColumns(cursor, "day", TextUtil.buildPair(String_sunday_absent, ", "), " ", "weekday");
                    }
                }
            }
            // The text views are filled only after the loop; a name with no matching row sets its
            // view to the empty string.
            txt1.setText(String_sunday_absent_li);
            txt2.setText(String_monday_absent_li);
            txt3.setText(String_tuesday_absent_li);
            txt4.setText(String_wednesday_absent_li);
            txt5.setText(String_thursday_absent_li);
            txt6.setText(String_Friday_absent_li);
            txt7.setText(String_saturday_absent_li);
            txt8.setText(String_sunday_absent);
        }
        // Closed on both paths, after every value has been copied into a string.
        cursor.close();
        return view;
    }
}
