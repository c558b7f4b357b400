/*
 * Shows one month of a calendar: a grid of day cells built from the main_table rows for a month
 * and year, with summary sections below it for fasting days, marriage dates and four kinds of
 * festivals. onCreateView binds the views, opens the local notes database, reads the month and
 * year from the "title" argument and posts DelayedLoadRunnable. onResume repaints everything in
 * the stored theme colour and rebuilds the summary sections each time the fragment comes back.
 * loadMonthGrid turns the month's rows into parallel string arrays, fills them out with blank
 * cells and hands them to MonthGridAdapter. onResult moves the ad view held in
 * Temp_month_1.adLayout into this fragment's ad area, and monthName, year and the theme colour
 * preference are state that every query and section depends on.
 */
package app.calendar.dateview;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Calendar;
import java.util.Objects;

import adapter.MonthGridAdapter;
import adapter.WeekdayAdapter;
import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.PrefsHelper;
import app.listeners.ResultCallback;
import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.ExpandableHeightGridView;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_month_1;

/**
 * Implements ResultCallback so that code holding this fragment can call onResult when the shared
 * ad view is to be shown here.
 */
public class MonthFragment extends Fragment implements ResultCallback {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Seven labels for the header grid, passed to WeekdayAdapter on every onResume; the leading
     * blank cells that loadMonthGrid adds are counted against this column order.
     */
    public String[] weekdayNames = {"ಭಾನು", "ಸೊಂ", "ಮಂಗ", "ಬುಧ", "ಗುರು", "ಶುಕ್ರ", "ಶನಿ"};
    /**
     * dayNumbers, weekdays, dateStrings and the flag and name arrays below are parallel:
     * loadMonthGrid sizes every one of them to the row count of the month query, and index i in
     * each describes the same row, in cursor order.
     */
    public String[] dayNumbers;
    public String[] weekdays;
    /**
     * Set from the first row's weekday column in loadMonthGrid, where it decides how many blank
     * cells come before day one; the default stays only while no rows have been loaded.
     */
    public String firstWeekday = "Sunday";
    public String[] dateStrings;
    /**
     * Set to "0" for every day; the grid's fasting markers are carried by noteVirathaFlags and
     * virathaNames.
     */
    public String[] virathaFlags;
    public String[] holidayFlags;
    /**
     * "1" where the row's marriage_date column is "1", otherwise "0".
     */
    public String[] marriageFlags;
    /**
     * "1" when the day's viratha_days text contains any of the terms checked in loadMonthGrid,
     * with virathaNames then holding the matching term; "0" and an empty name otherwise.
     */
    public String[] noteVirathaFlags;
    /**
     * "0" when the notes table has no row for that day's date string; otherwise the first note's
     * isremaind value followed by "1", so isremaind 1 gives "11" and isremaind 0 gives "01".
     */
    public String[] noteFlags;
    public String[] virathaNames;
    /**
     * monthName and year come from the "title" argument and are written into every main_table
     * query as quoted text, so they must match the stored month and year columns exactly.
     */
    public String monthName = "";
    public int year = 0;
    /**
     * Read in onResume: the grid is rebuilt on resume only when this is 1. A long press on a day
     * (NotesItemLongClickListener) sets it, so the grid shows notes added meanwhile; while it is
     * set, DelayedLoadRunnable skips its load.
     */
    public int pendingMonthLoad = 0;

    public ExpandableHeightGridView weekdayGrid, mainGrid;
    /**
     * Local "myDB" database that holds the notes table; main_table is read through dbHelper.
     */
    public SQLiteDatabase database;
    public LinearLayout contentLayout, bodyLayout, adsLayout;
    public RelativeLayout headerLayout, appBarLayout, adContainer;
    public TextView titleText, kannadaMonthText, loadingText;
    public ImageView backButton;
    public PrefsHelper prefs;
    public CollapsingToolbarLayout collapsingToolbar;
    public Toolbar toolbar;
    public CalendarDatabaseHelper dbHelper;

