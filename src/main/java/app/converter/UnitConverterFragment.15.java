package app.converter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.text.util.TextUtil;

/**
 * Each convert method reads the shared input field and spinner, rewrites the key text of every
 * entry in results in place, and then asks the adapter to redraw. Nothing happens while results is
 * empty.
 */
public class UnitConverterFragment extends Fragment {

    public AppCompatEditText inputField;
    public AppCompatSpinner unitSpinner;
    public ResultAdapter adapter;
    /**
     * Entries are reused, never replaced here; only their key changes. The convert methods index
     * it by spinner position, so its order must match the spinner's unit order.
     */
    public List<InterestEntry> results = new ArrayList<InterestEntry>();
    public MoneyFormatter formatter = new MoneyFormatter();

    // Spinner positions: 0 Celsius, 1 Fahrenheit, 2 Kelvin, 3 Reaumur; results follow the same order.
    public void convertTemperature() {
        // Empty input leaves the previous results on screen.
        if (TextUtil.editTextLength(inputField) > 0) {
            // A lone decimal point is a number still being typed, so this returns before parsing
            // and the old results stay shown.
            if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) {
                return;
            }
            float fValue = TextUtil.parseFloatValue(inputField);
            // Positions with no case, including -1 when nothing is selected, change nothing.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Once non-empty, the list must hold at least four entries, because all four
                    // slots are written unconditionally.
                    if (results.size() > 0) {
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        // The arguments 9, 5 and 32 are the Celsius-to-Fahrenheit factor 9/5 and
                        // offset 32; 100 °C gives 212.
                        results.get(1).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(TextUtil.scaleAndShift(fValue, 9.0F, 5.0F, 32.0F), 6, 0))
                                                     .toString();
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(273.15 + fValue, 6, 0))
                                                     .toString();
                        // Reaumur is Celsius times 4/5, so 100 °C gives 80. This is the same
                        // factor as the 0.8 in the Kelvin case.
                        results.get(3).key = TextUtil.appendScaledProductString(fValue, (4D / 5), formatter, 6, 0, TextUtil.createBuilderOf(""));
                        // Called only after every slot is written, so the list redraws once with a
                        // consistent set.
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    if (results.size() > 0) {
                        // 212 °F gives 100 °C.
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal((5 * (fValue - 32)) / 9, 6, 0))
                                                     .toString();
                        results.get(1).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        // 459.67 is 32 plus 273.15 × 9/5, so 32 °F gives 273.15 K.
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(5*(fValue+459.67)/9, 6, 0))
                                                     .toString();
                        // 4/9 is 5/9 × 4/5, so 212 °F gives 80 Reaumur.
                        results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(4.0f * (fValue-32) / 9.0f, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (results.size() > 0) {
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal((fValue - 273.15), 6, 0))
                                                     .toString();
                        // 1.8 is 9/5; 373.15 K gives 212 °F.
                        results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal((1.8 * (fValue - 273.15) + 32), 6, 0))
                                                     .toString();
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        // Kelvin is shifted to Celsius first, then scaled by 0.8 to Reaumur.
                        results.get(3).key = TextUtil.appendScaledProductString(fValue-273.15, 0.8, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (results.size() > 0) {
                        // Celsius is Reaumur × 5/4; 80 gives 100.
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(((5 * fValue) / 4), 6, 0))
                                                     .toString();
                        // 2.25 is 5/4 × 9/5, so 80 Reaumur gives 212 °F.
                        results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal((2.25 * fValue + 32), 6, 0))
                                                     .toString();
                        // Dividing by 0.8 is the same as multiplying by 5/4 before the Kelvin
                        // offset.
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal((fValue / 0.8 + 273.15), 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    // Spinner positions: 0 milliseconds, 1 seconds, 2 minutes, 3 hours, 4 days, 5 weeks, 6 months, 7 years;
    // results follow the same order.
    public void convertDuration() {
        float fValue;
        if (TextUtil.editTextLength(inputField) > 0) {
            if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) {
                return;
            }
            fValue = TextUtil.parseFloatValue(inputField);
            // Positions outside 0 to 7, including -1 when nothing is selected, fall to default and
            // change nothing.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Once non-empty, the list must hold at least eight entries, because all eight
                    // slots are written unconditionally.
                    if (results.size() > 0) {
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue , 6, 0))
                                                     .toString();
                        results.get(1).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 1000.0F, 6, 0))
                                                     .toString();
                        // 60,000 ms make one minute; dividing that result by 60 gives hours.
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 60000.0F, 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 60000.0F / 60.0F, 6, 0))
                                                     .toString();
                        // 8.64E07 is 86,400,000 ms per day, and 6.048E08 below is seven such days.
                        results.get(4).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 8.64E07F, 6, 0))
                                                     .toString();
                        results.get(5).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 6.048E08F, 6, 0))
                                                     .toString();
                        // This month is 30 days of milliseconds (30 × 86,400,000).
                        results.get(6).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 2.592E09F, 6, 0))
                                                     .toString();
                        // This year is 365.2425 days of milliseconds (365.2425 × 86,400,000).
                        results.get(7).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 3.1556952E10F, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    if (results.size() > 0) {
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 1000.0F, 6, 0))
                                                     .toString();
                        results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        results.get(2).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 60.0F, 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 3600.0F, 6, 0))
                                                     .toString();
                        results.get(4).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 86400.0F, 6, 0))
                                                     .toString();
                        results.get(5).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 604800.0F, 6, 0))
                                                     .toString();
                        // From seconds, a month is 30 days (2,592,000 s) and a year is 365.2425
                        // days (31,556,952 s).
                        results.get(6).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 2.592E06F, 6, 0))
                                                     .toString();
                        results.get(7).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 3.1556952E07F, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (results.size() > 0) {
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 60.0F * 1000.0F, 6, 0))
                                                     .toString();
                        results.get(1).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue * 60.0F, 6, 0))
                                                     .toString();
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 60.0F, 6, 0))
                                                     .toString();
                        results.get(4).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 1440.0F, 6, 0))
                                                     .toString();
                        results.get(5).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 10080.0F, 6, 0))
                                                     .toString();
                        // From minutes, 44,640 is 31 days and 525,600 is 365 days.
                        results.get(6).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 44640.0F, 6, 0))
                                                     .toString();
                        results.get(7).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 525600.0F, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (results.size() > 0) {
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 3.6E06F, 6, 0))
                                                     .toString();
                        results.get(1).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue * 3600.0F, 6, 0))
                                                     .toString();
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 60.0F, 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        results.get(4).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 24.0F, 6, 0))
                                                     .toString();
                        results.get(5).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 168.0F, 6, 0))
                                                     .toString();
                        // From hours, 720 is 30 days and 8,760 is 365 days.
                        results.get(6).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 720.0F, 6, 0))
                                                     .toString();
                        results.get(7).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 8760.0F, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if (results.size() > 0) {
                        // These products are computed in float, which keeps about seven
                        // significant digits, so large millisecond counts round in their low
                        // digits.
                        results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 8.64E07F, 6, 0))
                                                     .toString();
                        results.get(1).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue * 86400.0F, 6, 0))
                                                     .toString();
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 1440.0F, 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 24.0F, 6, 0))
                                                     .toString();
                        results.get(4).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        results.get(5).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 7.0F, 6, 0))
                                                     .toString();
                        // 0.0328767 is about 12/365, so 365 days gives about 12 months.
                        results.get(6).key = TextUtil.appendScaledProductString(fValue, 0.0328767, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(7).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue / 365.0F, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 5:
                    if (results.size() > 0) {
                        // 6.048E08 ms per week is passed as a double rather than multiplied in
                        // float.
                        results.get(0).key = TextUtil.appendScaledProductString(fValue, 6.048E08, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(1).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue * 604800.0F, 6, 0))
                                                     .toString();
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 10080.0F, 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 168.0F, 6, 0))
                                                     .toString();
                        results.get(4).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 7.0F, 6, 0))
                                                     .toString();
                        results.get(5).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        // 0.230137 is about 12 × 7 / 365, the number of months in one week.
                        results.get(6).key = TextUtil.appendScaledProductString(fValue, 0.230137, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        // 52.143 is about 365/7 weeks per year, so the quotient turns weeks into
                        // years.
                        results.get(7).key = TextUtil.appendScaledQuotientString(fValue, 52.143, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 6:
                    if (results.size() > 0) {
                        // Here a month is 365/12 = 30.416667 days: 2.628E09 ms, 2.628E06 s, 43,800
                        // min and 730 h. 4.345238 weeks is 30.416667/7.
                        results.get(0).key = TextUtil.appendScaledProductString(fValue, 2.628E09, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(1).key = TextUtil.appendScaledProductString(fValue, 2.628E06, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(2).key = TextUtil.appendScaledProductString(fValue, 43800.0, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(3).key = TextUtil.appendScaledProductString(fValue, 730.0, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(4).key = TextUtil.appendScaledProductString(fValue, 30.416667, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(5).key = TextUtil.appendScaledProductString(fValue, 4.345238, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(6).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        results.get(7).key = TextUtil.createBuilderOf("")
                                                     .append(formatter.formatDecimal(fValue / 12.0F, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 7:
                    if (results.size() > 0) {
                        // Here a year is 365 days: 3.1536E10 ms and 3.1536E07 s.
                        results.get(0).key = TextUtil.appendScaledProductString(fValue, 3.1536E10, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(1).key = TextUtil.appendScaledProductString(fValue, 3.1536E07, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 525600.0F, 6, 0))
                                                     .toString();
                        results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 8760.0F, 6, 0))
                                                     .toString();
                        results.get(4).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 365.0F, 6, 0))
                                                     .toString();
                        // 52.143 is about 365/7 weeks in a year.
                        results.get(5).key = TextUtil.appendScaledProductString(fValue, 52.143, formatter, 6, 0, TextUtil.createBuilderOf(""));
                        results.get(6).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue * 12.0F, 6, 0))
                                                     .toString();
                        results.get(7).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(fValue, 6, 0))
                                                     .toString();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
