/*
 * Shows the details of one calendar day in a fragment. onCreateView binds the layout and three
 * separately inflated sections, opens the local notes database and posts a runnable that attaches
 * those sections. loadDate then reads the day's rows by an exact date string and fills the date
 * texts, festival icons, timing row, per-sign cells and reminder icon. onResume recolours the
 * views from the stored colour preference and reloads the date once when reloadFlag is 1. onResult
 * shows or hides the ad area and moves a shared native ad view into it. The notes database is
 * closed in onDestroyView, so loadDate must only run while the view exists.
 */
package app.calendar.dateview;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Objects;

import app.listeners.AppUtils;
import app.listeners.CalendarDatabaseHelper;
import app.listeners.PrefsHelper;
import app.listeners.ResultCallback;
import app.text.util.TextUtil;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.RichEditor1;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.Temp_date_2;

/**
 * Implements ResultCallback, so onResult can be invoked from outside to refresh the ad area. All
 * view fields are public and are assigned in onCreateView, so they are null before it runs.
 */
public class DateDetailFragment extends Fragment implements ResultCallback{
  /**
   * Views from the fragment's own layout and from the three extra sections. Views of the sections
   * are bound before those sections are on screen and only appear once AddViewsRunnable attaches
   * them.
   */
  public TextView kalamText1, kalamText2, kalamText3, kalamText4, kalamText5,ardhaText, quoteText, quoteText1, subaTimeText, moonriseText, moonsetText, raguText, gulikaText, yamakandamText, firstInfoValue, secondInfoValue,  firstInfoLabel, secondInfoLabel,  sunRasiText, moonRasiText, festivalText, virathaDayText, headText, loadText, kalamText8, holidayText;
  public TextView label1, label2, label3,   kalamText7, engDateText, weekDayText, tamilMonthText, rashiText1, rashiText2, rashiText3, rashiText4, rashiText5, rashiText6, rashiText7, rashiText8, rashiText9, rashiText10, rashiText11, rashiText12, rasiCell1, rasiCell2, rasiCell3, rasiCell4, rasiCell5, rasiCell6, rasiCell7, rasiCell8, rasiCell9, rasiCell10, rasiCell11, rasiCell12,  kalamText6, kocharamTitle;
  public Button monthButton;
  public LinearLayout nearamLayout, rakuLayout, rakuLayout1, rakuLayout2, kalamLayout, kalaLayout, rasiLayout, mainLayout, adsLayout, imageLayout, virathaDayLayout;
  public RichEditor1 kocharamEditor;
  public ImageView backButton, remindImage;
  public View nearamView2, divider3, divider5, divider4, divider5m, divider5r, rasiView1, rasiView2, rasiView3, rasiView4, rasiView5, rasiView6, rasiView7, rasiView8, rasiView9, rasiView10, rasiView11, rasiView12;
  public RelativeLayout appBarLayout,adLayout;
  public Toolbar appBar;
  public CollapsingToolbarLayout collapsingToolbar;
  /**
   * Handle to the local myDB database that holds the notes table. It is opened in onCreateView,
   * closed in onDestroyView and used by loadDate for the reminder lookup.
   */
  public SQLiteDatabase database;
  /**
   * Separate helper used for the calendar queries on main_table, main_table1, kalangal and
   * rasi_table, and passed to loadKocharam.
   */
  public CalendarDatabaseHelper dbHelper;

  public PrefsHelper prefs = new PrefsHelper();
  /**
   * Year of the last loaded row, parsed from the year column. loadDate uses it to pick the
   * kalangal row for that year.
   */
  public int currentYear;
  /**
   * When 1, the next onResume clears it and reloads the date from the arguments. Any other value
   * skips the reload.
   */
  public int reloadFlag = 0;
  /**
   * Month and year text from the last successful loadDate. They stay empty strings until a row is
   * found.
   */
  public String currentYearText = "", currentMonth = "";
  public static final int DEFAULT_INDEX = 0;
  /**
   * Fragment arguments. The "title" entry is used as the date key for the queries and for
   * loadKocharam, so it must be present before onCreateView.
   */
  public Bundle arguments;

  
  /**
   * Re-evaluates the ad area. A true add_remove preference hides both containers, and so does a
   * missing network. Otherwise the shared native ad view is moved into adsLayout. Returns at once
   * when the fragment is not attached to an activity.
   */
  @Override
  public void onResult() {
    if (getActivity() != null) {
      if (prefs.getBooleanDefaultFalse(getActivity(), "add_remove")) {
        adsLayout.setVisibility(View.GONE);
        adLayout.setVisibility(View.GONE);
      } else {
        if (AppUtils.isNetworkAvailable(getActivity())) {
          adLayout.setVisibility(View.VISIBLE);
          getActivity();
          LinearLayout adsLinearLayout = adsLayout;
          try {
            FrameLayout nativeAdContainer = Temp_date_2.nativeAdLayout;
            if (nativeAdContainer != null) {
              // A View can have only one parent, so the shared ad view is detached from wherever
              // it was shown before. removeAllViews clears every child of that old parent, not
              // just the ad.
              ViewGroup parent = (ViewGroup) nativeAdContainer.getParent();
              if (parent != null) {
                parent.removeAllViews();
              }
            }
            // Clears adsLayout first so repeated callbacks leave a single ad child. If
            // nativeAdLayout is null, addView throws and the catch below only prints the
            // exception.
            adsLinearLayout.removeAllViews();
            adsLinearLayout.addView(Temp_date_2.nativeAdLayout);
            adsLinearLayout.setVisibility(View.VISIBLE);
          } catch (Exception e) {
            System.out.println("Ad Exception date " + e);
          }
        } else {
          adsLayout.setVisibility(View.GONE);
          adLayout.setVisibility(View.GONE);
        }
      }
    }
  }
  
