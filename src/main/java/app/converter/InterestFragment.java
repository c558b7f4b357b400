/*
 * Runs a simple and compound interest screen: it reads a principal, an annual rate and two
 * day/month/year dates from input fields, checks them, and shows the span and the computed
 * amounts. The Next button's click handler validates the text, stores the six date parts in the
 * shared DateSpan field, then calls calculateSimple or calculateCompound by the selected tab. Both
 * calculations set DateSpan.years first, then call calculateMonths before calculateDays, because
 * calculateDays may lower the months that calculateMonths wrote. The result branches fill the span
 * and amount views and show resultLayout with either the simple or the compound sub-layout, and
 * selecting a tab hides all three again.
 */
package app.converter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;

import app.text.util.TextUtil;
import smart.tools.lib.helpers.AppUtils;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;

/**
 * The public view fields are bound in onCreateView and then read by the click handler and both
 * calculations, so they stay null until onCreateView has run.
 */
public class InterestFragment extends Fragment {

    public TabLayout tabLayout;
    public EditText fromDayInput;
    public EditText fromMonthInput;
    public EditText fromYearInput;
    public AppCompatEditText principalInput;
    public AppCompatEditText rateInput;
    /**
     * Reused across clicks: onClick overwrites its six date parts and each calculation resets
     * years before calculateMonths and calculateDays rewrite months and days, so no earlier span
     * carries over.
     */
    public DateSpan dateSpan = new DateSpan();
    public EditText toDayInput;
    public EditText toMonthInput;
    public EditText toYearInput;
    public TextView yearText;
    public TextView dayText;
    public TextView monthText;
    public TextView interestResultText;
    public TextView principalAmountText;
    public TextView interestAmountText;
    public TextView totalAmountText;
    /**
     * One instance formats every amount shown, always with type 0 and at most two fraction digits.
     */
    public MoneyFormatter formatter = new MoneyFormatter();
    /**
     * resultLayout is shown together with one of these two sub-layouts, never both in the same
     * branch.
     */
    public LinearLayout compoundResultLayout;
    public LinearLayout simpleResultLayout;
    public TextView nextButton;
    public LinearLayout resultLayout;


