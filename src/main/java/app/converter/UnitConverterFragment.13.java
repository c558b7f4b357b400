package app.converter;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import app.text.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment shows one input speed converted into nine units at once. The unit chosen in the
 * spinner selects which conversion factors apply.
 */
public class UnitConverterFragment extends Fragment {
    public AppCompatEditText inputField;
    public AppCompatSpinner unitSpinner;
    public ResultsAdapter adapter;

    /**
     * This holds the nine result rows shown by the adapter, in the order m/s, ft/s, m/min, ft/min,
     * km/min, km/h, mph, speed of light, mach. It starts empty and must be filled before
     * updateResults writes anything.
     */
    public List<InterestEntry> results = new ArrayList<>();
    public NumberFormatter formatter = new NumberFormatter();

    // Converts the entered speed from the unit chosen in the spinner into all nine result rows.
    public void updateResults() {
        // The parsed input is kept as a float, so conversions that stay in float carry about seven
        // significant digits.
        float baseValue;

        // Empty input updates nothing, so the rows keep showing the last conversion.
        if (TextUtil.editTextLength(inputField) > 0) {
            // reject just a point
            if ((TextUtil.editTextLength(inputField) == 1) && TextUtil.editTextEquals(inputField, ".")) return;

            baseValue = TextUtil.parseFloatValue(inputField);

            // Spinner positions map to source units in case order, and each case writes the
            // entered value unchanged into the row with its own index. The spinner entries and the
            // result rows must therefore stay in the same nine-unit order. A position outside 0 to
            // 8, such as -1 when nothing is selected, matches no case and leaves every row as it
            // was.
            switch(unitSpinner.getSelectedItemPosition()) {
                // meters per second
                case 0:
                    // Only emptiness is checked, yet rows 0 through 8 are all read, so the list
                    // must hold nine entries once it holds any. An empty list skips the update.
                    if (results.size() > 0) {
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(baseValue, 6, 0), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 3.280839895, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        // Whole-number factors such as 60 are applied as float multiplications
                        // before formatting. Fractional factors go through
                        // appendScaledProductToField as doubles instead.
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(baseValue * 60.0F, 6, 0), results.get(2));
                        TextUtil.appendScaledProductToField(baseValue, 196.8503937008, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 0.06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        // 10 m/s × 3.6 = 36 km/h, because 1 m/s is 3600 m per hour, or 3.6 km/h.
                        TextUtil.appendScaledProductToField(baseValue, 3.6, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 2.2369362921, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 3.335640952e-09, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 0.002938669958, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        // The adapter is notified once, after all nine rows are written, so the
                        // list redraws a single time per conversion.
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // feet per second
                case 1:
                    if (results.size() > 0) {
                        // 1 ft is exactly 0.3048 m, so 10 ft/s gives 3.048 m/s.
                        TextUtil.appendScaledProductToField(baseValue, 0.3048, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(baseValue, 6, 0), results.get(1));
                        TextUtil.appendScaledProductToField(baseValue, 18.288, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(baseValue * 60.0F, 6, 0), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 0.018288, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(baseValue, 1.09728, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 0.68181818182, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 1.0167033622e-09, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 0.00089570660319, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // meters per minute
                case 2:
                    if (results.size() > 0) {
                        // 1/60 turns a per-minute speed into a per-second speed, so 120 m/min
                        // gives 2 m/s.
                        TextUtil.appendScaledProductToField(baseValue, 0.01666666666667, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 0.054681, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(baseValue, 6, 0), results.get(2));
                        TextUtil.appendScaledProductToField(baseValue, 3.28084, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 1e-06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(baseValue, 0.06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 0.037282, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 5.559401586636e-14, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 4.9e-05, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // feet per minute
                case 3:
                    if (results.size() > 0) {
                        TextUtil.appendScaledProductToField(baseValue, 0.00508, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 0.01666666666667, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(baseValue, 0.3048, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(baseValue, 6, 0), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 0.0003048, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(baseValue, 0.018288, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 0.01136363636364, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 1.694505603607e-11, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 3.426181965334e-06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // kilometers per minute
                case 4:
                    if (results.size() > 0) {
                        TextUtil.appendScaledProductToField(baseValue, 16.66666666667, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 54.68066491689, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        // 1 km/min is 1000 m/min. This is an exact factor, so it is multiplied in
                        // float like the ×60 rows.
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(1000.0F * baseValue, 6, 0), results.get(2));
                        TextUtil.appendScaledProductToField(baseValue, 3280.839895013, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(baseValue, 6, 0), results.get(4));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(baseValue * 60.0F, 6, 0), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 37.28227153424, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 5.559401586636e-08, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 0.0485908649174, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // kilometers per hour
                case 5:
                    if (results.size() > 0) {
                        // 1 km/h is 1000 m / 3600 s, which is about 0.2778 m/s, so 36 km/h gives
                        // 10 m/s.
                        TextUtil.appendScaledProductToField(baseValue, 0.27777777778, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 0.91134441529, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(baseValue, 16.66666666667, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendScaledProductToField(baseValue, 54.68066491689, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 0.01666666666667, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(baseValue, 6, 0), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 0.62137119224, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 9.2656693111e-10, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 0.00081629721056, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // miles per hour
                case 6:
                    if (results.size() > 0) {
                        // 1 mile is 1609.344 m, so 1 mph is 1609.344 / 3600 = 0.44704 m/s.
                        TextUtil.appendScaledProductToField(baseValue, 0.44704, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 1.4666666667, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(baseValue, 26.8224, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        // 1 mph is 5280 ft per hour, which is 5280 / 60 = 88 ft/min. The exact
                        // factor lets this row multiply in float directly.
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(baseValue * 88.0F, 6, 0), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 0.0268224, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(baseValue, 1.609344, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(baseValue, 6, 0), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 1.4911649312e-09, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 0.001313703018, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // speed of light
                case 7:
                    if (results.size() > 0) {
                        // The speed of light, 2.9979245E08F, is a float, so it is stored as
                        // 299792448. The float product keeps only about seven significant digits,
                        // unlike the double factors used on the other rows.
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(2.9979245E08F * baseValue, 6, 0), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 9.8357105643E08, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(baseValue, 1.798754748E10, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendScaledProductToField(baseValue, 5.90137795275591E10, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 1.798754748E07, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(baseValue, 1.0792528488E09, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 6.7061662938E08, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(baseValue, 6, 0), results.get(7));
                        TextUtil.appendScaledProductToField(baseValue, 874030.4897959, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                // mach
                case 8:
                    if (results.size() > 0) {
                        // Mach is taken as a fixed 343 m/s, and every factor in this case derives
                        // from it. For example, 343 × 3.6 gives 1234.8 km/h and 343 × 60 gives
                        // 20580 m/min.
                        TextUtil.appendScaledProductToField(baseValue, 343.0, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                        TextUtil.appendScaledProductToField(baseValue, 1125.32808399, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                        TextUtil.appendScaledProductToField(baseValue, 20580.0, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                        TextUtil.appendScaledProductToField(baseValue, 67519.685039, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                        TextUtil.appendScaledProductToField(baseValue, 20.58, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(4));
                        TextUtil.appendScaledProductToField(baseValue, 1234.8, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                        TextUtil.appendScaledProductToField(baseValue, 767.2691481747, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                        TextUtil.appendScaledProductToField(baseValue, 1.14412484653e-06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                        TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(baseValue, 6, 0), results.get(8));
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



}