  /**
   * Fills the screen for one date string, which must equal the date column in main_table,
   * main_table1 and rasi_table. Nothing is shown unless main_table has a row. In that case the
   * first row of each table is used, the timing and rasi rows are looked up, and the loading text
   * is replaced by the main layout. Both main cursors are closed whether or not a row was found.
   */
  public void loadDate(String date) {
    
    Cursor cursor1,cursor2;
    cursor1 = dbHelper.query("select * from main_table" +
        " where date = '" + date + "'");
    cursor2 = dbHelper.query("select * from main_table1"+
        " where date = '" + date + "'");
    if (cursor1.getCount() != 0) {
      cursor1.moveToFirst();
      cursor2.moveToFirst();
      // Removes icons from an earlier load so festival icons do not pile up when the same fragment
      // loads again.
      imageLayout.removeAllViews();
      currentYear = Integer.parseInt(cursor1.getString(cursor1.getColumnIndex("year")));
      // These two parses keep no result. Their only effect is that a month or day that does not
      // parse as an integer throws NumberFormatException before the texts below are set.
      Integer.parseInt(AppUtils.padTwoDigits(TextUtil.createBuilderOf("").append(AppUtils.toMonthNumber(cursor1.getString(cursor1.getColumnIndex("month")))).toString()));
      Integer.parseInt(AppUtils.padTwoDigits(cursor1.getString(cursor1.getColumnIndex("day"))));
      TextView engDate = engDateText;
      // Builds the date as day-month-year, with day and month padded to two digits and the month
      // name turned into its number. That prefix and the year column are passed to
      // appendCursorColumnToView for engDateText.
      TextUtil.appendCursorColumnToView(cursor1, "year",
          new StringBuilder().append(AppUtils.padTwoDigits(
              cursor1.getString(cursor1.getColumnIndex("day"))))
              .append("-").append(AppUtils.padTwoDigits("" + AppUtils.toMonthNumber(cursor1.getString(cursor1.getColumnIndex("month")))))
              .append("-"), engDate);
      weekDayText.setText(TextUtil.appendTwoCursorColumns(cursor1, "month", new StringBuilder(), " - ", "weekday"));
      // Five calendar fields joined with <br> and parsed as HTML. The last line is wrapped in a
      // font tag, so only the paksha line takes that colour.
      tamilMonthText.setText(Html.fromHtml(cursor1.getString(cursor1.getColumnIndex("kannada_year_name")) + "<br>"
          + cursor1.getString(cursor1.getColumnIndex("kannada_month")) + "<br>"
          + cursor1.getString(cursor1.getColumnIndex("ruthulu")) + "<br>"
          + cursor1.getString(cursor1.getColumnIndex("ayanam"))+"<br>"+"<font color=#283593>"+"ಪಕ್ಷ : "+cursor1.getString(cursor1.getColumnIndex("paksha"))+"</font>"));
      
      // holiday_flag must be exactly the string "1" to show the holiday text. Any other value,
      // "01" included, hides it.
      if (cursor1.getString(cursor1.getColumnIndex("holiday_flag")).equals("1")) {
        holidayText.setVisibility(View.VISIBLE);
      } else {
        holidayText.setVisibility(View.GONE);
      }
      
      subaTimeText.setText(cursor1.getString(cursor1.getColumnIndex("shubha_kala")));
      
      // Each label found in viratha_days adds one icon, in this fixed order, so a day matching
      // several labels gets several icons. The first check calls contains directly; the rest go
      // through TextUtil.cursorColumnContains with the same column.
      if (cursor1.getString(cursor1.getColumnIndex("viratha_days")).contains("ಏಕಾದಶಿ")) {
        addFestivalView("ಏಕಾದಶಿ");
      }
      if (TextUtil.cursorColumnContains(cursor1, "viratha_days", "ಪ್ರದೋಷ")) {
        addFestivalView("ಪ್ರದೋಷ");
      }
      if (TextUtil.cursorColumnContains(cursor1, "viratha_days", "ಹುಣ್ಣಿಮೆ")) {
        addFestivalView("ಹುಣ್ಣಿಮೆ");
      }
      if (TextUtil.cursorColumnContains(cursor1, "viratha_days", "ಅಮಾವಾಸ್ಯೆ")) {
        addFestivalView("ಅಮಾವಾಸ್ಯೆ");
      }
      if (TextUtil.cursorColumnContains(cursor1, "viratha_days", "ಶಿವರಾತ್ರಿ")) {
        addFestivalView("ಶಿವರಾತ್ರಿ");
      }
      if (TextUtil.cursorColumnContains(cursor1, "viratha_days", "ಷಷ್ಠಿ")) {
        addFestivalView("ಷಷ್ಠಿ");
      }
      if (TextUtil.cursorColumnContains(cursor1, "viratha_days", "ಸಂಕಷ್ಟ ಚತುರ್ಥಿ")) {
        addFestivalView("ಸಂಕಷ್ಟ ಚತುರ್ಥಿ");
      }
      if (TextUtil.cursorColumnContains(cursor1, "viratha_days", "ಚೌತಿ")) {
        addFestivalView("ಚೌತಿ");
      }
      // marriage_date equal to "1" adds one more icon, whatever viratha_days holds.
      if (cursor1.getString(cursor1.getColumnIndex("marriage_date")).equals("1")) {
        addFestivalView("ಮುಹೂರ್ತ");
      }
      
      // Merges importan_days with the three festival columns into one text. A column counts as
      // empty when nothing is left after removing every '-', so a value of "-" is skipped. The
      // first added text gets an empty separator and later ones ", ". A column is also skipped
      // when the text so far already contains its raw value.
      String importantDays = cursor1.getString(cursor1.getColumnIndex("importan_days")).replace("-", "");
      if (importantDays.length() > 0) {
        if ((cursor1.getString(cursor1.getColumnIndex("hindu_festivals")).replace("-", "")).length() > 0) {
          if (!importantDays.contains(cursor1.getString(cursor1.getColumnIndex("hindu_festivals"))))
            importantDays = TextUtil.appendCursorColumn(cursor1, "hindu_festivals", TextUtil.buildPair(importantDays, ", "));
        }
      } else {
        if ((cursor1.getString(cursor1.getColumnIndex("hindu_festivals")).replace("-", "")).length() > 0) {
          importantDays = TextUtil.appendCursorColumn(cursor1, "hindu_festivals", TextUtil.buildPair(importantDays, ""));
        }
      }
      
      // Same rule for the next column. If importan_days and hindu_festivals were both "-",
      // importantDays is still empty here, so the else branch adds muslim_festivals with no
      // leading separator.
      if (importantDays.length() > 0) {
        if ((cursor1.getString(cursor1.getColumnIndex("muslim_festivals")).replace("-", "")).length() > 0) {
          if (!importantDays.contains(cursor1.getString(cursor1.getColumnIndex("muslim_festivals")))) {
            importantDays = TextUtil.appendCursorColumn(cursor1, "muslim_festivals", TextUtil.buildPair(importantDays, ", "));
          }
        }
      } else {
        if ((cursor1.getString(cursor1.getColumnIndex("muslim_festivals")).replace("-", "")).length() > 0) {
          importantDays = TextUtil.appendCursorColumn(cursor1, "muslim_festivals", TextUtil.buildPair(importantDays, ""));
        }
      }
      
      if (importantDays.length() > 0) {
        if ((cursor1.getString(cursor1.getColumnIndex("christian_Festivals")).replace("-", "")).length() > 0) {
          if (!importantDays.contains(cursor1.getString(cursor1.getColumnIndex("christian_Festivals")))) {
            importantDays = TextUtil.appendCursorColumn(cursor1, "christian_Festivals", TextUtil.buildPair(importantDays, ", "));
          }
        }
      } else {
        if ((cursor1.getString(cursor1.getColumnIndex("christian_Festivals")).replace("-", "")).length() > 0) {
          importantDays = TextUtil.appendCursorColumn(cursor1, "christian_Festivals", TextUtil.buildPair(importantDays, ""));
        }
      }
      // festivalText is shown only when at least one of the four sources added text.
      if (!importantDays.equals("")) {
        TextUtil.setTextConcat("", importantDays, festivalText);
        festivalText.setVisibility(View.VISIBLE);
      } else {
        festivalText.setVisibility(View.GONE);
      }
      
      // viratha_days with every '-' removed, plus the marriage label when marriage_date is "1".
      // The ", " is only added when viratha text already exists, so a day with "-" and
      // marriage_date "1" shows the label alone.
      String viruthaDays = TextUtil.createBuilderOf("").append(cursor1.getString(cursor1.getColumnIndex("viratha_days")).replace("-", "")).toString();
      if (viruthaDays.length() > 0) {
        if (cursor1.getString(cursor1.getColumnIndex("marriage_date")).equals("1")) {
          viruthaDays = TextUtil.concat2(viruthaDays, ", ಮುಹೂರ್ತ");
        }
      } else {
        if (cursor1.getString(cursor1.getColumnIndex("marriage_date")).equals("1")) {
          viruthaDays = TextUtil.concat2(viruthaDays, "ಮುಹೂರ್ತ");
        }
      }
      if (!viruthaDays.equals("")) {
        TextUtil.setTextConcat("", viruthaDays, virathaDayText);
        virathaDayText.setVisibility(View.VISIBLE);
        virathaDayLayout.setVisibility(View.VISIBLE);
      } else {
        // The text is cleared, not just hidden, so an earlier day's viratha text cannot reappear.
        virathaDayText.setText("");
        virathaDayLayout.setVisibility(View.GONE);
      }
      currentMonth = cursor1.getString(cursor1.getColumnIndex("month"));
      currentYearText = cursor1.getString(cursor1.getColumnIndex("year"));
      
      // The next fields are copied from main_table1's first row, one named column per text view,
      // each through appendCursorColumnToView with an empty prefix.
      TextView quoteTxt = quoteText;
      TextUtil.appendCursorColumnToView(cursor2, "suriya_udhayam", TextUtil.createBuilderOf(""), quoteTxt);
      
      TextView quoteTxt1 = quoteText1;
      TextUtil.appendCursorColumnToView(cursor2, "suriya_ashtham", TextUtil.createBuilderOf(""), quoteTxt1);
      
      TextView moonriseTxt = moonriseText;
      TextUtil.appendCursorColumnToView(cursor2, "Moonrise", TextUtil.createBuilderOf(""), moonriseTxt);
      TextView moonsetTxt = moonsetText;
      TextUtil.appendCursorColumnToView(cursor2, "Moonset", TextUtil.createBuilderOf(""), moonsetTxt);
      TextView sunRasiTxt = sunRasiText;
      TextUtil.appendCursorColumnToView(cursor2, "Sunshine", TextUtil.createBuilderOf(""), sunRasiTxt);
      TextView moonRasiTxt = moonRasiText;
      TextUtil.appendCursorColumnToView(cursor2, "Moonsign", TextUtil.createBuilderOf(""), moonRasiTxt);
      
      TextView kalamText1Txt = kalamText1;
      TextUtil.appendCursorColumnToView(cursor2, "thithi", TextUtil.createBuilderOf(""), kalamText1Txt);
      TextView kalamText2Txt = kalamText2;
      TextUtil.appendCursorColumnToView(cursor2, "nakshatra", TextUtil.createBuilderOf(""), kalamText2Txt);
      TextView kalamText3Txt = kalamText3;
      TextUtil.appendCursorColumnToView(cursor2, "Karna", TextUtil.createBuilderOf(""), kalamText3Txt);
      TextView kalamText5Txt = kalamText5;
      TextUtil.appendCursorColumnToView(cursor2, "Yoga", TextUtil.createBuilderOf(""), kalamText5Txt);
      Cursor cursor;
      // The timing row is chosen by the weekday text of this row and the decimal string of
      // currentYear. When no row matches, the four timing views keep the text they had before.
      String wDay = cursor1.getString(cursor1.getColumnIndex("weekday"));
      String cYear = TextUtil.createBuilderOf("").append(currentYear).toString();
      cursor = dbHelper.query("select * from kalangal"+
          " where weekday = '" + wDay + "" +
          "' and year = '" + cYear + "'");
      if (cursor.getCount() != 0) {
        cursor.moveToFirst();
        raguText.setText(cursor.getString(cursor.getColumnIndex("ragu")));
        gulikaText.setText(cursor.getString(cursor.getColumnIndex("gulika")));
        yamakandamText.setText(cursor.getString(cursor.getColumnIndex("yamakandam")));
        ardhaText.setText(cursor.getString(cursor.getColumnIndex("ardha")));
      }
      cursor.close();
      // The rasi row is looked up by the date column of the row already found, not by the
      // argument.
      String cDate = cursor1.getString(cursor1.getColumnIndex("date"));
      cursor = dbHelper.query("Select mesam,"
          + "risibam,mithunam,"
          + "kadakam," +
          "simmam," +
          "kanni," +
          "thulam," +
          "viruchakam," +
          "dhanusu," +
          "makaram," +
          "kumbam," +
          "meenam from rasi_table" +
          " where date = '" + cDate + "'");
      if (cursor.getCount() != 0) {
        cursor.moveToFirst();
        
        // Cells are filled by column position, so cell 1 gets mesam and cell 12 gets meenam.
        // Reordering the SELECT list changes which cell each sign lands in. With no matching row,
        // the cells keep their earlier values.
        rasiCell1.setText(cursor.getString(0));
        rasiCell2.setText(cursor.getString(1));
        rasiCell3.setText(cursor.getString(2));
        rasiCell4.setText(cursor.getString(3));
        rasiCell5.setText(cursor.getString(4));
        rasiCell6.setText(cursor.getString(5));
        rasiCell7.setText(cursor.getString(6));
        rasiCell8.setText(cursor.getString(7));
        rasiCell9.setText(cursor.getString(8));
        rasiCell10.setText(cursor.getString(9));
        rasiCell11.setText(cursor.getString(10));
        rasiCell12.setText(cursor.getString(11));
        
      }
      cursor.close();
      // The image carries this row's date as its tag and starts hidden. It becomes visible only
      // when the notes table has a row for that date.
      remindImage.setTag(TextUtil.createBuilderOf("").append(cursor1.getString(cursor1.getColumnIndex("date"))).toString());
      remindImage.setVisibility(View.GONE);
      // Unlike the calendar queries, this one uses a bound parameter and the myDB handle, so it
      // fails if run after onDestroyView has closed that handle.
      Cursor cur = database.rawQuery("select isremaind,isclose from notes "
          + " where date = ?", new String[]{cursor1.getString(cursor1.getColumnIndex("date"))});
      if (cur.getCount() == 0) {
        remindImage.setVisibility(View.GONE);
      } else {
        cur.moveToFirst();
        remindImage.setVisibility(View.VISIBLE);
        // Only the first matching note decides the icon. An isremaind of 0 picks the remaind
        // drawable; any other value picks remaindnr.
        if (cur.getInt(0) == 0) {
          remindImage.setImageResource(R.drawable.remaind);
          
        } else {
          remindImage.setImageResource(R.drawable.remaindnr);
        }
      }
      cur.close();
      // Reached only when main_table had a row. Otherwise the loading text stays visible and the
      // main layout keeps its previous visibility.
      mainLayout.setVisibility(View.VISIBLE);
      loadText.setVisibility(View.GONE);
      
    }
    cursor1.close();
    cursor2.close();
  }
  
