package app.converter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import app.text.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class UnitConverterFragment extends Fragment {

    public NumberFormatter formatter = new NumberFormatter();
    public ResultAdapter adapter;

    public AppCompatSpinner unitSpinner;

    public AppCompatEditText inputField;

    public String savedValue;

    /**
     * Must hold at least six entries in spinner order (atm, Pa, hPa, kPa, MPa, bar), because each
     * case writes indices 0 to 5.
     */
    public List<InterestEntry> results = new ArrayList<>();

    /**
     * Rewrites all six row keys from the input in the spinner's unit, then refreshes the list.
     * Empty input, a lone "." or a spinner position outside 0 to 5 leaves the rows and the adapter
     * untouched.
     */
    public void recalculate() {
        if (TextUtil.editTextLength(inputField) > 0) {
            // A bare decimal point is an unfinished entry with no number to parse, so the previous
            // results stay on screen.
            if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) {
                return;
            }

            double atm, pa, hpa, kpa, mpa, bar;

            // Parsed as a float, so the input keeps only about seven significant digits before any
            // conversion.
            float value = TextUtil.parseFloatValue(inputField);
            // The spinner picks the input unit; the rows are atm, Pa, hPa, kPa, MPa and bar.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    atm = value;
                    results.get(0).key = TextUtil.createBuilderOf("").append(formatter.format(atm, 6, 0)).toString();

                    // Factors from atm: for example, 1 atm gives 101325.01 Pa, 1013.2501 hPa and
                    // 1.0132501 bar.
                    results.get(1).key = TextUtil.appendScaledProductString(atm, 101325.01, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(2).key = TextUtil.appendScaledProductString(atm, 1013.2501, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.appendScaledProductString(atm, 101.32501, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledProductString(atm, 0.10132501, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledProductString(atm, 1.0132501, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    // Called after the keys change so the list redraws with the new values.
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    pa = value;
                    // The atm factors for the other units are this one scaled by powers of ten:
                    // 0.00098692316931 per hPa, 0.0098692316931 per kPa and 0.98692316931 per bar.
                    results.get(0).key = TextUtil.appendScaledProductString(pa, 9.8692316931e-06, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    // The row matching the input unit shows the value without scaling.
                    results.get(1).key = TextUtil.createBuilderOf("").append(formatter.format(pa, 6, 0)).toString();
                    results.get(2).key = TextUtil.appendScaledProductString(pa, 0.01, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.appendScaledProductString(pa, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledProductString(pa, 1e-06, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledProductString(pa, 1e-05, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    hpa = value;
                    results.get(0).key = TextUtil.appendScaledProductString(hpa, 0.00098692316931, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    // Exact power-of-ten conversions are multiplied as floats. For example, 2.5
                    // hPa gives 250 Pa.
                    results.get(1).key = TextUtil.createBuilderOf("").append(formatter.format(value * 100.0F, 6, 0)).toString();
                    results.get(2).key = TextUtil.createBuilderOf("").append(formatter.format(hpa, 6, 0)).toString();
                    results.get(3).key = TextUtil.appendScaledProductString(hpa, 0.1, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledProductString(hpa, 0.0001, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledProductString(hpa, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    kpa = value;
                    results.get(0).key = TextUtil.appendScaledProductString(kpa, 0.0098692316931, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    results.get(1).key = TextUtil.createBuilderOf("").append(formatter.format(value * 1000.0F, 6, 0)).toString();
                    results.get(2).key = TextUtil.createBuilderOf("").append(formatter.format(value * 10.0F, 6, 0)).toString();
                    results.get(3).key = TextUtil.createBuilderOf("").append(formatter.format(kpa, 6, 0)).toString();
                    results.get(4).key = TextUtil.appendScaledProductString(kpa, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledProductString(kpa, 0.01, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 4:
                    mpa = value;
                    results.get(0).key = TextUtil.appendScaledProductString(mpa, 9.8692316931, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    // 1 MPa is 1,000,000 Pa, 10,000 hPa and 10 bar.
                    results.get(1).key = TextUtil.createBuilderOf("").append(formatter.format(1E06F * value, 6, 0)).toString();
                    results.get(2).key = TextUtil.createBuilderOf("").append(formatter.format(10000.0F * value, 6, 0)).toString();
                    results.get(3).key = TextUtil.createBuilderOf("").append(formatter.format(value * 1000.0F, 6, 0)).toString();
                    results.get(4).key = TextUtil.createBuilderOf("").append(formatter.format(mpa, 6, 0)).toString();
                    results.get(5).key = TextUtil.createBuilderOf("").append(formatter.format(value * 10.0F, 6, 0)).toString();

                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    bar = value;
                    results.get(0).key = TextUtil.appendScaledProductString(bar, 0.98692316931, formatter, 6, 0, TextUtil.createBuilderOf(""));

                    results.get(1).key = TextUtil.createBuilderOf("").append(formatter.format(100000.0F * value, 6, 0)).toString();
                    results.get(2).key = TextUtil.createBuilderOf("").append(formatter.format(value * 1000.0F, 6, 0)).toString();
                    results.get(3).key = TextUtil.createBuilderOf("").append(formatter.format(value * 100.0F, 6, 0)).toString();
                    results.get(4).key = TextUtil.appendScaledProductString(bar, 0.1, formatter, 6, 0, TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.createBuilderOf("").append(formatter.format(bar, 6, 0)).toString();

                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