    /**
     * Places the shared ad view in this fragment's ad area, or hides that area, when called
     * through ResultCallback.
     */
    @Override
    public void onResult() {
        // getActivity returns null once the fragment is detached, and the callback then does
        // nothing.
        if (getActivity() != null) {
            // Both ad areas are hidden when the "add_remove" preference is true or
            // AppUtils.isOnline reports no connection; the shared view is moved in only in the
            // remaining case.
            if (prefs.getBooleanDefaultFalse(getActivity(), "add_remove")) {
                adsLayout.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
            } else if (!AppUtils.isOnline(getActivity())) {
                adsLayout.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
            } else {
                adContainer.setVisibility(View.VISIBLE);
                LinearLayout adLayout2 = adsLayout;
                ViewPager viewPager2 = Temp_month_1.pager;
                try {
                    FrameLayout frameLayout = Temp_month_1.adLayout;
                    if (frameLayout != null) {
                        // An Android view can have only one parent, and addView throws if it
                        // already has one, so the shared ad view is first detached from wherever
                        // it was shown before by clearing that whole parent.
                        ViewParent parent = frameLayout.getParent();
                        if (parent != null) {
                            ((ViewGroup) parent).removeAllViews();
                        }
                    }
                    // Clearing first leaves only the one ad view in this container; if any step
                    // throws, the exception is printed and the container is left as it was at that
                    // point.
                    adLayout2.removeAllViews();
                    adLayout2.addView(Temp_month_1.adLayout);
                    adLayout2.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    System.out.println("Ad Exception date " + e);
                }
            }
        }
    }