  /**
   * Maps each of the nine labels passed by loadDate to its drawable by exact string match. Any
   * other text hides the image rather than leaving it blank, so a new label added in loadDate
   * needs a branch here or its icon disappears.
   */
  public void setFestivalIcon(ImageView img_festiv, String data) {
    if (data.equals("ಅಮಾವಾಸ್ಯೆ")) {
      img_festiv.setImageResource(R.drawable.blackmoon);
    } else if (data.equals("ಹುಣ್ಣಿಮೆ")) {
      img_festiv.setImageResource(R.drawable.fullmoon);
    } else if (data.equals("ಏಕಾದಶಿ")) {
      img_festiv.setImageResource(R.drawable.ekadasi);
    } else if (data.equals("ಷಷ್ಠಿ")) {
      img_festiv.setImageResource(R.drawable.shasti);
    } else if (data.equals("ಚೌತಿ")) {
      img_festiv.setImageResource(R.drawable.chaturthi);
    } else if (data.equals("ಶಿವರಾತ್ರಿ")) {
      img_festiv.setImageResource(R.drawable.shivaratri);
    } else if (data.equals("ಪ್ರದೋಷ")) {
      img_festiv.setImageResource(R.drawable.pirathoosam);
    } else if (data.equals("ಸಂಕಷ್ಟ ಚತುರ್ಥಿ")) {
      img_festiv.setImageResource(R.drawable.sankataharachaturti);
    } else if (data.equals("ಮುಹೂರ್ತ")) {
      img_festiv.setImageResource(R.drawable.subamuhurtham);
    } else {
      img_festiv.setVisibility(View.GONE);
    }
  }
  