    /**
     * Public no-argument constructor, which the framework uses when it re-creates the fragment.
     */
    public InterestFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View layout = inflater.inflate(R.layout.fragment_interst, container, false);
        tabLayout = layout.findViewById(R.id.tabs);
        nextButton = layout.findViewById(R.id.nextbutt1);
        principalInput = layout.findViewById(R.id.amt_txt);
        rateInput = layout.findViewById(R.id.int_txt);
        fromDayInput = layout.findViewById(R.id.from_day);
        fromMonthInput = layout.findViewById(R.id.from_month);
        fromYearInput = layout.findViewById(R.id.from_year);
        toDayInput = layout.findViewById(R.id.to_day);
        toMonthInput = layout.findViewById(R.id.to_month);
        toYearInput = layout.findViewById(R.id.to_year);
        yearText = layout.findViewById(R.id.year_txt);
        monthText = layout.findViewById(R.id.month_txt);
        dayText = layout.findViewById(R.id.day_txt);
        interestResultText = layout.findViewById(R.id.int_res);
        principalAmountText = layout.findViewById(R.id.p_amt);
        interestAmountText = layout.findViewById(R.id.in_amt);
        totalAmountText = layout.findViewById(R.id.tot_amt);
        resultLayout = layout.findViewById(R.id.layyyy);
        compoundResultLayout = layout.findViewById(R.id.c_result);
        simpleResultLayout = layout.findViewById(R.id.s_result);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Only this tab is added, so it sits at position 0, the position the click handler checks
        // before choosing the simple calculation.
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.simple).setText("Simple Interest"));

        // The tab strip takes the theme colour that AppUtils reads from the activity.
        tabLayout.setBackgroundColor(AppUtils.getThemeColor(getActivity()));
        // All results start hidden and appear only after a calculation branch shows them.
        resultLayout.setVisibility(View.GONE);
        compoundResultLayout.setVisibility(View.GONE);
        simpleResultLayout.setVisibility(View.GONE);
        // The four day and month fields move focus onward once TextUtil reports two characters, so
        // a date can be typed as one run of digits; the year fields have no watcher.
        fromDayInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (TextUtil.editTextCharLength(fromDayInput) == 2)
                    fromMonthInput.requestFocus();

            }
        });

        fromMonthInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (TextUtil.editTextCharLength(fromMonthInput) == 2) {
                    fromYearInput.requestFocus();
                }
            }
        });
        toDayInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (TextUtil.editTextCharLength(toDayInput) == 2) {
                    toMonthInput.requestFocus();
                }
            }
        });
        toMonthInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (TextUtil.editTextCharLength(toMonthInput) == 2) {
                    toYearInput.requestFocus();
                }
            }
        });

        // Selecting a tab hides every result view, so figures computed under one tab do not stay
        // on screen under the other.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                resultLayout.setVisibility(View.GONE);
                compoundResultLayout.setVisibility(View.GONE);
                simpleResultLayout.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // Checks run in order and stop at the first failure with a toast: principal, rate, start
        // date fields, end date fields, then date format and date order.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String principalAmount = principalInput.getText().toString();
                String interestAmount = rateInput.getText().toString();
                try {
                    // A principal that is empty, blank, or begins with "." or "0" is rejected, so
                    // "05" and ".5" fail while "500" passes; the rate check below has no
                    // leading-zero rule, so a rate of "0.5" passes.
                    if ((principalAmount.isEmpty())
                            || principalAmount.trim().length() == 0 || principalAmount.startsWith(".") || principalAmount.startsWith("0")) {
                        AppUtils.showToast(getActivity(), "Please enter the Principle Amount");
                    } else if ((interestAmount.isEmpty())
                            || interestAmount.trim().length() == 0 || interestAmount.startsWith(".")) {
                        AppUtils.showToast(getActivity(), "Please enter the Interest Amount");
                    } else if (!(fromYearInput.getText().toString().length() > 0)
                            || !(fromMonthInput.getText().toString().length() > 0)
                            || !(fromDayInput.getText().toString().length() > 0)) {
                        AppUtils.showToast(getActivity(), "Please enter the Starting Date");
                    } else if (!(toYearInput.getText().toString().length() > 0)
                            || !(toMonthInput.getText().toString().length() > 0)
                            || !(toDayInput.getText().toString().length() > 0)) {
                        AppUtils.showToast(getActivity(), "Please enter the Ending Date");
                    } else {
                        // Hides the soft keyboard through the button's window token before results
                        // appear.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(nextButton.getWindowToken(), 0);

                        // Integer.parseInt throws on text such as "1a"; the catch at the end turns
                        // that into the generic "check the entered values" toast.
                        int startDay = Integer.parseInt(fromDayInput.getText().toString());
                        int startMonth = Integer.parseInt(fromMonthInput.getText().toString());
                        int startYear = Integer.parseInt(fromYearInput.getText().toString());
                        int endDay = Integer.parseInt(toDayInput.getText().toString());
                        int endMonth = Integer.parseInt(toMonthInput.getText().toString());
                        int endYear = Integer.parseInt(toYearInput.getText().toString());

                        // Built from the raw text rather than the parsed ints, so isValidDate sees
                        // the typed width: a day typed as "5" gives "5/03/2020", which fails its
                        // length check.
                        String datecheckstart = fromDayInput.getText().toString() + "/" + fromMonthInput.getText().toString() + "/" + fromYearInput.getText().toString();
                        String datecheckend = toDayInput.getText().toString() + "/" + toMonthInput.getText().toString() + "/" + toYearInput.getText().toString();


                        if (!isValidDate(datecheckstart)) {
                            AppUtils.showToast(getActivity(), "Invalid Starting Date");

                        } else if (!isValidDate(datecheckend)) {
                            AppUtils.showToast(getActivity(), "Invalid Ending Date");
                        } else if (startDay > endDay && startMonth >= endMonth && startYear >= endYear) {
                            // Reached when the start day is later and neither the end month nor
                            // the end year is later, e.g. 20/05/2021 to 10/05/2021.
                            AppUtils.showToast(getActivity(), "Invalid Starting Date");

                        } else if (startYear > endYear) {
                            // For example 01/01/2022 to 01/01/2021.
                            AppUtils.showToast(getActivity(), "Invalid Starting Year");
                        } else if (startMonth > endMonth && startYear >= endYear) {

                            // For example 01/06/2021 to 01/03/2021; with a later end year a
                            // smaller end month is allowed.
                            AppUtils.showToast(getActivity(), "Invalid Starting Month");
                        } else {

                            // Only the date parts are stored here; the calculation itself fills
                            // years, months and days.
                            dateSpan.startYear = startYear;
                            dateSpan.startMonth = startMonth;
                            dateSpan.startDay = startDay;
                            dateSpan.endYear = endYear;
                            dateSpan.endMonth = endMonth;
                            dateSpan.endDay = endDay;
                            // Position 0 is the simple-interest tab added in onCreateView.
                            if (tabLayout.getSelectedTabPosition() == 0) {
                                calculateSimple();
                            } else {
                                calculateCompound();
                            }
                        }

                    }
                } catch (Exception e) {
                    // Any exception from the handler or from the calculations is logged and a
                    // toast is shown.
                    e.printStackTrace();
                    AppUtils.showToast(getActivity(), "Please check the entered values");
                }

            }
        });

        return layout;
    }

    /**
     * Accepts only exact dd/MM/yyyy text: the trimmed length must equal the pattern's 10
     * characters, and non-lenient parsing rejects dates that do not exist, so "31/02/2021" returns
     * false while "28/02/2021" returns true; null returns false.
     */
    public boolean isValidDate(String startDate) {

        if (startDate == null) {
            return false;
        }

        // This local formatter shadows the MoneyFormatter field of the same name.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        if (startDate.trim().length() != formatter.toPattern().length()) {
            return false;
        }

        // With lenient parsing, a day such as 32/01/2021 would roll into February instead of
        // failing.
        formatter.setLenient(false);

        try {
            formatter.parse(startDate.trim());
        } catch (ParseException pe) {
            return false;
        }
        return true;
    }

    /**
     * Simple interest over the DateSpan gap: whole months earn principal × monthly rate / 100 each
     * and leftover days earn a thirtieth of that per day. Example: 15/03/2020 to 10/05/2021 gives
     * years 1, calculateMonths gives 2, calculateDays gives 30 + (10 − 15) = 25 and lowers months
     * to 1, the day count becomes 26, so principal 1000 at rate 12 earns 10 × 13 + 10 / 30 × 26 ≈
     * 138.67 and totals 1138.67.
     */
    public void calculateSimple() {
        float principalAmount = TextUtil.parseFloatValue(principalInput);
        String interestValue = rateInput.getText().toString();
        // The rate text is taken as an annual percent, so 12 becomes 1 per month.
        float monthlyInterestRate = Float.valueOf(interestValue) / 12;

        // calculateMonths may decrement years and calculateDays may decrement months, so years is
        // set first and the two calls must keep this order.
        dateSpan.years = dateSpan.endYear - dateSpan.startYear;
        dateSpan.calculateMonths();
        dateSpan.calculateDays();
        // The span passes through the "years/months/days" string and is split back into three
        // ints.
        String formatSpan = dateSpan.formatSpan();

        StringTokenizer tokens = new StringTokenizer(formatSpan, "/");
        String first = tokens.nextToken();
        String second = tokens.nextToken();
        String third = tokens.nextToken();
        int days = Integer.parseInt(third);
        // Adds one day so the end date counts too: equal start and end dates give 1 day.
        days++;
        int years = Integer.parseInt(first);
        int months = Integer.parseInt(second);
        double totalinterest = 0;


        // A day count of 30 or more carries one 30-day month; with months already 11 that carry
        // completes a year. Example: 01/01/2020 to 30/12/2020 gives 0/11/29, days becomes 30, and
        // the span shows as 1 year 0 months 0 days, charged as 12 months.
        if (days >= 30 && months == 11) {

            years++;
            months = 0;

            String years_str = String.valueOf(years);
            // Only the days beyond the carried 30 are shown, and in this branch they add no
            // interest.
            String days_string = TextUtil.createBuilderOf("").append(days - 30).toString();
            float total_months = Float.valueOf(years * 12 + months);

            // Whole months only: principal × monthly rate / 100 × month count.
            totalinterest = (double) (monthlyInterestRate / 100 * principalAmount) * total_months;

            // The principal text may be a whole number or carry a decimal fraction, e.g. "1000.50".
            String p_amt_str = formatter.formatDecimal(Double.valueOf(principalInput.getText().toString()), 2, 0);
            String i_amt_str = formatter.formatDecimal(totalinterest, 2, 0);
            // The float principal and the interest are added before formatting to two fraction
            // digits.
            String t_amt_str = formatter.formatDecimal(principalAmount + totalinterest, 2, 0);


            TextUtil.setTextConcat("", years_str, yearText);
            monthText.setText("0");
            TextUtil.setTextConcat("", days_string, dayText);
            TextUtil.setTextConcat("", p_amt_str, principalAmountText);
            TextUtil.setTextConcat("", i_amt_str, interestAmountText);
            TextUtil.setTextConcat("", t_amt_str, totalAmountText);
            // Shows the simple results and hides the compound one.
            resultLayout.setVisibility(View.VISIBLE);
            simpleResultLayout.setVisibility(View.VISIBLE);
            compoundResultLayout.setVisibility(View.GONE);


        } else if (days >= 30 && months < 11 && years == 0) {

            // Carries the 30-day block into months when the span is under a year, e.g. 01/01/2020
            // to 30/01/2020 gives 0/0/29, days 30, shown and charged as 1 month with 0 days.
            months++;
            String months_str = String.valueOf(months);
            String days_string = TextUtil.createBuilderOf("").append(days - 30).toString();
            float total_months = Float.valueOf(months);

            totalinterest = (double) (monthlyInterestRate / 100 * principalAmount) * total_months;

            String p_amt_str = formatter.formatDecimal(Double.valueOf(principalInput.getText().toString()), 2, 0);
            String i_amt_str = formatter.formatDecimal(totalinterest, 2, 0);
            String t_amt_str = formatter.formatDecimal(principalAmount + totalinterest, 2, 0);


            yearText.setText("0");
            TextUtil.setTextConcat("", months_str, monthText);
            TextUtil.setTextConcat("", days_string, dayText);
            TextUtil.setTextConcat("", p_amt_str, principalAmountText);
            TextUtil.setTextConcat("", i_amt_str, interestAmountText);
            TextUtil.setTextConcat("", t_amt_str, totalAmountText);
            resultLayout.setVisibility(View.VISIBLE);
            simpleResultLayout.setVisibility(View.VISIBLE);
            compoundResultLayout.setVisibility(View.GONE);


        } else if (days >= 30 && months < 11 && years > 0) {

            // Same carry as the branch above, with whole years kept: the month count is years × 12
            // plus the incremented months.
            String days_str = TextUtil.createBuilderOf("").append(days - 30).toString();
            months++;
            float total_months = Float.valueOf(years * 12 + months);
            String months_str = String.valueOf(months);
            String years_str = String.valueOf(years);

            totalinterest = (double) (monthlyInterestRate / 100 * principalAmount) * total_months;

            String p_amt_str = formatter.formatDecimal(Double.valueOf(principalInput.getText().toString()), 2, 0);
            String i_amt_str = formatter.formatDecimal(totalinterest, 2, 0);
            String t_amt_str = formatter.formatDecimal(principalAmount + totalinterest, 2, 0);


            TextUtil.setTextConcat("", years_str, yearText);
            TextUtil.setTextConcat("", months_str, monthText);
            TextUtil.setTextConcat("", days_str, dayText);
            TextUtil.setTextConcat("", p_amt_str, principalAmountText);
            TextUtil.setTextConcat("", i_amt_str, interestAmountText);
            TextUtil.setTextConcat("", t_amt_str, totalAmountText);
            resultLayout.setVisibility(View.VISIBLE);
            simpleResultLayout.setVisibility(View.VISIBLE);
            compoundResultLayout.setVisibility(View.GONE);

        } else if (days <= 29 && months <= 11 && years == 0) {

            // Under 30 days the count is shown as is and charged pro rata, e.g. 01/01/2020 to
            // 10/03/2020 gives 0/2/9, days 10, charged as 2 months plus 10/30 of a month.
            String days_string = String.valueOf(days);
            String months_string = String.valueOf(months);
            float total_months = Float.valueOf(months);
            String years_string = String.valueOf(years);
            // Whole months plus the remaining days at a 30-day month rate
            totalinterest = ((double) (monthlyInterestRate / 100 * principalAmount) * total_months)
                    + (((double) (monthlyInterestRate / 100 * principalAmount) / 30) * days);


            String p_amt_str = formatter.formatDecimal(Double.valueOf(principalInput.getText().toString()), 2, 0);
            String i_amt_str = formatter.formatDecimal(totalinterest, 2, 0);
            String t_amt_str = formatter.formatDecimal(principalAmount + totalinterest, 2, 0);


            TextUtil.setTextConcat("", years_string, yearText);
            TextUtil.setTextConcat("", months_string, monthText);
            TextUtil.setTextConcat("", days_string, dayText);
            TextUtil.setTextConcat("", p_amt_str, principalAmountText);
            TextUtil.setTextConcat("", i_amt_str, interestAmountText);
            TextUtil.setTextConcat("", t_amt_str, totalAmountText);
            resultLayout.setVisibility(View.VISIBLE);
            simpleResultLayout.setVisibility(View.VISIBLE);
            compoundResultLayout.setVisibility(View.GONE);

        } else if (days <= 29 && months <= 11 && years > 0) {
            // Same as the branch above with years × 12 added to the month count; if none of the
            // five branches matches, the result views keep their previous state.
            String days_string = String.valueOf(days);
            String years_string = String.valueOf(years);
            String months_string = String.valueOf(months);
            float total_months = Float.valueOf(years * 12 + months);
            totalinterest = ((double) (monthlyInterestRate / 100 * principalAmount) * total_months)
                    + (((double) (monthlyInterestRate / 100 * principalAmount) / 30) * days);


            String p_amt_str = formatter.formatDecimal(Double.valueOf(principalInput.getText().toString()), 2, 0);
            String i_amt_str = formatter.formatDecimal(totalinterest, 2, 0);
            String t_amt_str = formatter.formatDecimal(principalAmount + totalinterest, 2, 0);


            TextUtil.setTextConcat("", years_string, yearText);
            TextUtil.setTextConcat("", months_string, monthText);
            TextUtil.setTextConcat("", days_string, dayText);
            TextUtil.setTextConcat("", p_amt_str, principalAmountText);
            TextUtil.setTextConcat("", i_amt_str, interestAmountText);
            TextUtil.setTextConcat("", t_amt_str, totalAmountText);
            resultLayout.setVisibility(View.VISIBLE);
            simpleResultLayout.setVisibility(View.VISIBLE);
            compoundResultLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Compound growth over the same span: the exponent is the span in years counted from whole
     * months only, so leftover days do not change it, and the figure shown is principal × (1 +
     * rate / 100) raised to that exponent, e.g. principal 1000, rate 10 and a span of 2 years 0
     * months give 1000 × 1.1² = 1210.
     */
    public void calculateCompound() {
        float principalAmount = TextUtil.parseFloatValue(principalInput);
        // Both inputs are read through TextUtil.parseFloatValue here.
        float interestValue = TextUtil.parseFloatValue(rateInput);

        // Same span steps, in the same order, as in calculateSimple.
        dateSpan.years = dateSpan.endYear - dateSpan.startYear;
        dateSpan.calculateMonths();
        dateSpan.calculateDays();
        String formatSpan = dateSpan.formatSpan();

        StringTokenizer tokens = new StringTokenizer(formatSpan, "/");
        String first = tokens.nextToken();
        String second = tokens.nextToken();
        String third = tokens.nextToken();
        int days = Integer.parseInt(third);
        // Same inclusive day count as in calculateSimple.
        days++;
        int years = Integer.parseInt(first);
        int months = Integer.parseInt(second);
        double totalinterest = 0;

        // Same carry into a full year as in calculateSimple.
        if (days >= 30 && months == 11) {
            years++;
            months = 0;

            String years_str = String.valueOf(years);
            String days_string = TextUtil.createBuilderOf("").append(days - 30).toString();
            // Months become a fractional year exponent: 18 months give 1.5.
            float total_months = Float.valueOf((years * 12 + months)) / 12;

            totalinterest = principalAmount * Math.pow(1 + (interestValue / 100), total_months);

            // The formatted figure is the grown amount, principal included.
            String int_amt_str = formatter.formatDecimal(totalinterest, 2, 0);

            TextUtil.setTextConcat("", years_str, yearText);
            monthText.setText("0");
            TextUtil.setTextConcat("", days_string, dayText);
            TextUtil.setTextConcat("", int_amt_str, interestResultText);

            resultLayout.setVisibility(View.VISIBLE);
            // Hides the simple layout and shows the compound one.
            simpleResultLayout.setVisibility(View.GONE);
            compoundResultLayout.setVisibility(View.VISIBLE);

        } else if (days >= 30 && months < 11 && years == 0) {

            months++;
            String months_str = String.valueOf(months);
            String days_string = TextUtil.createBuilderOf("").append(days - 30).toString();
            // For example 6 months give an exponent of 0.5, so 1000 at 10 grows to about 1048.81.
            float total_months = Float.valueOf(months) / 12;

            totalinterest = principalAmount * Math.pow(1 + (interestValue / 100), total_months);

            String int_amt_str = formatter.formatDecimal(totalinterest, 2, 0);


            yearText.setText("0");
            TextUtil.setTextConcat("", months_str, monthText);
            TextUtil.setTextConcat("", days_string, dayText);
            TextUtil.setTextConcat("", int_amt_str, interestResultText);

            resultLayout.setVisibility(View.VISIBLE);
            simpleResultLayout.setVisibility(View.GONE);
            compoundResultLayout.setVisibility(View.VISIBLE);


        } else if (days >= 30 && months < 11 && years > 0) {

            // Carries the 30-day block into months as in the simple calculation.
            months++;
            float total_months = Float.valueOf((years * 12 + months)) / 12;
            String months_str = String.valueOf(months);

            String years_str = String.valueOf(years);

            totalinterest = Math.pow(1 + (interestValue / 100), total_months);

        } else if (days <= 29 && months <= 11 && years == 0) {
            String days_string = String.valueOf(days);
            String months_string = String.valueOf(months);
            String years_string = String.valueOf(years);
            float total_months = Float.valueOf(months) / 12;
            // Leftover days are shown but do not enter the exponent.
            totalinterest = principalAmount * Math.pow(1 + (interestValue / 100), total_months);

            String int_amt_str = formatter.formatDecimal(totalinterest, 2, 0);


            TextUtil.setTextConcat("", years_string, yearText);
            TextUtil.setTextConcat("", months_string, monthText);
            TextUtil.setTextConcat("", days_string, dayText);
            TextUtil.setTextConcat("", int_amt_str, interestResultText);

            resultLayout.setVisibility(View.VISIBLE);
            simpleResultLayout.setVisibility(View.GONE);
            compoundResultLayout.setVisibility(View.VISIBLE);

        } else if (days <= 29 && months <= 11 && years > 0) {

            String days_string = String.valueOf(days);
            String years_string = String.valueOf(years);
            String months_string = String.valueOf(months);
            // For example 1 year 3 months gives an exponent of 15 / 12 = 1.25.
            float total_months = Float.valueOf(years * 12 + months) / 12;

            totalinterest = principalAmount * Math.pow(1 + (interestValue / 100), total_months);

            String int_amt_str = formatter.formatDecimal(totalinterest, 2, 0);

            TextUtil.setTextConcat("", years_string, yearText);
            TextUtil.setTextConcat("", months_string, monthText);
            TextUtil.setTextConcat("", days_string, dayText);
            TextUtil.setTextConcat("", int_amt_str, interestResultText);
            resultLayout.setVisibility(View.VISIBLE);
            simpleResultLayout.setVisibility(View.GONE);
            compoundResultLayout.setVisibility(View.VISIBLE);

        }
    }

}
