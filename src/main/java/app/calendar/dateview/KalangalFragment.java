/*
 * Shows the four daily time periods stored in the kalangal table (ragu, gulika, yamakandam, ardha)
 * for one weekday and year. The weekday comes from the "title" argument and the year from the
 * "fess_year" preference. The columns of the matching row fill the four value views, while the
 * divider views and both label columns are tinted with the theme color. The helpers are created
 * again each time the view is built.
 */
package app.calendar.dateview;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.PrefsHelper;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class KalangalFragment extends Fragment {

    public CalendarDatabaseHelper dbHelper;
    public PrefsHelper settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lay_kalangal, container, false);

        // Both helpers are rebuilt on every view creation and kept in public fields; dbHelper is
        // constructed with the hosting activity.
        settings = new PrefsHelper();
        dbHelper = new CalendarDatabaseHelper(getActivity());

        Bundle args = getArguments();
        String title = args.getString("title");
        // If this comes back null, String.valueOf in the query turns it into the text "null"
        // rather than failing.
        String year = settings.getString2(getActivity(), "fess_year");

        TextView tragu_txt = view.findViewById(R.id.ragu_txt);
        TextView tkuliaki_txt = view.findViewById(R.id.kuliaki_txt);
        TextView temakandam_txt = view.findViewById(R.id.emakandam_txt);
        TextView tsoolam_txt1 = view.findViewById(R.id.soolam_txt1);

        TextView tragu_txt1 = view.findViewById(R.id.ragu_txt1);
        TextView tkuliaki_txt1 = view.findViewById(R.id.kuliaki_txt1);
        TextView temakandam_txt1 = view.findViewById(R.id.emakandam_txt1);
        TextView tsoolam_txt = view.findViewById(R.id.soolam_txt);

        View v1 = view.findViewById(R.id.view1);
        View v2 = view.findViewById(R.id.view2);
        View v5 = view.findViewById(R.id.view5);
        View v7 = view.findViewById(R.id.view7);
        View v8 = view.findViewById(R.id.view8);
        View v9 = view.findViewById(R.id.view9);
        View v10 = view.findViewById(R.id.view10);
        View v11 = view.findViewById(R.id.view11);
        View v12 = view.findViewById(R.id.view12);
        View v13 = view.findViewById(R.id.view13);
        // Dividers and both text columns all take the theme color, which is looked up again for
        // each view.
        v1.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        v2.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        v5.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        v7.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        v8.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        v9.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        v10.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        v11.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        v12.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        v13.setBackgroundColor(AppUtils.getThemeColor(getActivity()));


        tragu_txt1.setTextColor(AppUtils.getThemeColor(getActivity()));
        tkuliaki_txt1.setTextColor(AppUtils.getThemeColor(getActivity()));
        temakandam_txt1.setTextColor(AppUtils.getThemeColor(getActivity()));
        tsoolam_txt1.setTextColor(AppUtils.getThemeColor(getActivity()));


        tragu_txt.setTextColor(AppUtils.getThemeColor(getActivity()));
        tkuliaki_txt.setTextColor(AppUtils.getThemeColor(getActivity()));
        temakandam_txt.setTextColor(AppUtils.getThemeColor(getActivity()));
        tsoolam_txt.setTextColor(AppUtils.getThemeColor(getActivity()));

        // Single quotes are doubled so the values stay inside the SQL literals
        Cursor c = dbHelper.query("select ragu,gulika,yamakandam,ardha from kalangal where " +
                "weekday = '" + String.valueOf(title).replace("'", "''") + "' and year = '"
                + String.valueOf(year).replace("'", "''") + "'");
        // Only the first matching row is read, with columns in select order: 0 ragu to ragu_txt1,
        // 1 gulika to kuliaki_txt1, 2 yamakandam to emakandam_txt1, 3 ardha to soolam_txt1. With
        // no match the value views keep their layout text.
        if (c.getCount() != 0) {
            c.moveToFirst();
            tragu_txt1.setText(c.getString(0));
            tkuliaki_txt1.setText(c.getString(1));
            temakandam_txt1.setText(c.getString(2));
            tsoolam_txt1.setText(c.getString(3));
        }
        // Closed on both paths, so the cursor is released whether or not a row was found.
        c.close();
        return view;
    }
}