    /**
     * Adds one titled section to the end of contentLayout that lists the month's rows whose
     * festivalColumn is not "-". festivalColumn goes into the SQL text as a column name, so it
     * must name a main_table column; the four values tested below pick the heading, and any other
     * value keeps the layout's own heading text.
     */
    public void addFestivalSection(String festivalColumn, String month, String year) {
        Cursor holidayCursor = dbHelper.query("select * from main_table  where " + festivalColumn + " != '-' AND year = '" + year + "' AND month = '" + month + "' ");
        // With no matching rows nothing is inflated and no section is added.
        if (holidayCursor.getCount() != 0) {
            // Inflating with a null parent means the root layout parameters of head_lay are not
            // applied until the view is added to contentLayout.
            final View rootView = ((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.head_lay, null);
            final TextView titleView = rootView.findViewById(R.id.head_txt);

            if (festivalColumn.equals("holidays")) {
                titleView.setText("ಸರ್ಕಾರಿ ರಜಾ ದಿನಗಳು");
            } else if (festivalColumn.equals("hindu_festivals")) {
                titleView.setText("ಹಿಂದೂ ಹಬ್ಬಗಳು");
            } else if (festivalColumn.equals("muslim_festivals")) {
                titleView.setText("ಮುಸ್ಲಿಂ ಹಬ್ಬಗಳು");
            } else if (festivalColumn.equals("christian_Festivals")) {
                titleView.setText("ಕ್ರಿಶ್ಚಿಯನ್ ಹಬ್ಬಗಳು");
            }

            // The heading and every divider take the stored theme colour; when called from
            // onResume a default has already been saved, so parseColor gets a non-empty value.
            titleView.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
            LinearLayout holidayContainer = rootView.findViewById(R.id.child_lay);

            for (int i = 0; i < holidayCursor.getCount(); i++) {
                holidayCursor.moveToPosition(i);
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                final View childView = inflater.inflate(R.layout.child_lay, null);
                final TextView holidayname = childView.findViewById(R.id.chid_txt);
                final View line = childView.findViewById(R.id.line);

                // Each row's text is built by TextUtil.appendTwoCursorColumns from the day column
                // and the festival column, with three spaces between them.
                holidayname.setText(TextUtil.appendTwoCursorColumns(holidayCursor, "day", new StringBuilder(""), "   ", festivalColumn));
                line.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));

                holidayContainer.addView(childView);
            }

            holidayCursor.close();
            // Sections appear in the order these calls are made, since each one is appended to the
            // end of contentLayout.
            contentLayout.addView(rootView);
        }
    }

    /**
     * Reads every main_table row for monthName and year, fills the parallel arrays, shows the
     * collected kannada_month text and sets a new MonthGridAdapter on mainGrid. When the query
     * returns no rows, the arrays and the adapter stay as they were, but the title is still set
     * and loadingText is still hidden.
     */
    public void loadMonthGrid() {
        String dateString;

        Cursor cursor1 = dbHelper.query("select * from main_table  where year = '" + year + "' AND month = '" + monthName + "' " );

        int count = cursor1.getCount();
        titleText.setText(monthName + " - " + year);

        if (count != 0) {
            dayNumbers = new String[count];
            dateStrings = new String[count];
            weekdays = new String[count];
            virathaFlags = new String[count];
            holidayFlags = new String[count];
            marriageFlags = new String[count];
            noteVirathaFlags = new String[count];
            virathaNames = new String[count];
            noteFlags = new String[count];

            cursor1.moveToFirst();
            // The weekday of the first row returned decides the leading blanks, so the query's row
            // order is also the order of the cells.
            firstWeekday = cursor1.getString(cursor1.getColumnIndex("weekday"));

            int padding = 0;
            String kannada_month = "";

            for (int index = 0; index < count; index++) {
                cursor1.moveToPosition(index);
                dayNumbers[index] = cursor1.getString(cursor1.getColumnIndex("day"));
                weekdays[index] = cursor1.getString(cursor1.getColumnIndex("weekday"));

                String formattedMonth = AppUtils.formatMonth(cursor1.getString(cursor1.getColumnIndex("month")));
                // Key used to look up notes: day "5" with formatted month m and year y gives
                // "5/m/y", and it must equal the date column stored in the notes table character
                // for character.
                dateString = cursor1.getString(cursor1.getColumnIndex("day")) + "/" + formattedMonth + "/" + cursor1.getString(cursor1.getColumnIndex("year"));

                dateStrings[index] = dateString;
                virathaFlags[index] = "0";

                // Collects distinct kannada_month values. The first row sets the text, and the
                // first later row with a different value appends " - " and that value. Once the
                // text contains "-" it no longer changes, so a month whose rows carry three
                // different values still shows only two.
                if (!kannada_month.contains("-")) {
                    if (kannada_month.equals("")) {
                        kannada_month = cursor1.getString(cursor1.getColumnIndex("kannada_month"));
                    } else if (!kannada_month.equals(cursor1.getString(cursor1.getColumnIndex("kannada_month")))) {
                        kannada_month = TextUtil.appendCursorColumn(cursor1, "kannada_month", TextUtil.buildPair(kannada_month, " - "));
                    }
                }

                noteVirathaFlags[index] = "0";
                virathaNames[index] = "";

                marriageFlags[index] = "0";
                if (cursor1.getString(cursor1.getColumnIndex("marriage_date")).equals("1")) {
                    marriageFlags[index] = "1";
                }

                // These checks run in this order and each match overwrites virathaNames, so when
                // the text contains several terms, the last matching check decides the name shown.
                if (cursor1.getString(cursor1.getColumnIndex("viratha_days")).contains("ಏಕಾದಶಿ")) {
                    noteVirathaFlags[index] = "1";
                    virathaNames[index] = "ಏಕಾದಶಿ";
                }
                if (cursor1.getString(cursor1.getColumnIndex("viratha_days")).contains("ಪ್ರದೋಷ")) {
                    noteVirathaFlags[index] = "1";
                    virathaNames[index] = "ಪ್ರದೋಷ";
                }
                if (cursor1.getString(cursor1.getColumnIndex("viratha_days")).contains("ಹುಣ್ಣಿಮೆ")) {
                    noteVirathaFlags[index] = "1";
                    virathaNames[index] = "ಹುಣ್ಣಿಮೆ";
                }
                if (cursor1.getString(cursor1.getColumnIndex("viratha_days")).contains("ಅಮಾವಾಸ್ಯೆ")) {
                    noteVirathaFlags[index] = "1";
                    virathaNames[index] = "ಅಮಾವಾಸ್ಯೆ";
                }
                if (cursor1.getString(cursor1.getColumnIndex("viratha_days")).contains("ಶಿವರಾತ್ರಿ")) {
                    noteVirathaFlags[index] = "1";
                    virathaNames[index] = "ಶಿವರಾತ್ರಿ";
                }
                if (cursor1.getString(cursor1.getColumnIndex("viratha_days")).contains("ಷಷ್ಠಿ")) {
                    noteVirathaFlags[index] = "1";
                    virathaNames[index] = "ಷಷ್ಠಿ";
                }
                if (cursor1.getString(cursor1.getColumnIndex("viratha_days")).contains("ప్రదోష")) {
                    noteVirathaFlags[index] = "1";
                    virathaNames[index] = "ప్రదోష";
                }
                if (cursor1.getString(cursor1.getColumnIndex("viratha_days")).contains("ಸಂಕಷ್ಟ ಚತುರ್ಥಿ")) {
                    noteVirathaFlags[index] = "1";
                    virathaNames[index] = "ಸಂಕಷ್ಟ ಚತುರ್ಥಿ";
                }
                if (cursor1.getString(cursor1.getColumnIndex("viratha_days")).contains("ಚೌತಿ")) {
                    noteVirathaFlags[index] = "1";
                    virathaNames[index] = "ಚೌತಿ";
                }

                // holiday_flag is read as an integer and stored as its decimal text, for example 1
                // becomes "1".
                holidayFlags[index] = new StringBuilder("").append(cursor1.getInt(cursor1.getColumnIndex("holiday_flag"))).toString();

                Cursor reminderCursor = null;
                // Any exception in this lookup is swallowed, and noteFlags for that day keeps its
                // previous value, which is null in a newly created array; the finally block still
                // closes the cursor.
                try {
                    // The date string is bound as a parameter rather than spliced into the SQL,
                    // and only the first matching note is read.
                    reminderCursor = database.rawQuery("select isremaind,isclose from notes  where date = ?", new String[]{dateStrings[index]});

                    if (reminderCursor.getCount() == 0) {
                        noteFlags[index] = "0";
                    } else {
                        reminderCursor.moveToFirst();
                        noteFlags[index] = reminderCursor.getInt(0) + "1";
                    }
                } catch (Exception ignored) {
                } finally {
                    if (reminderCursor != null) {
                        reminderCursor.close();
                    }
                }
            }

            cursor1.close();

            kannadaMonthText.setText(kannada_month);

            // Pad the grid with empty cells up to five or six full weeks
            if (AppUtils.getWeekdayIndex(firstWeekday) != 0) {
                // The number of leading blanks is AppUtils.getWeekdayIndex(firstWeekday), and the
                // same count is prepended to every array below so that their indexes stay aligned.
                String[] paddedDayNumbers = AppUtils.concatArrays(AppUtils.createEmptyArray(AppUtils.getWeekdayIndex(firstWeekday)), dayNumbers);

                System.out.println(TextUtil.createBuilderOf("monthhhhhh").append(dayNumbers.length).toString());

                // Trailing blanks complete the last week. A 31-day month at index 5 has 36 cells,
                // so padding is 42 - 36 = 6. A 30-day month at index 3 has 33 cells, so padding is
                // 2 and the grid has 35. Exactly 35 cells leaves padding at 0.
                if (paddedDayNumbers.length < 35) {
                    padding = 35 - paddedDayNumbers.length;
                    paddedDayNumbers = AppUtils.concatArrays(paddedDayNumbers, AppUtils.createEmptyArray(padding));
                } else if (paddedDayNumbers.length > 35) {
                    padding = 42 - paddedDayNumbers.length;
                    paddedDayNumbers = AppUtils.concatArrays(paddedDayNumbers, AppUtils.createEmptyArray(padding));
                }

                // padding was computed from the day numbers only, so applying the same leading and
                // trailing counts here gives every array the same length as paddedDayNumbers
                // before they are passed together to the adapter.
                String[] paddedDateStrings = AppUtils.concatArrays(AppUtils.concatArrays(AppUtils.createEmptyArray(AppUtils.getWeekdayIndex(firstWeekday)), dateStrings), AppUtils.createEmptyArray(padding));
                String[] paddedVirathaFlags = AppUtils.concatArrays(AppUtils.concatArrays(AppUtils.createEmptyArray(AppUtils.getWeekdayIndex(firstWeekday)), virathaFlags), AppUtils.createEmptyArray(padding));
                String[] paddedHolidayFlags = AppUtils.concatArrays(AppUtils.concatArrays(AppUtils.createEmptyArray(AppUtils.getWeekdayIndex(firstWeekday)), holidayFlags), AppUtils.createEmptyArray(padding));
                String[] paddedMarriageFlags = AppUtils.concatArrays(AppUtils.concatArrays(AppUtils.createEmptyArray(AppUtils.getWeekdayIndex(firstWeekday)), marriageFlags), AppUtils.createEmptyArray(padding));
                String[] paddedNoteVirathaFlags = AppUtils.concatArrays(AppUtils.concatArrays(AppUtils.createEmptyArray(AppUtils.getWeekdayIndex(firstWeekday)), noteVirathaFlags), AppUtils.createEmptyArray(padding));
                String[] paddedVirathaNames = AppUtils.concatArrays(AppUtils.concatArrays(AppUtils.createEmptyArray(AppUtils.getWeekdayIndex(firstWeekday)), virathaNames), AppUtils.createEmptyArray(padding));
                String[] paddedNoteFlags = AppUtils.concatArrays(AppUtils.concatArrays(AppUtils.createEmptyArray(AppUtils.getWeekdayIndex(firstWeekday)), noteFlags), AppUtils.createEmptyArray(padding));
                String[] paddedWeekdays = AppUtils.concatArrays(AppUtils.concatArrays(AppUtils.createEmptyArray(AppUtils.getWeekdayIndex(firstWeekday)), weekdays), AppUtils.createEmptyArray(padding));

                MonthGridAdapter gridAdapter1 = new MonthGridAdapter(getActivity(), paddedDayNumbers, paddedDateStrings, paddedVirathaFlags, paddedHolidayFlags, paddedMarriageFlags, paddedNoteVirathaFlags, paddedVirathaNames, paddedNoteFlags, paddedWeekdays);
                mainGrid.setAdapter(gridAdapter1);
            } else {
                // The month starts in column 0, so only trailing blanks are needed; a 28-day month
                // gets 7 and fills 35 cells exactly.
                String[] paddedDayNumbers = dayNumbers;
                if (paddedDayNumbers.length < 35) {
                    padding = 35 - paddedDayNumbers.length;
                    paddedDayNumbers = AppUtils.concatArrays(paddedDayNumbers, AppUtils.createEmptyArray(padding));
                } else if (paddedDayNumbers.length > 35) {
                    padding = 42 - paddedDayNumbers.length;
                    paddedDayNumbers = AppUtils.concatArrays(paddedDayNumbers, AppUtils.createEmptyArray(padding));
                }
                MonthGridAdapter gridAdapter = new MonthGridAdapter(getActivity(), paddedDayNumbers,
                        AppUtils.concatArrays(dateStrings, AppUtils.createEmptyArray(padding)),
                        AppUtils.concatArrays(virathaFlags, AppUtils.createEmptyArray(padding)),
                        AppUtils.concatArrays(holidayFlags, AppUtils.createEmptyArray(padding)),
                        AppUtils.concatArrays(marriageFlags, AppUtils.createEmptyArray(padding)),
                        AppUtils.concatArrays(noteVirathaFlags, AppUtils.createEmptyArray(padding)),
                        AppUtils.concatArrays(virathaNames, AppUtils.createEmptyArray(padding)),
                        AppUtils.concatArrays(noteFlags, AppUtils.createEmptyArray(padding)),
                        AppUtils.concatArrays(weekdays, AppUtils.createEmptyArray(padding)));
                mainGrid.setAdapter(gridAdapter);
            }
        }
        // Runs even when the query found no rows, so the loading text is hidden after every load.
        loadingText.setVisibility(View.GONE);
    }

    /**
     * Inflates temp_month_2, creates the helpers and the notes table, binds views and listeners,
     * and reads the month and year from the arguments. It then posts DelayedLoadRunnable, so the
     * grid loads after this method has returned the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.temp_month_2, container, false);
        Bundle bundle = getArguments();
        FragmentActivity activity = getActivity();

        dbHelper = new CalendarDatabaseHelper(activity);
        prefs = new PrefsHelper();
        database = getActivity().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS lets this statement run on every view creation without failing when the
        // table is already there; loadMonthGrid reads isremaind from this table by date.
        database.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");

        Calendar.getInstance();

        collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
        toolbar = rootView.findViewById(R.id.app_bar);
        appBarLayout = rootView.findViewById(R.id.app_bar_lay);
        titleText = rootView.findViewById(R.id.engg_txt);
        headerLayout = rootView.findViewById(R.id.engg_layy);
        kannadaMonthText = rootView.findViewById(R.id.tam_txt);
        bodyLayout = rootView.findViewById(R.id.layy);
        adContainer = rootView.findViewById(R.id.adLayoutMain);
        adsLayout = rootView.findViewById(R.id.ads_lay);
        backButton = rootView.findViewById(R.id.back_button);
        contentLayout = rootView.findViewById(R.id.main_lay);
        loadingText = rootView.findViewById(R.id.load_txt);
        weekdayGrid = rootView.findViewById(R.id.gridView_day);
        mainGrid = rootView.findViewById(R.id.gridView1);
        mainGrid.setExpanded(true);

        Button preButton = rootView.findViewById(R.id.pre_but);
        Button nextButton = rootView.findViewById(R.id.nxt_but);

        // The previous and next buttons use shared INSTANCE listeners, while the listeners set
        // further down are each built with this fragment.
        preButton.setOnClickListener(PreviousMonthClickListener.INSTANCE);
        nextButton.setOnClickListener(NextMonthClickListener.INSTANCE);

        // The "title" argument must have the form "month,year": a missing bundle or argument fails
        // with a NullPointerException, a missing second part fails with an index error, and a year
        // that is not a plain integer throws NumberFormatException.
        String[] parts = bundle.getString("title").split("\\,");
        monthName = parts[0];
        year = Integer.parseInt(parts[1]);


        Button colorChangeButton = rootView.findViewById(R.id.color_but);
        colorChangeButton.setOnClickListener(new ColorActivityClickListener(this));
        backButton.setOnClickListener(new BackPressClickListener(this));
        mainGrid.setOnItemClickListener(new DateItemClickListener(this));
        mainGrid.setOnItemLongClickListener(new NotesItemLongClickListener(this));

        Looper looper = Looper.myLooper();
        // Looper.myLooper returns null on a thread without a looper, and requireNonNull makes that
        // fail here rather than inside the Handler constructor.
        Objects.requireNonNull(looper);

        // Posting the load, even with a 1 ms delay, queues it behind the current work, so it runs
        // after onCreateView has returned and the views are in place.
        new Handler(looper).postDelayed(new DelayedLoadRunnable(this), 1L);

        return rootView;
    }

    /**
     * Repaints the toolbars and headers in the theme colour, rebuilds the summary sections from
     * scratch, reloads the grid only when pendingMonthLoad is 1, and updates ad visibility. This
     * runs on every return to the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();

        String colorString = prefs.getString2(getActivity(), "color_codee");
        // Color.parseColor throws on an empty string, so a missing theme colour is replaced by a
        // default and saved before any of the parse calls below.
        if (colorString.equals("")) {
            colorString = "#295FAA";
            prefs.putString2(getActivity(), "color_codee", colorString);
        }

        collapsingToolbar.setContentScrimColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        toolbar.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        appBarLayout.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));

        titleText.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        headerLayout.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        bodyLayout.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));

        WeekdayAdapter weekdayAdapter = new WeekdayAdapter(getActivity(), weekdayNames);
        weekdayGrid.setAdapter(weekdayAdapter);

        // Clearing first keeps repeated onResume calls from stacking duplicate sections.
        contentLayout.removeAllViews();

        String monthParam = monthName;
        String yearString = ("") + year;
        System.out.println(TextUtil.createBuilderOf("====month===").append(monthParam).append("====year===").append(yearString).toString());

        // Fasting summary inflated from viratha_lay1; its eight value fields and eight dividers
        // are looked up by id and filled or coloured below.
        final View participantsView;
        LayoutInflater participantsInflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        participantsView = participantsInflater.inflate(R.layout.viratha_lay1, null);

        final TextView headingView = participantsView.findViewById(R.id.head_txt);
        final TextView viratha_val1 = participantsView.findViewById(R.id.txt1);
        final TextView viratha_val2 = participantsView.findViewById(R.id.txt2);
        final TextView viratha_val5 = participantsView.findViewById(R.id.txt5);
        final TextView viratha_val9 = participantsView.findViewById(R.id.txt9);
        final TextView viratha_val7 = participantsView.findViewById(R.id.txt7);
        final TextView viratha_val02 = participantsView.findViewById(R.id.txt02);
        final TextView viratha_val01 = participantsView.findViewById(R.id.txt01);
        final TextView viratha_val00 = participantsView.findViewById(R.id.txt00);

        View line1 = participantsView.findViewById(R.id.line1);
        View line2 = participantsView.findViewById(R.id.line2);
        View line5 = participantsView.findViewById(R.id.line5);
        View line8 = participantsView.findViewById(R.id.line8);
        View line9 = participantsView.findViewById(R.id.line9);
        View line10 = participantsView.findViewById(R.id.line10);
        View line11 = participantsView.findViewById(R.id.line11);
        View line12 = participantsView.findViewById(R.id.line12);

        headingView.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        line1.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        line2.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        line5.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        line8.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        line9.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        line10.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        line11.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
        line12.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));



        headingView.setText("ವ್ರತಗಳು");

        String currentMonth = monthName;
        String currentYear = ("") + year;

        System.out.println("====month===" + currentMonth + "====year===" + currentYear);

        // Scans the month's rows once and builds one text per fasting term, in which each matching
        // day adds its day and weekday columns.
        Cursor cursor1 = dbHelper.query("select  * from main_table  where  month= '" + currentMonth + "' AND year= '" + currentYear + "' ");

        if (cursor1.getCount() != 0) {
            String amavasyaValue = "";
            String hunnimeValue = "";
            String ekadashiValue = "";
            String pradoshaValue = "";
            String shashtiValue = "";
            String chothiValue = "";
            String shivaratriValue = "";
            String sankashtaValue = "";

            for (int index = 0; index < cursor1.getCount(); index++) {
                cursor1.moveToPosition(index);

                // A term found on two rows produces "day weekday, day weekday": the first match
                // starts the text, and each later one appends ", " and its own pair.
                if (cursor1.getString(cursor1.getColumnIndex("viratha_days")).contains("ಅಮಾವಾಸ್ಯೆ")) {
                    if (amavasyaValue.equals("")) {
                        amavasyaValue = TextUtil.appendTwoCursorColumns(cursor1, "day", new StringBuilder(), " ", "weekday");
                    } else {
                        amavasyaValue = TextUtil.appendTwoCursorColumns(cursor1, "day", TextUtil.buildPair(amavasyaValue, ", "), " ", "weekday");
                    }
                }

                if (TextUtil.cursorColumnContains(cursor1, "viratha_days", "ಹುಣ್ಣಿಮೆ")) {
                    if (hunnimeValue.equals("")) {
                        hunnimeValue = TextUtil.appendTwoCursorColumns(cursor1, "day", new StringBuilder(), " ", "weekday");
                    } else {
                        hunnimeValue = TextUtil.appendTwoCursorColumns(cursor1, "day", TextUtil.buildPair(hunnimeValue, ", "), " ", "weekday");
                    }
                }

                if (TextUtil.cursorColumnContains(cursor1, "viratha_days", "ಏಕಾದಶಿ")) {
                    if (ekadashiValue.equals("")) {
                        ekadashiValue = TextUtil.appendTwoCursorColumns(cursor1, "day", new StringBuilder(), " ", "weekday");
                    } else {
                        ekadashiValue = TextUtil.appendTwoCursorColumns(cursor1, "day", TextUtil.buildPair(ekadashiValue, ", "), " ", "weekday");
                    }
                }

                if (TextUtil.cursorColumnContains(cursor1, "viratha_days", "ಪ್ರದೋಷ")) {
                    if (pradoshaValue.equals("")) {
                        pradoshaValue = TextUtil.appendTwoCursorColumns(cursor1, "day", new StringBuilder(), " ", "weekday");
                    } else {
                        pradoshaValue = TextUtil.appendTwoCursorColumns(cursor1, "day", TextUtil.buildPair(pradoshaValue, ", "), " ", "weekday");
                    }
                }

                if (TextUtil.cursorColumnContains(cursor1, "viratha_days", "ಷಷ್ಠಿ")) {
                    if (shashtiValue.equals("")) {
                        shashtiValue = TextUtil.appendTwoCursorColumns(cursor1, "day", new StringBuilder(), " ", "weekday");
                    } else {
                        shashtiValue = TextUtil.appendTwoCursorColumns(cursor1, "day", TextUtil.buildPair(shashtiValue, ", "), " ", "weekday");
                    }
                }

                if (TextUtil.cursorColumnContains(cursor1, "viratha_days", "ಚೌತಿ")) {
                    if (chothiValue.equals("")) {
                        chothiValue = TextUtil.appendTwoCursorColumns(cursor1, "day", new StringBuilder(), " ", "weekday");
                    } else {
                        chothiValue = TextUtil.appendTwoCursorColumns(cursor1, "day", TextUtil.buildPair(chothiValue, ", "), " ", "weekday");
                    }
                }

                if (TextUtil.cursorColumnContains(cursor1, "viratha_days", "ಶಿವರಾತ್ರಿ")) {
                    if (shivaratriValue.equals("")) {
                        shivaratriValue = TextUtil.appendTwoCursorColumns(cursor1, "day", new StringBuilder(), " ", "weekday");
                    } else {
                        shivaratriValue = TextUtil.appendTwoCursorColumns(cursor1, "day", TextUtil.buildPair(shivaratriValue, ", "), " ", "weekday");
                    }
                }

                if (TextUtil.cursorColumnContains(cursor1, "viratha_days", "ಸಂಕಷ್ಟ ಚತುರ್ಥಿ")) {
                    if (sankashtaValue.equals("")) {
                        sankashtaValue = TextUtil.appendTwoCursorColumns(cursor1, "day", new StringBuilder(), " ", "weekday");
                    } else {
                        sankashtaValue = TextUtil.appendTwoCursorColumns(cursor1, "day", TextUtil.buildPair(sankashtaValue, ", "), " ", "weekday");
                    }
                }
            }

            // When the month has no rows, these fields keep the layout's own text, but the section
            // is still added below.
            viratha_val1.setText(amavasyaValue);
            viratha_val2.setText(hunnimeValue);
            viratha_val5.setText(ekadashiValue);
            viratha_val9.setText(pradoshaValue);
            viratha_val7.setText(shashtiValue);
            viratha_val02.setText(chothiValue);
            viratha_val01.setText(shivaratriValue);
            viratha_val00.setText(sankashtaValue);
        }
        cursor1.close();
        contentLayout.addView(participantsView);

        String monthParam2 = monthName;
        String yearString2 = ("") + year;
        // Lists only the rows with marriage_date '1'. Each child reads "month day - kannada_month
        // - " and TextUtil.appendCursorColumnToView then adds the weekday column and puts the
        // result into the view.
        String query2 = "SELECT * FROM main_table  WHERE marriage_date = '1' AND  month='" + monthParam2 + "' AND year='" + yearString2 + "'";
        Cursor cursor2 = dbHelper.query(query2);

        if (cursor2.getCount() != 0) {
            final View headView;
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            headView = inflater.inflate(R.layout.head_lay, null);

            final TextView headingView2 = headView.findViewById(R.id.head_txt);
            headingView2.setText("ಮುಹೂರ್ತ");
            headingView2.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));

            final LinearLayout childContainer = headView.findViewById(R.id.child_lay);
            LinearLayout starContainer = headView.findViewById(R.id.star_lay);

            for (int index = 0; index < cursor2.getCount(); index++) {
                cursor2.moveToPosition(index);

                final View childView;
                LayoutInflater childInflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                childView = childInflater.inflate(R.layout.child_lay2, null);

                final TextView marriageText = childView.findViewById(R.id.chid_txt);
                final TextView iconText = childView.findViewById(R.id.iconn);
                final View lineView = childView.findViewById(R.id.line);

                // The icon in each child and the star area of the section are hidden for this
                // list.
                iconText.setVisibility(View.GONE);
                StringBuilder builder = new StringBuilder();
                builder.append(cursor2.getString(cursor2.getColumnIndex("month"))).append(" ").append(cursor2.getString(cursor2.getColumnIndex("day"))).append(" - ").append(cursor2.getString(cursor2.getColumnIndex("kannada_month"))).append(" - ");
                TextUtil.appendCursorColumnToView(cursor2, "weekday", builder, marriageText);
                lineView.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));

                childContainer.addView(childView);
            }

            starContainer.setVisibility(View.GONE);
            cursor2.close();
            contentLayout.addView(headView);
        }

        // Festival sections follow the fasting and marriage sections in this fixed order:
        // holidays, then hindu_festivals, muslim_festivals and christian_Festivals.
        addFestivalSection("holidays", monthName, ("") + year);
        addFestivalSection("hindu_festivals", monthName, ("") + year);
        addFestivalSection("muslim_festivals", monthName, ("") + year);
        addFestivalSection("christian_Festivals", monthName, ("") + year);

        if (pendingMonthLoad == 1) {
            this.loadMonthGrid();
        }

        // Only the container's visibility changes here; the ad view itself is placed by onResult.
        if (AppUtils.isOnline(getActivity()) && !prefs.getBooleanDefaultFalse(getActivity(), "add_remove")) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }
}
