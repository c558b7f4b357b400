/*
 * Runs a screen with two modes, chosen by whether AdHelper's "fess_title" text equals "Age
 * Calculator": age from one date, or the gap between two dates. Typed day, month and year fields
 * are joined into a dd/MM/yyyy string that must pass isValidDate before results appear. Age mode
 * passes the date to a DateCalculator, expands its years/months/days into larger and smaller unit
 * totals, counts time to the next birthday and lists five upcoming birthdays. Difference mode
 * reads the gap between two UTC instants back as a date counted from 1970. Public fields hold the
 * last inputs and results, and shareLayout shares a panel as an image.
 */
package age;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import app.text.util.TextUtil;

import calculator.DateCalculator;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.StringTokenizer;

import smart.tools.lib.helpers.AdHelper;
import smart.tools.lib.helpers.AppUtils;

import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

public class age_diff extends AppCompatActivity {
    /**
     * Weekday names indexed by Calendar.DAY_OF_WEEK minus 1. Calendar numbers SUNDAY as 1 through
     * SATURDAY as 7, so a value of 4 reads NAMES[3], WEDNESDAY. Every lookup below depends on this
     * Sunday-first order, and changing it would shift every shown weekday by the same offset.
     */
    public String[] NAMES = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY",
            "SATURDAY"};
    /**
     * Last parsed inputs, with months kept 1-based as typed. Each calculate click overwrites the
     * from* values before use, and the to* values are set only in difference mode.
     */
    public int frmYear, frmMonth, frmDay, toYearValue, toMonthValue, toDay;
    public AdHelper fessStrings;
    /**
     * Difference-mode results. spanmills is the gap in milliseconds between the two dates, taken
     * later minus earlier, and the other three are that gap read as years, months and days. When a
     * click fails validation they keep the values from the previous successful click.
     */
    public long spanmills, spanyears, spanmonths, spandays;
    public LinearLayout shareLay, ageResultLay, diffResultLay;
    /**
     * Created once in onCreate and shared by every click. Its current-date fields are filled once
     * at startup, while its birth date is set again on each age calculation.
     */
    public DateCalculator calculate;
    /**
     * Months and days until the next birthday. Exactly one branch of the five-way comparison in
     * age mode writes them, and they are then shown in month_nxt and day_nxt.
     */
    public int agemonths, agedays;

    /**
     * Returns true only when the trimmed text is exactly ten characters and parses strictly as
     * day/month/year. Null, wrong length and impossible dates all give false. Both modes build
     * their strings from typed numbers and rely on this check to reject values such as month 13 or
     * 31 April before any Calendar sees them.
     */
    public boolean isValidDate(String inDate) {

        if (inDate == null) {
            return false;
        }

        //set the format to use as a constructor argument
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        // The pattern "dd/MM/yyyy" is ten characters long, so only input of exactly that length
        // goes on. "05/03/2020" passes this test, while "5/3/2020" or a date with a three-digit
        // year is rejected here without parsing.
        if (inDate.trim().length() != dateFormat.toPattern().length()) {
            return false;
        }

        // Strict parsing makes out-of-range fields fail instead of rolling over. A lenient parse
        // would accept 31/02/2021 as 3 March; here it throws ParseException, and the method
        // returns false.
        dateFormat.setLenient(false);

        try {
            //parse the inDate parameter
            dateFormat.parse(inDate.trim());
        } catch (ParseException pe) {
            return false;
        }

        return true;
    }

    /**
     * Shows a loading dialog, then draws the given layout into a bitmap, saves it as a JPEG in the
     * app's external "temp" directory and opens a share chooser. The chooser carries the image
     * plus a subject and text from AppUtils. The dialog is dismissed at the end of the posted
     * task, whether the share started or an exception was caught.
     */
    public void shareLayout(final LinearLayout shareLay) {
        AppUtils.createLoadingDialog(age_diff.this, "Loading... Please Wait", false).show();
        final String packageName = getApplicationContext().getPackageName();
        // The drawing and file work run from the view's message queue about 10 ms later, after
        // this method and the dialog's show call have returned. The view's width and height are
        // therefore read at that later point.
        shareLay.postDelayed(new Runnable() {
            public void run() {

                // The bitmap matches the layout's current size, and ARGB_8888 uses four bytes per
                // pixel, so a 1080 by 2000 panel takes 8,640,000 bytes. draw renders the view as
                // it looks at this moment.
                Bitmap bitmap = Bitmap.createBitmap(shareLay.getWidth(), shareLay.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                shareLay.draw(c);

                System.out.println("========click");
                File file1 = age_diff.this.getExternalFilesDir("temp");
                if (!file1.exists()) {
                    file1.mkdir();
                }

                // Any older image is deleted first. Because the name "Image-age.jpg" is fixed,
                // only one shared image is kept, and each share replaces the previous one.
                File file = new File(file1.getPath(), "Image-age.jpg");
                if (file.exists()) {
                    file.delete();
                }
                try {
                    // try-with-resources closes the stream before the existence check and the
                    // share intent run. The JPEG, written at quality 90, is therefore complete on
                    // disk before another app is asked to read it.
                    try (FileOutputStream outStream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                        outStream.flush();
                    }
                    if (file.exists()) {

                        // The authority packageName + ".provider" has to match a FileProvider
                        // declared in the app manifest, with a path that covers this directory. If
                        // it does not, getUriForFile throws, and the catch below skips the share.
                        // The content URI stands in the intent in place of a file path.
                        Uri uri = FileProvider.getUriForFile(age_diff.this, packageName + ".provider", file);
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getShareSubject(age_diff.this));
                        share.setType("image/*");
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.putExtra(Intent.EXTRA_TEXT, "" + AppUtils.getShareText(age_diff.this));
                        startActivity(Intent.createChooser(share, "Share"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppUtils.loadingDialog.dismiss();
            }
        }, 10);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // An empty VmPolicy enables no VM-policy checks. This call replaces whatever VM policy was
        // active with one that detects and reports nothing, for the whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        setContentView(R.layout.age_lay);

        // AdHelper supplies the "fess_title" text. It names the screen and, compared with "Age
        // Calculator", selects the mode here, in the share button and in the calculate button.
        fessStrings = new AdHelper();
        calculate = new DateCalculator();

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        // The same title text is set on the toolbar before setSupportActionBar and on the action
        // bar after it. The toolbar color comes from AppUtils.
        toolbar.setTitle(TextUtil.createBuilderOf("").append(fessStrings.getString(this, "fess_title")).toString());
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(TextUtil.createBuilderOf("").append(fessStrings.getString(age_diff.this, "fess_title")).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setBackgroundColor(AppUtils.getToolbarColor(this));

        final TextView cal_button1 = (TextView) findViewById(R.id.nextbutt1);


        final FrameLayout txtCard = (CardView) findViewById(R.id.txt_card);


        final EditText fromDate = (EditText) findViewById(R.id.from_day);
        final EditText fromMonth = (EditText) findViewById(R.id.from_month);
        final EditText fromYear = (EditText) findViewById(R.id.from_year);
        final EditText toDate = (EditText) findViewById(R.id.to_day);
        final EditText toMonth = (EditText) findViewById(R.id.to_month);
        final EditText toYear = (EditText) findViewById(R.id.to_year);

        // Typing two characters into a day or month field moves focus to the next field: day to
        // month, then month to year. The year fields have no watcher, and a one-character entry
        // such as "5" leaves focus in place. Clearing a field gives a length of zero, so no focus
        // moves.
        fromDate.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtil.editTextCharLength(fromDate) == 2) {
                    fromMonth.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fromMonth.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtil.editTextCharLength(fromMonth) == 2) {
                    fromYear.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        toDate.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtil.editTextCharLength(toDate) == 2) {
                    toMonth.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        toMonth.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtil.editTextCharLength(toMonth) == 2) {
                    toYear.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Both result panels and the same-date message start hidden. The calculate button shows
        // the panel for the active mode only after its dates validate, and the clear button hides
        // them again.
        diffResultLay = (LinearLayout) findViewById(R.id.result_lay);
        ageResultLay = (LinearLayout) findViewById(R.id.result_lay1);
        final LinearLayout reslt = (LinearLayout) findViewById(R.id.layyyy);
        final TextView res_year = (TextView) findViewById(R.id.year_txt);//result textviews
        final TextView res_month = (TextView) findViewById(R.id.month_txt);
        final TextView res_day = (TextView) findViewById(R.id.day_txt);
        final TextView diff = (TextView) findViewById(R.id.diff);
        diffResultLay.setVisibility(View.GONE);
        ageResultLay.setVisibility(View.GONE);
        diff.setVisibility(View.GONE);

        final TextView res_year1 = (TextView) findViewById(R.id.year_txt1);// age_txt
        final TextView res_month1 = (TextView) findViewById(R.id.month_txt1);
        final TextView res_day1 = (TextView) findViewById(R.id.day_txt1);


        final TextView clr_btn = (TextView) findViewById(R.id.clr_but);
        final CardView clr_card = (CardView) findViewById(R.id.clr_card);
        final ImageView shareImg = (ImageView) findViewById(R.id.share_img);

        final TextView cur_date = (TextView) findViewById(R.id.currentdate);
        final TextView cur_Day = (TextView) findViewById(R.id.currentday);
        final TextView birth_date = (TextView) findViewById(R.id.birthdate);
        final TextView birth_day = (TextView) findViewById(R.id.birthday);
        final TextView day_nxt = (TextView) findViewById(R.id.days_nxt);
        final TextView month_nxt = (TextView) findViewById(R.id.months_nxt);
        final TextView year_res = (TextView) findViewById(R.id.year_res);
        final TextView month_res = (TextView) findViewById(R.id.month_res);
        final TextView day_res = (TextView) findViewById(R.id.day_res);
        final TextView week_res = (TextView) findViewById(R.id.week_res);
        final TextView hrs_res = (TextView) findViewById(R.id.hour_res);
        final TextView min_res = (TextView) findViewById(R.id.min_res);
        final TextView sec_res = (TextView) findViewById(R.id.sec_res);
        final TextView mill_res = (TextView) findViewById(R.id.mill_res);

        final TextView upcmg1_txt = (TextView) findViewById(R.id.upcmg1_txt);
        final TextView upcmg2_txt = (TextView) findViewById(R.id.upcmg2_txt);
        final TextView upcmg3_txt = (TextView) findViewById(R.id.upcmg3_txt);
        final TextView upcmg4_txt = (TextView) findViewById(R.id.upcmg4_txt);
        final TextView upcmg5_txt = (TextView) findViewById(R.id.upcmg5_txt);

        final TextView upcmg1 = (TextView) findViewById(R.id.upcmg1);
        final TextView upcmg2 = (TextView) findViewById(R.id.upcmg2);
        final TextView upcmg3 = (TextView) findViewById(R.id.upcmg3);
        final TextView upcmg4 = (TextView) findViewById(R.id.upcmg4);
        final TextView upcmg5 = (TextView) findViewById(R.id.upcmg5);
        final TextView frm_date = (TextView) findViewById(R.id.frm_date);
        final TextView to_date = (TextView) findViewById(R.id.to_date);
        final LinearLayout to_lay = (LinearLayout) findViewById(R.id.to_layy);

        // today's date, month stored 1-based
        Calendar today = Calendar.getInstance();
        calculate.currentYear = today.get(Calendar.YEAR);
        calculate.currentMonth = today.get(Calendar.MONTH) + 1;
        calculate.currentDay = today.get(Calendar.DAY_OF_MONTH);
        // The current date is printed day first. The age calculation later reads today again from
        // a fresh Calendar instead of these stored fields.
        cur_date.setText(calculate.formatNumber(calculate.currentDay) + "-" + calculate.formatNumber(calculate.currentMonth)
                + "-" + calculate.formatNumber(calculate.currentYear));

        shareLay = (LinearLayout) findViewById(R.id.share_lay);
        // In age mode only the age result panel is captured. In difference mode the share_lay
        // layout is captured instead.
        shareImg.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                if (fessStrings.getString(age_diff.this, "fess_title").equals("Age Calculator")) {
                    shareLayout(ageResultLay);
                } else {
                    shareLayout(shareLay);
                }

            }
        });
        // Clearing hides the share and clear controls along with both panels, then empties all six
        // fields. The watchers see a length of zero and move no focus, and focus then returns to
        // the first day field.
        clr_btn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                shareImg.setVisibility(View.GONE);
                clr_btn.setVisibility(View.GONE);
                clr_card.setVisibility(View.GONE);
                ageResultLay.setVisibility(View.GONE);
                diffResultLay.setVisibility(View.GONE);
                fromDate.setText("");
                fromMonth.setText("");
                fromYear.setText("");
                toDate.setText("");
                toMonth.setText("");
                toYear.setText("");
                fromDate.requestFocus();
            }
        });
        // Age mode needs one date, so the second date's card, label and inputs are hidden, and the
        // first label becomes "Enter Date". In both modes the share and clear controls stay hidden
        // until a calculation succeeds.
        if (fessStrings.getString(age_diff.this, "fess_title").equals("Age Calculator")) {
            txtCard.setVisibility(View.GONE);
            to_date.setVisibility(View.GONE);
            to_lay.setVisibility(View.GONE);
            frm_date.setText("Enter Date");
        }
        shareImg.setVisibility(View.GONE);
        clr_btn.setVisibility(View.GONE);
        clr_card.setVisibility(View.GONE);


        // Each press hides the same-date message and the difference result row and closes the
        // keyboard. It then runs the age or difference calculation chosen by the title text, and
        // any failed check ends in a toast.
        cal_button1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                diff.setVisibility(View.GONE);
                reslt.setVisibility(View.GONE);
                // hideSoftInputFromWindow with the button's window token closes the keyboard that
                // was left open by the last field.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);


                if (fessStrings.getString(age_diff.this, "fess_title").equals("Age Calculator")) {
                    // All three first-date fields must hold text. If any is empty, the "Please
                    // enter a date" toast appears and nothing is parsed.
                    if (TextUtil.editTextCharLength(fromYear) > 0 && TextUtil.editTextCharLength(fromMonth) > 0 && TextUtil.editTextCharLength(fromDate) > 0) {
                        frmYear = TextUtil.parseIntFromEditText(fromYear);
                        frmMonth = TextUtil.parseIntFromEditText( fromMonth);
                        frmDay = TextUtil.parseIntFromEditText( fromDate);
                        // The parsed numbers, not the raw text, are rebuilt into day/month/year
                        // with slashes. A typed "05" has become 5 by this point, and the day and
                        // month pass through AppUtils.formatDigits before isValidDate checks for
                        // the ten-character form.
                        String dateString = TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(frmDay).toString())).append("/").
                                append(AppUtils.formatDigits(frmMonth + "")).append("/").append(frmYear).toString();
                        // Only a valid date reveals the share and clear controls and the age
                        // panel. Everything inside this branch relies on the typed numbers forming
                        // a real calendar date.
                        if (isValidDate(dateString)) {
                            shareImg.setVisibility(View.VISIBLE);
                            clr_btn.setVisibility(View.VISIBLE);
                            clr_card.setVisibility(View.VISIBLE);
                            ageResultLay.setVisibility(View.VISIBLE);

                            // cal3 holds today. Its month is converted to 1-based so that
                            // cur_month compares directly with the typed frmMonth.
                            Calendar cal3 = Calendar.getInstance();
                            int cur_year = cal3.get(Calendar.YEAR);
                            int cur_month = cal3.get(Calendar.MONTH) + 1;
                            int cur_day = cal3.get(Calendar.DAY_OF_MONTH);

                            // cal keeps today's time of day and takes the typed day, month
                            // (converted to 0-based) and year. Its weekday feeds the birth-date
                            // label.
                            Calendar cal = Calendar.getInstance();
                            cal.set(Calendar.DAY_OF_MONTH, frmDay);
                            cal.set(Calendar.MONTH, frmMonth - 1);
                            cal.set(Calendar.YEAR, frmYear);

                            // cur_Day shows today's weekday, read from cal3 rather than from the
                            // typed date.
                            int cur_day1 = cal3.get(Calendar.DAY_OF_WEEK);
                            String dayOfWeek = NAMES[cur_day1 - 1];
                            cur_Day.setText("(" + dayOfWeek + ")");

                            birth_date.setText(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(frmDay).toString()) + "-"
                                    + AppUtils.formatDigits(frmMonth + "") + "-" + frmYear);
                            String birthDay = NAMES[cal.get(Calendar.DAY_OF_WEEK) - 1];
                            birth_day.setText("(" + birthDay + ")");

                            // The calculator takes a 0-based month here, while its current-date
                            // fields were stored 1-based in onCreate. The three calculate calls
                            // run in order before getResult, whose text is read below as three
                            // slash-separated numbers.
                            calculate.setBirthDate(frmYear, frmMonth - 1, frmDay);
                            calculate.calculateYear();
                            calculate.calculateMonth();
                            calculate.calculateDay();
                            String s = calculate.getResult();

                            // Tokens are read in years, months, days order. A result with fewer
                            // than three slash-separated parts would make nextToken throw
                            // NoSuchElementException.
                            StringTokenizer tokenizer = new StringTokenizer(s, "/");
                            String yearsTotal = tokenizer.nextToken();
                            String monthsTotal = tokenizer.nextToken();
                            String daysTotal = tokenizer.nextToken();

                            // a year counted as 365.2425 days, a month as 30.436875 days
                            long years = Integer.parseInt(yearsTotal) * 31556952000L;
                            // The L literals make these products long. One year alone,
                            // 31,556,952,000 ms, is already past the int range.
                            long months = Integer.parseInt(monthsTotal) * 2629746000L;
                            long days = Integer.parseInt(daysTotal) * 24L * 3600L * 1000L;
                            // For 2 years, 3 months and 4 days: 63,113,904,000 + 7,889,238,000 +
                            // 345,600,000 = 71,348,742,000 ms. That gives 71,348,742 s, 1,189,145
                            // min, 19,819 h, 825 days and 117 weeks. Each unit below is
                            // floor-divided from the one before it.
                            long totaldays = years + months + days;
                            // Total months counts each whole year as 12 and adds the leftover
                            // months, so 2 years and 3 months give 27.
                            long year_month = Integer.parseInt(yearsTotal) * 12 + Integer.parseInt(monthsTotal);
                            long secondsTotal = totaldays / 1000;
                            long minutesTotal = secondsTotal / 60;
                            long hoursTotal = minutesTotal / 60;
                            long daysTotal1 = hoursTotal / 24;
                            long weeksTotal = daysTotal1 / 7;
                            // The age panel shows the calculator's own years, months and days,
                            // while the second block shows the unit totals derived above. The
                            // years line holds the same value in both.
                            res_year1.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(yearsTotal)).toString());
                            res_month1.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(monthsTotal)).toString());
                            res_day1.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(daysTotal)).toString());

                            year_res.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(yearsTotal)).toString());
                            month_res.setText("" +  year_month);
                            week_res.setText("" +  weeksTotal);
                            day_res.setText("" +  daysTotal1);
                            hrs_res.setText("" + hoursTotal);
                            min_res.setText("" + minutesTotal);
                            sec_res.setText("" + secondsTotal);
                            mill_res.setText("" + totaldays);


                            // Months and days until the next birthday come from comparing the
                            // birth month and day with today's. This gives five exclusive cases,
                            // and each one counts a month as the gap between month numbers.
                            int dateAY = 0, dateAM = 0;
                            // The birthday is today, so dateAY and dateAM are both 0. aCalendar
                            // and aCalendar1 share the month and day and are one year apart, so
                            // year2 is always year1 + 1. diff is therefore 1, months__ goes from 0
                            // to 0 + 12 = 12, and the screen shows 12 months and 0 days.
                            if (frmMonth == cur_month && frmDay == cur_day) {
                                dateAY = frmMonth - cur_month;
                                dateAM = frmDay - cur_day;

                                Calendar aCalendar = Calendar.getInstance();
                                aCalendar.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar.set(Calendar.YEAR, frmYear);

                                Calendar aCalendar1 = Calendar.getInstance();
                                aCalendar1.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar1.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar1.set(Calendar.YEAR, aCalendar.get(Calendar.YEAR) + 1);


                                int year1 = aCalendar.get(Calendar.YEAR);
                                int year2 = aCalendar1.get(Calendar.YEAR);
                                int month1 = aCalendar.get(Calendar.MONTH);
                                int month2 = aCalendar1.get(Calendar.MONTH);


                                int diff = year2 - year1;
                                int months__ = 0;
                                if (diff >= 0) {
                                    months__ = month2 - month1;
                                    System.out.println("age : if0-1 " + months__);
                                }
                                if (diff >= 1) {
                                    months__ = months__ + 12;
                                    System.out.println("age : if0-2 " + months__);

                                }
                                if (diff >= 2) {
                                    months__ = months__ + (diff - 1) * 12;
                                    System.out.println("age : if0-3 " + months__);

                                }


                                agemonths = months__;
                                agedays = dateAM;
                                System.out.println("age : if0" + months__);
                            } else if (frmMonth >= cur_month && frmDay >= cur_day) {

                                // The birthday is later this month, or in a later month on a day
                                // not before today's, so both counts are plain differences. With
                                // today on 10 March and a birthday on 15 May, this gives 2 months
                                // and 5 days.
                                dateAY = frmMonth - cur_month;
                                dateAM = frmDay - cur_day;
                                agemonths = dateAY;
                                agedays = dateAM;

                            } else if (frmMonth > cur_month && frmDay < cur_day) {

                                // Later month but an earlier day: the day gap is negative, so one
                                // month is borrowed. The code adds 31 when the current month
                                // number is 1, 3, 5, 7, 8, 10 or 12, and 30 for any other. With
                                // today on 20 March and a birthday on 5 May, 2 months and -15 days
                                // become 1 month and 16 days.
                                dateAY = frmMonth - cur_month;
                                dateAM = frmDay - cur_day;
                                if (cur_month == 1 || cur_month == 3 || cur_month == 5 || cur_month == 7 || cur_month == 8 || cur_month == 10 || cur_month == 12) {
                                    dateAM = 31 + dateAM;
                                } else {
                                    dateAM = 30 + dateAM;
                                }
                                dateAY = dateAY - 1;
                                agemonths = dateAY;
                                agedays = dateAM;


                            } else if (frmMonth < cur_month && frmDay >= cur_day) {

                                // Earlier month with a day not before today's: the birthday falls
                                // next year, so 12 is added to the negative month gap. With today
                                // on 10 August and a birthday on 15 March, this gives 3 - 8 + 12 =
                                // 7 months and 5 days.
                                agemonths = frmMonth - cur_month;

                                agemonths = 12 + agemonths;
                                agedays = frmDay - cur_day;


                            } else if ((frmMonth <= cur_month && frmDay < cur_day)) {

                                // Earlier or same month with an earlier day: 12 is added to the
                                // month gap, and one month is borrowed for the negative day gap
                                // using the same 31-or-30 rule. With today on 20 August and a
                                // birthday on 5 March: 7 months, then -15 + 31 = 16 days and 6
                                // months. A birthday on 5 August gives 11 months and 16 days.
                                agemonths = frmMonth - cur_month;
                                agemonths = 12 + agemonths;
                                agedays = frmDay - cur_day;

                                if (cur_month == 1 || cur_month == 3 || cur_month == 5 || cur_month == 7 || cur_month == 8 || cur_month == 10 || cur_month == 12) {
                                    agedays = 31 + agedays;
                                } else {
                                    agedays = 30 + agedays;
                                }
                                agemonths = agemonths - 1;


                            }
                            // Both counts are turned into strings and passed through
                            // AppUtils.formatDigits before display, the same helper used for the
                            // date strings.
                            day_nxt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(agedays).toString())).toString());
                            month_nxt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(agemonths).toString())).toString());


                            // Six calendars start from today and take the birth day and month.
                            // Each branch below gives them years to list five upcoming birthdays.
                            // set() only records fields until the next get, so setting the day
                            // before the month does not roll a 31st over.
                            Calendar aCalendar = Calendar.getInstance();
                            aCalendar.set(Calendar.DAY_OF_MONTH, frmDay);
                            aCalendar.set(Calendar.MONTH, frmMonth - 1);

                            Calendar aCalendar1 = Calendar.getInstance();
                            aCalendar1.set(Calendar.DAY_OF_MONTH, frmDay);
                            aCalendar1.set(Calendar.MONTH, frmMonth - 1);

                            Calendar aCalendar2 = Calendar.getInstance();
                            aCalendar2.set(Calendar.DAY_OF_MONTH, frmDay);
                            aCalendar2.set(Calendar.MONTH, frmMonth - 1);

                            Calendar aCalendar3 = Calendar.getInstance();
                            aCalendar3.set(Calendar.DAY_OF_MONTH, frmDay);
                            aCalendar3.set(Calendar.MONTH, frmMonth - 1);

                            Calendar aCalendar4 = Calendar.getInstance();
                            aCalendar4.set(Calendar.DAY_OF_MONTH, frmDay);
                            aCalendar4.set(Calendar.MONTH, frmMonth - 1);

                            Calendar aCalendar5 = Calendar.getInstance();
                            aCalendar5.set(Calendar.DAY_OF_MONTH, frmDay);
                            aCalendar5.set(Calendar.MONTH, frmMonth - 1);
                            // A 29 February birthday recurs only in leap years. The current year
                            // counts only while its 29 February is still ahead; the first matching
                            // j in 0..4 fills the first slot and each later slot adds four years:
                            // a current year of 2025 gives 2028, 2032, 2036, 2040 and 2044.
                            if (frmDay == 29 && frmMonth == 2) {

                                // leap_cal is rebuilt from today on each pass. year__ is the
                                // current year, j adds 0 to 4 years, and the break ends the loop
                                // as soon as all five slots are written.
                                for (int j = 0; j < 5; j++) {
                                    Calendar leap_cal = Calendar.getInstance();
                                    int year__ = leap_cal.get(Calendar.YEAR);
                                    aCalendar4.set(Calendar.DAY_OF_MONTH, frmDay);
                                    aCalendar4.set(Calendar.MONTH, frmMonth - 1);

                                    if ((year__ + j) % 4 == 0 && (j > 0 || cur_month < 2 || (cur_month == 2 && cur_day < 29))) {


                                        leap_cal.set(Calendar.DAY_OF_MONTH, frmDay);
                                        leap_cal.set(Calendar.MONTH, frmMonth - 1);

                                        leap_cal.set(Calendar.YEAR, year__ + j);

                                        upcmg1_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                                append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year__ + j)).toString());
                                        String dayOfWeek2 = NAMES[leap_cal.get(Calendar.DAY_OF_WEEK) - 1];
                                        upcmg1.setText("" + dayOfWeek2);

                                        // Slots two to five add 4, 8, 12 and 16 years to the
                                        // first. Their calendars already hold the birth day and
                                        // month from the set calls above, so only their year
                                        // changes before each weekday lookup.
                                        aCalendar1.set(Calendar.YEAR, year__ + j + 4);


                                        upcmg2_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                                append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year__ + j + 4)).toString());
                                        TextUtil.setTextConcat("", NAMES[aCalendar1.get(Calendar.DAY_OF_WEEK) - 1], upcmg2);

                                        aCalendar2.set(Calendar.YEAR, year__ + j + 8);
                                        aCalendar3.set(Calendar.YEAR, year__ + j + 12);
                                        aCalendar5.set(Calendar.YEAR, year__ + j + 16);
                                        upcmg3_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                                append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year__ + j + 8)).toString());
                                        TextUtil.setTextConcat("", NAMES[aCalendar2.get(Calendar.DAY_OF_WEEK) - 1], upcmg3);
                                        upcmg4_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                                append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year__ + j + 12)).toString());
                                        TextUtil.setTextConcat("", NAMES[aCalendar3.get(Calendar.DAY_OF_WEEK) - 1], upcmg4);
                                        upcmg5_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                                append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year__ + j + 16)).toString());
                                        TextUtil.setTextConcat("", NAMES[aCalendar5.get(Calendar.DAY_OF_WEEK) - 1], upcmg5);
                                        break;

                                    }
                                }


                            } else if (cur_month < frmMonth) {
                                // The birthday is in a later month, so it is still ahead this
                                // year, and the five slots run from this year to four years on.
                                // aCalendar3 holds this year, and aCalendar4, aCalendar5,
                                // aCalendar1 and aCalendar2 take its year plus 1, 2, 3 and 4, in
                                // that order.
                                aCalendar3.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar3.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar3.set(Calendar.YEAR, cur_year);

                                aCalendar4.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar4.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar4.set(Calendar.YEAR, aCalendar3.get(Calendar.YEAR) + 1);

                                aCalendar5.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar5.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar5.set(Calendar.YEAR, aCalendar3.get(Calendar.YEAR) + 2);

                                aCalendar1.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar1.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar1.set(Calendar.YEAR, aCalendar3.get(Calendar.YEAR) + 3);

                                aCalendar2.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar2.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar2.set(Calendar.YEAR, aCalendar3.get(Calendar.YEAR) + 4);
                                // birth_day is written again with the weekday of the same cal set
                                // earlier, so its text stays the same here.
                                String birthDay1 = NAMES[cal.get(Calendar.DAY_OF_WEEK) - 1];
                                upcmg1_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((cur_year)).toString());
                                TextUtil.setTextConcat("", NAMES[aCalendar3.get(Calendar.DAY_OF_WEEK) - 1], upcmg1);

                                int year2 = aCalendar4.get(Calendar.YEAR);

                                int year3 = aCalendar5.get(Calendar.YEAR);

                                int year4 = aCalendar1.get(Calendar.YEAR);

                                int year5 = aCalendar2.get(Calendar.YEAR);
                                TextUtil.setTextConcat("", NAMES[aCalendar4.get(Calendar.DAY_OF_WEEK) - 1], upcmg2);
                                TextUtil.setTextConcat("", NAMES[aCalendar5.get(Calendar.DAY_OF_WEEK) - 1], upcmg3);
                                TextUtil.setTextConcat("", NAMES[aCalendar1.get(Calendar.DAY_OF_WEEK) - 1], upcmg4);
                                TextUtil.setTextConcat("", NAMES[aCalendar2.get(Calendar.DAY_OF_WEEK) - 1], upcmg5);

                                birth_day.setText("(" + birthDay1 + ")");
                                upcmg2_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year2)).toString());
                                upcmg3_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year3)).toString());
                                upcmg4_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year4)).toString());
                                upcmg5_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year5)).toString());

                            } else if (cur_month == frmMonth && cur_day < frmDay) {
                                // Same month with the birthday day still ahead: handled exactly
                                // like the later-month case, starting from this year.
                                aCalendar3.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar3.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar3.set(Calendar.YEAR, cur_year);

                                aCalendar4.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar4.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar4.set(Calendar.YEAR, aCalendar3.get(Calendar.YEAR) + 1);

                                aCalendar5.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar5.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar5.set(Calendar.YEAR, aCalendar3.get(Calendar.YEAR) + 2);

                                aCalendar1.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar1.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar1.set(Calendar.YEAR, aCalendar3.get(Calendar.YEAR) + 3);

                                aCalendar2.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar2.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar2.set(Calendar.YEAR, aCalendar3.get(Calendar.YEAR) + 4);
                                String birthDay1 = NAMES[cal.get(Calendar.DAY_OF_WEEK) - 1];
                                upcmg1_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((cur_year)).toString());
                                TextUtil.setTextConcat("", NAMES[aCalendar3.get(Calendar.DAY_OF_WEEK) - 1], upcmg1);

                                int year2 = aCalendar4.get(Calendar.YEAR);

                                int year3 = aCalendar5.get(Calendar.YEAR);

                                int year4 = aCalendar1.get(Calendar.YEAR);

                                int year5 = aCalendar2.get(Calendar.YEAR);
                                TextUtil.setTextConcat("", NAMES[aCalendar4.get(Calendar.DAY_OF_WEEK) - 1], upcmg2);
                                TextUtil.setTextConcat("", NAMES[aCalendar5.get(Calendar.DAY_OF_WEEK) - 1], upcmg3);
                                TextUtil.setTextConcat("", NAMES[aCalendar1.get(Calendar.DAY_OF_WEEK) - 1], upcmg4);
                                TextUtil.setTextConcat("", NAMES[aCalendar2.get(Calendar.DAY_OF_WEEK) - 1], upcmg5);

                                birth_day.setText("(" + birthDay1 + ")");
                                upcmg2_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year2)).toString());
                                upcmg3_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year3)).toString());
                                upcmg4_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year4)).toString());
                                upcmg5_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year5)).toString());

                            } else {
                                /*
                                 * are were equal or the birthday month is < currentmonth
                                 */

                                aCalendar.set(Calendar.DAY_OF_MONTH, frmDay);
                                // The birthday has passed this year or falls today, so the list
                                // starts next year. aCalendar through aCalendar4 take the current
                                // year plus 1 to 5.
                                aCalendar.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar.set(Calendar.YEAR, cur_year + 1);

                                aCalendar1.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar1.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar1.set(Calendar.YEAR, cur_year + 2);

                                aCalendar2.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar2.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar2.set(Calendar.YEAR, cur_year + 3);

                                aCalendar3.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar3.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar3.set(Calendar.YEAR, cur_year + 4);

                                aCalendar4.set(Calendar.DAY_OF_MONTH, frmDay);
                                aCalendar4.set(Calendar.MONTH, frmMonth - 1);
                                aCalendar4.set(Calendar.YEAR, cur_year + 5);
                                String birthDay1 = NAMES[cal.get(Calendar.DAY_OF_WEEK) - 1];
                                int year1 = aCalendar.get(Calendar.YEAR);

                                int year2 = aCalendar1.get(Calendar.YEAR);

                                int year3 = aCalendar2.get(Calendar.YEAR);

                                int year4 = aCalendar3.get(Calendar.YEAR);

                                int year5 = aCalendar4.get(Calendar.YEAR);
                                TextUtil.setTextConcat("", NAMES[aCalendar.get(Calendar.DAY_OF_WEEK) - 1], upcmg1);
                                TextUtil.setTextConcat("", NAMES[aCalendar1.get(Calendar.DAY_OF_WEEK) - 1], upcmg2);
                                TextUtil.setTextConcat("", NAMES[aCalendar2.get(Calendar.DAY_OF_WEEK) - 1], upcmg3);
                                TextUtil.setTextConcat("", NAMES[aCalendar3.get(Calendar.DAY_OF_WEEK) - 1], upcmg4);
                                TextUtil.setTextConcat("", NAMES[aCalendar4.get(Calendar.DAY_OF_WEEK) - 1], upcmg5);

                                birth_day.setText("(" + birthDay1 + ")");
                                upcmg1_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year1)).toString());
                                upcmg2_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year2)).toString());
                                upcmg3_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year3)).toString());
                                upcmg4_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year4)).toString());
                                upcmg5_txt.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits("" +  frmDay)).append("-").
                                        append(AppUtils.formatDigits("" +  frmMonth)).append("-").append((year5)).toString());
                            }

                        } else {
                            // Shown when the fields are filled but the rebuilt string fails
                            // isValidDate. The age panel's visibility is not changed by this path.
                            AppUtils.showToast(age_diff.this, "Enter Valid Date");
                        }
                    } else {
                        AppUtils.showToast(age_diff.this, "Please enter a date");
                    }
                } else {


                    // Difference mode needs all six fields filled before any parsing. Otherwise
                    // the same "Please enter a date" toast appears.
                    if (TextUtil.editTextCharLength(fromYear) > 0 && TextUtil.editTextCharLength(fromMonth) > 0 && TextUtil.editTextCharLength(fromDate) > 0
                            && TextUtil.editTextCharLength(toYear) > 0 && TextUtil.editTextCharLength(toMonth) > 0 && TextUtil.editTextCharLength(toDate) > 0) {
                        frmYear = TextUtil.parseIntFromEditText( fromYear);
                        frmMonth = TextUtil.parseIntFromEditText( fromMonth);
                        frmDay = TextUtil.parseIntFromEditText( fromDate);
                        toYearValue = TextUtil.parseIntFromEditText( toYear);
                        toMonthValue = TextUtil.parseIntFromEditText( toMonth);
                        toDay = TextUtil.parseIntFromEditText( toDate);

                        String dateString = TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(frmDay).toString())).append("/").
                                append(AppUtils.formatDigits(frmMonth + "")).append("/").append(frmYear).toString();


                        // Both dates go through the same ten-character strict check, and results
                        // appear only when both pass.
                        boolean res = isValidDate(dateString);

                        String dateString1 = TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(toDay).toString())).append("/").
                                append(AppUtils.formatDigits(toMonthValue + "")).append("/").append(toYearValue).toString();

                        boolean res1 = isValidDate(dateString1);
                        // reslt is shown here, before any arithmetic, and is hidden again only
                        // when the two dates are identical.
                        if (res == true && res1 == true) {
                            shareImg.setVisibility(View.VISIBLE);
                            clr_btn.setVisibility(View.VISIBLE);
                            clr_card.setVisibility(View.VISIBLE);
                            diffResultLay.setVisibility(View.VISIBLE);
                            reslt.setVisibility(View.VISIBLE);
                            // Both instants use UTC, so no daylight-saving shift adds or removes
                            // an hour between them. set(year, month, day) leaves the hour, minute,
                            // second and millisecond as read at getInstance. The two times of day
                            // are therefore nearly equal, and the gap is close to a whole number
                            // of days.
                            Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                            calendar1.set(frmYear, frmMonth - 1, frmDay);
                            long frmtimeintmlls = calendar1.getTimeInMillis();

                            Calendar calendar2 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                            calendar2.set(toYearValue, toMonthValue - 1, toDay);
                            long totimeintmlls = calendar2.getTimeInMillis();
                            // Whichever date is later, the earlier instant is subtracted from it,
                            // so spanmills is never negative, and the same from-1970 reading
                            // applies to both. The first test takes equal instants; the second
                            // takes only a strictly later end date.
                            if (frmtimeintmlls >= totimeintmlls) {
                                spanmills = frmtimeintmlls - totimeintmlls;
                                Calendar calendar3 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                                // The span is read as a date counted from 1 January 1970 in UTC,
                                // the zone both dates were set in. Years are whole years past 1970, months are
                                // the 0-based month, and days are the day of month minus 1. In
                                // UTC, a 40-day span lands on 10 February 1970 and shows 0 years,
                                // 1 month, 9 days.
                                calendar3.setTimeInMillis(spanmills);

                                spandays = calendar3.get(Calendar.DAY_OF_MONTH) - 1;
                                spanyears = calendar3.get(Calendar.YEAR) - 1970;
                                spanmonths = calendar3.get(Calendar.MONTH);
                            }
                            if (totimeintmlls > frmtimeintmlls) {
                                spanmills = totimeintmlls - frmtimeintmlls;
                                Calendar calendar3 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                                calendar3.setTimeInMillis(spanmills);
                                spandays = calendar3.get(Calendar.DAY_OF_MONTH) - 1;
                                spanyears = calendar3.get(Calendar.YEAR) - 1970;
                                spanmonths = calendar3.get(Calendar.MONTH);


                            }
                            // Every ordering of two different dates writes the same spanyears,
                            // spanmonths and spandays to the result row. The year, month and day
                            // comparisons serve only to single out identical dates, which reach
                            // the last branch.
                            if (frmYear < toYearValue) {
                                res_year.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spanyears).toString())).toString());
                                res_month.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spanmonths).toString())).toString());
                                res_day.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spandays).toString())).toString());
                            } else if (toYearValue < frmYear) {
                                res_year.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spanyears).toString())).toString());
                                res_month.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spanmonths).toString())).toString());
                                res_day.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spandays).toString())).toString());
                            } else if (frmYear == toYearValue) {
                                if (frmMonth < toMonthValue) {
                                    res_year.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spanyears).toString())).toString());
                                    res_month.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spanmonths).toString())).toString());
                                    res_day.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spandays).toString())).toString());
                                } else if (frmMonth > toMonthValue) {
                                    res_year.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spanyears).toString())).toString());
                                    res_month.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spanmonths).toString())).toString());
                                    res_day.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spandays).toString())).toString());
                                } else {
                                    if (frmMonth == toMonthValue) {
                                        if (frmDay < toDay) {
                                            res_year.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spanyears).toString())).toString());
                                            res_month.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spanmonths).toString())).toString());
                                            res_day.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spandays).toString())).toString());
                                        } else if (frmDay > toDay) {
                                            res_year.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spanyears).toString())).toString());
                                            res_month.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spanmonths).toString())).toString());
                                            res_day.setText(TextUtil.createBuilderOf("").append(AppUtils.formatDigits(TextUtil.createBuilderOf("").append(spandays).toString())).toString());
                                        } else if (frmMonth == toMonthValue && frmYear == toYearValue && frmDay == toDay) {
                                            // Identical dates: the message replaces the result
                                            // row, and the year, month and day text views keep
                                            // whatever they showed before.
                                            diff.setVisibility(View.VISIBLE);
                                            reslt.setVisibility(View.GONE);
                                            diff.setText("Both are born on the same day");
                                        }
                                    }
                                }
                            }
                        } else {
                            AppUtils.showToast(age_diff.this, "Enter Valid Date");
                        }

                    } else {
                        AppUtils.showToast(age_diff.this, "Please enter a date");
                    }
                }


            }
        });
        final LinearLayout ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
    }

    /**
     * Back finishes this activity directly and returns true, so the key is consumed. Every other
     * key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The toolbar's home-as-up arrow closes the screen. The item is still passed to the
     * superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