  /**
   * Inflates one icon cell, sets its picture, stores the label as the view tag and adds the cell
   * to imageLayout. The click listener receives this fragment and the image. When the fragment is
   * detached, the call does nothing.
   */
  public void addFestivalView(String data) {
    if (getActivity() != null) {
      LayoutInflater inflater2 = (LayoutInflater) getActivity()
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflated with no parent, so layout_ attributes on the root of img_lay are not applied;
      // imageLayout gives it default layout parameters in addView.
      View layer_k = inflater2.inflate(R.layout.img_lay, null);
      ImageView img_festiv = (ImageView) layer_k.findViewById(R.id.img);
      setFestivalIcon(img_festiv, data);
      img_festiv.setTag("" + data);
      img_festiv.setOnClickListener(new ViewToastOnClick(this, img_festiv));
      imageLayout.addView(layer_k);
    }
  }
  
  /**
   * Binds every view, opens myDB and creates the notes table if needed, and wires the button
   * listeners. It also inflates the three extra sections, posts their attachment and loads the
   * kocharam text for the argument date. The date details are filled later through the posted
   * runnable, not here.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup body, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.temp_date_2, body, false);
    // Installs a VM policy built with no detections, which replaces the process-wide policy for
    // every component, not only this fragment.
    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    FragmentActivity mContext = getActivity();
    
    dbHelper = new CalendarDatabaseHelper(mContext);
    
    // A new handle is opened on every onCreateView and closed in onDestroyView, so it follows the
    // view lifecycle rather than the fragment's.
    database = requireActivity().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
    // The schema read by the reminder lookup in loadDate, which selects isremaind and isclose by
    // date.
    database.execSQL("CREATE TABLE IF NOT EXISTS notes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,des VARCHAR,date VARCHAR,time VARCHAR,day VARCHAR,month VARCHAR,year VARCHAR,isremaind INT(4),isclose INT(4));");
    arguments = getArguments();
    
    collapsingToolbar = root.findViewById(R.id.collapsing_toolbar);
    appBar = root.findViewById(R.id.app_bar);
    appBarLayout = root.findViewById(R.id.app_bar_lay);
    divider3 = root.findViewById(R.id.line3);
    divider5 = root.findViewById(R.id.line5);
    divider5m = root.findViewById(R.id.line5_m);
    divider5r = root.findViewById(R.id.line5_r);
    divider4 = root.findViewById(R.id.line4);
    adsLayout = root.findViewById(R.id.ads_lay);
    adLayout = root.findViewById(R.id.adLayoutMain);
    backButton = root.findViewById(R.id.back_button);
    kocharamEditor = root.findViewById(R.id.kocharam);
    nearamLayout = root.findViewById(R.id.lay_nearm1);
    kalamLayout = root.findViewById(R.id.lay_kalam1);
    rasiLayout = root.findViewById(R.id.lay_rasi1);
    mainLayout = root.findViewById(R.id.main_layy);
    imageLayout = root.findViewById(R.id.img_lay);
    loadText = root.findViewById(R.id.load_txt);
    holidayText = root.findViewById(R.id.leave_txt);
    remindImage = root.findViewById(R.id.remind_img);
    kocharamTitle = root.findViewById(R.id.kocharam_title);
    engDateText = root.findViewById(R.id.eng_date);
    weekDayText = root.findViewById(R.id.week_day);
    tamilMonthText = root.findViewById(R.id.tam_month);
    label1 = root.findViewById(R.id.txt1);
    label2 = root.findViewById(R.id.txt21);
    label3 = root.findViewById(R.id.txt2);
    quoteText = root.findViewById(R.id.quote);
    quoteText1 = root.findViewById(R.id.quote1);
    subaTimeText = root.findViewById(R.id.suba_time);
    firstInfoLabel = root.findViewById(R.id.txt11);
    secondInfoLabel = root.findViewById(R.id.txt22);
    moonriseText = root.findViewById(R.id.moon_r);
    moonsetText = root.findViewById(R.id.moon_s);
    firstInfoValue = root.findViewById(R.id.txt11_r);
    secondInfoValue = root.findViewById(R.id.txt22_r);
    sunRasiText = root.findViewById(R.id.sun_rasi);
    moonRasiText = root.findViewById(R.id.moon_rasi);
    festivalText = root.findViewById(R.id.fes_txt);
    virathaDayText = root.findViewById(R.id.virathaday_txt);
    virathaDayLayout = root.findViewById(R.id.virathaday_lay);
    
    
    monthButton = root.findViewById(R.id.month_but);
    Button shareButton = root.findViewById(R.id.share_but);
    Button colorButton = root.findViewById(R.id.color_but);
    
    // A stored month_click of 1 hides the month button; any other value shows it.
    if (prefs.getInt2(requireActivity(), "month_click") == 1) {
      monthButton.setVisibility(View.GONE);
    } else {
      monthButton.setVisibility(View.VISIBLE);
    }
    
    // The same ad rule as onResult, applied at creation: the outer container shows only with
    // network and with add_remove not true.
    if (AppUtils.isNetworkAvailable(requireActivity()) && (!(prefs.getBooleanDefaultFalse(requireActivity(), "add_remove")))) {
      adLayout.setVisibility(View.VISIBLE);
    } else {
      adLayout.setVisibility(View.GONE);
    }
    
    monthButton.setOnClickListener(new OpenMonthClickListener(this));
    
    backButton.setOnClickListener(new BackClickListener(this));
    
    colorButton.setOnClickListener(new ColorClickListener(this));
    
    shareButton.setOnClickListener(new ShareClickListener(this));
    
    Button previousButton = root.findViewById(R.id.pre_but);
    Button nextButton = root.findViewById(R.id.nxt_but);
    
    // These two listeners are shared instances, while the others are built with this fragment
    // passed in.
    previousButton.setOnClickListener(PreviousDayOnClick.INSTANCE);
    nextButton.setOnClickListener(NextPageClickListener.INSTANCE);
    
    Button gotoButton = root.findViewById(R.id.goto_but);
    Button todayButton = root.findViewById(R.id.today_but);
    
    gotoButton.setOnClickListener(new DatePickerOnClick(this));
    
    todayButton.setOnClickListener(new DateClickListener(this, todayButton));
    
    remindImage.setOnClickListener(new NotesOnClick(this));
    
    // Three sections are inflated without a parent and their views are bound to fields now. This
    // lets onResume and loadDate use them whether or not the posted runnable has attached the
    // sections yet.
    LayoutInflater inflater2 = (LayoutInflater) getActivity()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View layer_k = inflater2.inflate(R.layout.lay_nearm3, null);
    
    CardView cardView = layer_k.findViewById(R.id.neramcard);
    cardView.setCardBackgroundColor(Color.WHITE);
    rakuLayout = layer_k.findViewById(R.id.lay_raku);
    rakuLayout1 = layer_k.findViewById(R.id.lay_raku1);
    rakuLayout2 = layer_k.findViewById(R.id.lay_raku2);
    raguText = layer_k.findViewById(R.id.ragu_txt);
    gulikaText = layer_k.findViewById(R.id.kuliaki_txt);
    yamakandamText = layer_k.findViewById(R.id.emakandam_txt);
    ardhaText = layer_k.findViewById(R.id.emakandam_txt1);
    nearamView2 = layer_k.findViewById(R.id.nearam_view2);
    
    LayoutInflater inflater3 = (LayoutInflater) getActivity()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View layer_k3 = inflater3.inflate(R.layout.lay_kalam3, null);
    kalaLayout = layer_k3.findViewById(R.id.kala_layy);
    kalamText1 = layer_k3.findViewById(R.id.txt12);
    kalamText2 = layer_k3.findViewById(R.id.txt22);
    kalamText3 = layer_k3.findViewById(R.id.txt32);
    kalamText4 = layer_k3.findViewById(R.id.txt41);
    kalamText5 = layer_k3.findViewById(R.id.txt42);
    kalamText6 = layer_k3.findViewById(R.id.txt11);
    kalamText7 = layer_k3.findViewById(R.id.txt21);
    kalamText8 = layer_k3.findViewById(R.id.txt31);
    LayoutInflater inflater4 = (LayoutInflater) getActivity()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View layer_k4 = inflater4.inflate(R.layout.lay_rasi4, null);
    rasiView1 = layer_k4.findViewById(R.id.r_v1);
    rasiView2 = layer_k4.findViewById(R.id.r_v2);
    rasiView3 = layer_k4.findViewById(R.id.r_v3);
    rasiView4 = layer_k4.findViewById(R.id.r_v4);
    rasiView5 = layer_k4.findViewById(R.id.r_v5);
    rasiView6 = layer_k4.findViewById(R.id.r_v6);
    rasiView7 = layer_k4.findViewById(R.id.r_v7);
    rasiView8 = layer_k4.findViewById(R.id.r_v8);
    rasiView9 = layer_k4.findViewById(R.id.r_v9);
    rasiView10 = layer_k4.findViewById(R.id.r_v10);
    rasiView11 = layer_k4.findViewById(R.id.r_v11);
    rasiView12 = layer_k4.findViewById(R.id.r_v12);
    headText = layer_k4.findViewById(R.id.head_txt);
    rasiCell1 = layer_k4.findViewById(R.id.rasi_txt1);
    rasiCell2 = layer_k4.findViewById(R.id.rasi_txt2);
    rasiCell3 = layer_k4.findViewById(R.id.rasi_txt3);
    rasiCell4 = layer_k4.findViewById(R.id.rasi_txt4);
    rasiCell5 = layer_k4.findViewById(R.id.rasi_txt5);
    rasiCell6 = layer_k4.findViewById(R.id.rasi_txt6);
    rasiCell7 = layer_k4.findViewById(R.id.rasi_txt7);
    rasiCell8 = layer_k4.findViewById(R.id.rasi_txt8);
    rasiCell9 = layer_k4.findViewById(R.id.rasi_txt9);
    rasiCell10 = layer_k4.findViewById(R.id.rasi_txt10);
    rasiCell11 = layer_k4.findViewById(R.id.rasi_txt11);
    rasiCell12 = layer_k4.findViewById(R.id.rasi_txt12);
    
    rashiText1 = layer_k4.findViewById(R.id.r_txt1);
    rashiText2 = layer_k4.findViewById(R.id.r_txt2);
    rashiText3 = layer_k4.findViewById(R.id.r_txt3);
    rashiText4 = layer_k4.findViewById(R.id.r_txt4);
    rashiText5 = layer_k4.findViewById(R.id.r_txt5);
    rashiText6 = layer_k4.findViewById(R.id.r_txt6);
    rashiText7 = layer_k4.findViewById(R.id.r_txt7);
    rashiText8 = layer_k4.findViewById(R.id.r_txt8);
    rashiText9 = layer_k4.findViewById(R.id.r_txt9);
    rashiText10 = layer_k4.findViewById(R.id.r_txt10);
    rashiText11 = layer_k4.findViewById(R.id.r_txt11);
    rashiText12 = layer_k4.findViewById(R.id.r_txt12);
    View finalLayer_k = layer_k;
    View finalLayer_k31 = layer_k3;
    View finalLayer_k4 = layer_k4;
    // Attach the inflated sections after the current layout pass, then fill them for the date
    new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new AddViewsRunnable(this, finalLayer_k, finalLayer_k31, finalLayer_k4), 1);
    
    // Loads the kocharam text for the argument date with the stored colour. onResume calls it
    // again, so on first display it runs twice.
    AppUtils.loadKocharam(dbHelper, kocharamEditor,
        arguments.getString("title"),prefs.getString2(getActivity(),"color_codee"));
    
    return root;
  }
  
  /**
   * Reapplies the colour from the color_codee preference to the toolbar, dividers, labels and
   * section headers, and resets the text colours. It also reloads the date once when reloadFlag is
   * 1.
   */
  @Override
  public void onResume() {
    super.onResume();
    // Stores a default when the preference is empty, so the Color.parseColor calls below get a
    // value. A stored string that parseColor cannot read throws IllegalArgumentException on the
    // first call.
    if (prefs.getString2(getActivity(), "color_codee").equals("")) {
      prefs.putString2(getActivity(), "color_codee", "#295FAA");
    }
    collapsingToolbar.setContentScrimColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    appBar.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    appBarLayout.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    virathaDayLayout.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    divider3.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    divider5.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    divider4.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    divider5m.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    divider5r.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    nearamView2.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rakuLayout.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rakuLayout1.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rakuLayout2.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    label1.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    firstInfoLabel.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    secondInfoLabel.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    firstInfoValue.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    secondInfoValue.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    label2.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    label3.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    kalaLayout.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    kocharamTitle.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    
    // Text colours do not follow the theme colour: value views are set to black, and label2 is set
    // to white further down.
    kalamText1.setTextColor(Color.BLACK);
    kalamText2.setTextColor(Color.BLACK);
    kalamText3.setTextColor(Color.BLACK);
    kalamText4.setTextColor(Color.BLACK);
    kalamText5.setTextColor(Color.BLACK);
    kalamText6.setTextColor(Color.BLACK);
    kalamText7.setTextColor(Color.BLACK);
    kalamText8.setTextColor(Color.BLACK);
    quoteText.setTextColor(Color.BLACK);
    quoteText1.setTextColor(Color.BLACK);
    subaTimeText.setTextColor(Color.BLACK);
    moonriseText.setTextColor(Color.BLACK);
    moonsetText.setTextColor(Color.BLACK);
    sunRasiText.setTextColor(Color.BLACK);
    moonRasiText.setTextColor(Color.BLACK);
    raguText.setTextColor(Color.BLACK);
    gulikaText.setTextColor(Color.BLACK);
    yamakandamText.setTextColor(Color.BLACK);
    ardhaText.setTextColor(Color.BLACK);

    rasiView1.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rasiView2.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rasiView3.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rasiView4.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rasiView5.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rasiView6.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rasiView7.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rasiView8.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rasiView9.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rasiView10.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rasiView11.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rasiView12.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    nearamView2.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rakuLayout.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    rakuLayout1.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    kalaLayout.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    headText.setBackgroundColor(Color.parseColor(prefs.getString2(getActivity(), "color_codee")));
    
    quoteText.setTextColor(Color.BLACK);
    festivalText.setTextColor(Color.BLACK);
    raguText.setTextColor(Color.BLACK);
    gulikaText.setTextColor(Color.BLACK);
    yamakandamText.setTextColor(Color.BLACK);
    kalamText1.setTextColor(Color.BLACK);
    kalamText2.setTextColor(Color.BLACK);
    kalamText3.setTextColor(Color.BLACK);
    kalamText5.setTextColor(Color.BLACK);
    kalamText6.setTextColor(Color.BLACK);
    label2.setTextColor(Color.WHITE);
    kalamText8.setTextColor(Color.BLACK);
    kalamText4.setTextColor(Color.BLACK);
    rasiCell1.setTextColor(Color.BLACK);
    rasiCell2.setTextColor(Color.BLACK);
    rasiCell3.setTextColor(Color.BLACK);
    rasiCell4.setTextColor(Color.BLACK);
    rasiCell5.setTextColor(Color.BLACK);
    rasiCell6.setTextColor(Color.BLACK);
    rasiCell7.setTextColor(Color.BLACK);
    rasiCell8.setTextColor(Color.BLACK);
    rasiCell9.setTextColor(Color.BLACK);
    rasiCell10.setTextColor(Color.BLACK);
    rasiCell11.setTextColor(Color.BLACK);
    rasiCell12.setTextColor(Color.BLACK);
    rashiText1.setTextColor(Color.BLACK);
    rashiText2.setTextColor(Color.BLACK);
    rashiText3.setTextColor(Color.BLACK);
    rashiText4.setTextColor(Color.BLACK);
    rashiText5.setTextColor(Color.BLACK);
    rashiText6.setTextColor(Color.BLACK);
    rashiText7.setTextColor(Color.BLACK);
    rashiText8.setTextColor(Color.BLACK);
    rashiText9.setTextColor(Color.BLACK);
    rashiText10.setTextColor(Color.BLACK);
    rashiText11.setTextColor(Color.BLACK);
    rashiText12.setTextColor(Color.BLACK);
    
    // The flag is cleared before loading, so one request triggers one reload even if loadDate
    // throws.
    if (reloadFlag == 1) {
      reloadFlag = 0;
      loadDate(arguments.getString("title"));
    }
    
    System.out.println(TextUtil.createBuilderOf("date=====").append(arguments.getString("title")).toString());
    
    // Runs on every resume with the current colour preference, so a changed colour is also applied
    // to the kocharam text.
    AppUtils.loadKocharam(dbHelper, kocharamEditor,
        arguments.getString("title"),prefs.getString2(getActivity(),"color_codee"));
  }

  /**
   * Closes the notes database opened in onCreateView; the null check covers a view destroyed
   * before the handle was assigned. A later loadDate call would fail on the closed handle until
   * the view is created again.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (database != null) {
      database.close();
    }
  }

}
