package app.converter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.text.util.TextUtil;

/**
 * Shows one typed length against every unit in the list at once. The spinner position and the row
 * index share one unit order, so a unit must sit at the same position in both.
 */
public class UnitConverterFragment extends Fragment {

    public AppCompatEditText inputField;
    public AppCompatSpinner  unitSpinner;

    /**
     * Entries are created elsewhere and reused. An update only replaces each entry's key, so the
     * adapter keeps the same objects. Rows 0 to 7 are written by index, so the list needs at least
     * eight entries once it is non-empty.
     */
    public List<InterestEntry> results   = new ArrayList<>();
    public ResultAdapter       adapter;
    public NumberFormatter     formatter = new NumberFormatter();

    // The spinner selects the source length unit; each result row receives the input converted to its unit.
    public void updateLengthResults() {
        // On empty input nothing is recalculated, and the rows keep whatever they showed before.
        if (TextUtil.editTextLength(inputField) > 0) {
            // A lone decimal point is not a number yet. Leaving here keeps it from reaching
            // parseFloatValue until more is typed.
            if (
                    (TextUtil.editTextLength(inputField) == 1) &&
                    TextUtil.editTextEquals(inputField, ".")
            ) {
                return;
            }
            // Only an empty list is caught here. A list with one to seven entries would still fail
            // at the first missing index.
            if (results.size() == 0) {
                return;
            }

            // The value is a float. Products written out below, such as value * 63360.0F, are
            // computed in float precision before formatting.
            float value = TextUtil.parseFloatValue(inputField);

            // Each case assumes the selected position is the source unit. Positions past 7 fall
            // through to default, which leaves every row as it was and skips the adapter refresh.
            switch (unitSpinner.getSelectedItemPosition()) {
                // Every case writes all eight rows. The row whose index equals the case number is
                // the source unit, so it is formatted straight from the input with no scaling.
                case 0:
                    results.get(0).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();
                    results.get(1).key = TextUtil.appendScaledQuotientString(value, 10.0, formatter, 6, 0,            TextUtil.createBuilderOf(""));
                    results.get(2).key = TextUtil.appendScaledProductString (value, 0.03937008, formatter, 6, 0,     TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.appendScaledProductString (value, 0.00328084, formatter, 6, 0,     TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledQuotientString(value, 1000.0, formatter, 6, 0,          TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledQuotientString(value, 1E06, formatter, 6, 0,       TextUtil.createBuilderOf(""));
                    results.get(6).key = TextUtil.appendScaledProductString (value, 6.2137119e-07, formatter, 6, 0,                TextUtil.createBuilderOf(""));
                    results.get(7).key = TextUtil.appendScaledProductString (value, 0.001093613, formatter, 6, 0,    TextUtil.createBuilderOf(""));

                    // Needed because the entries are changed in place. Without this call the list
                    // keeps drawing the old text.
                    adapter.notifyDataSetChanged();
                    break;
                // Row 1 here is the diagonal entry for this position. Every other row is scaled by
                // one constant, applied either as a quotient or as a product, depending on the
                // helper named on that line.
                case 1:
                    results.get(0).key = TextUtil.appendScaledQuotientString(value, 0.1, formatter, 6, 0,     TextUtil.createBuilderOf(""));
                    results.get(1).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();
                    results.get(2).key = TextUtil.appendScaledProductString (value, 0.3937008, formatter, 6, 0,        TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.appendScaledProductString (value, 0.0328084, formatter, 6, 0,        TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledQuotientString(value, 100.0, formatter, 6, 0,           TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledQuotientString(value, 100000.0, formatter, 6, 0,        TextUtil.createBuilderOf(""));
                    results.get(6).key = TextUtil.appendScaledProductString (value, 6.2137119e-06, formatter, 6, 0,                 TextUtil.createBuilderOf(""));
                    results.get(7).key = TextUtil.appendScaledProductString (value, 0.010936, formatter, 6, 0,              TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    results.get(0).key = TextUtil.appendScaledQuotientString(value, 0.03937, formatter, 6, 0,                   TextUtil.createBuilderOf(""));
                    results.get(1).key = TextUtil.appendScaledProductString (value, 2.54, formatter, 6, 0,                       TextUtil.createBuilderOf(""));
                    results.get(2).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();
                    results.get(3).key = TextUtil.appendScaledProductString (value, 0.083333, formatter, 6, 0,                     TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledQuotientString(value, 39.37, formatter, 6, 0,                    TextUtil.createBuilderOf(""));
                    // This row divides inline instead of going through appendScaledQuotientString.
                    // For example, an input of 39370 gives 39370 / 39370.0F = 1 before formatting.
                    results.get(5).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value / 39370.0F, 6, 0))
                            .toString();
                    results.get(6).key = TextUtil.appendScaledProductString (value, 1.57828281218333e-05, formatter, 6, 0,             TextUtil.createBuilderOf(""));
                    results.get(7).key = TextUtil.appendScaledProductString (value, 0.027778, formatter, 6, 0,                     TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    results.get(0).key = TextUtil.appendScaledQuotientString(value, 0.0032808, formatter, 6, 0,                    TextUtil.createBuilderOf(""));
                    results.get(1).key = TextUtil.appendScaledQuotientString(value, 0.032808, formatter, 6, 0,                   TextUtil.createBuilderOf(""));
                    results.get(2).key = TextUtil.appendScaledProductString (value, 12.0, formatter, 6, 0,                   TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();
                    results.get(4).key = TextUtil.appendScaledQuotientString(value, 3.2808, formatter, 6, 0,                    TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledQuotientString(value, 3280.8, formatter, 6, 0,                    TextUtil.createBuilderOf(""));
                    results.get(6).key = TextUtil.appendScaledProductString(value, 0.00018939, formatter, 6, 0,                    TextUtil.createBuilderOf(""));
                    results.get(7).key = TextUtil.appendScaledProductString(value, 0.33333, formatter, 6, 0,                    TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 4:
                    results.get(0).key = TextUtil.appendScaledQuotientString(value, 0.001, formatter, 6, 0,                    TextUtil.createBuilderOf(""));
                    results.get(1).key = TextUtil.appendScaledQuotientString(value, 0.01, formatter, 6, 0,                   TextUtil.createBuilderOf(""));
                    results.get(2).key = TextUtil.appendScaledProductString (value, 39.37008D, formatter, 6, 0,                         TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.appendScaledProductString (value, 3.28084D, formatter, 6, 0,                          TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();
                    results.get(5).key = TextUtil.appendScaledQuotientString(value, 1000.0, formatter, 6, 0,                    TextUtil.createBuilderOf(""));
                    results.get(6).key = TextUtil.appendScaledProductString (value, 0.0006213712D, formatter, 6, 0,                     TextUtil.createBuilderOf(""));
                    results.get(7).key = TextUtil.appendScaledProductString (value, 1.0936D, formatter, 6, 0,                           TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    results.get(0).key = TextUtil.appendScaledQuotientString(value, 1e-06, formatter, 6, 0,                   TextUtil.createBuilderOf(""));
                    results.get(1).key = TextUtil.appendScaledQuotientString(value, 1e-05, formatter, 6, 0,                   TextUtil.createBuilderOf(""));
                    results.get(2).key = TextUtil.appendScaledProductString (value, 39370.08D, formatter, 6, 0,                         TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.appendScaledProductString (value, 3280.8D, formatter, 6, 0,                            TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledQuotientString(value, 0.001, formatter, 6, 0,                     TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();
                    results.get(6).key = TextUtil.appendScaledProductString (value, 0.6213712D, formatter, 6, 0,                          TextUtil.createBuilderOf(""));
                    results.get(7).key = TextUtil.appendScaledProductString (value, 1093.613D, formatter, 6, 0,                          TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 6:
                    results.get(0).key = TextUtil.appendScaledQuotientString(value, 6.2137119e-07, formatter, 6, 0,                      TextUtil.createBuilderOf(""));
                    results.get(1).key = TextUtil.appendScaledQuotientString(value, 6.2137119e-06, formatter, 6, 0,                     TextUtil.createBuilderOf(""));
                    // This row multiplies inline as float. For example, an input of 2 gives 2 *
                    // 63360.0F = 126720 before formatting.
                    results.get(2).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value * (63360.0F), 6, 0))
                            .toString();
                    results.get(3).key = TextUtil.appendScaledProductString (value, 5280.0D, formatter, 6, 0,                            TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledQuotientString(value, 0.00062137, formatter, 6, 0,                      TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledQuotientString(value, 0.62137, formatter, 6, 0,                     TextUtil.createBuilderOf(""));
                    // This is the diagonal entry for position 6. It sits between scaled rows 5 and
                    // 7, so a reordering must move it together with its case.
                    results.get(6).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();
                    results.get(7).key = TextUtil.appendScaledProductString (value, 1760.0D, formatter, 6, 0,                            TextUtil.createBuilderOf(""));

                    adapter.notifyDataSetChanged();
                    break;
                case 7:
                    results.get(0).key = TextUtil.appendScaledQuotientString(value, 0.0010936, formatter, 6, 0,                      TextUtil.createBuilderOf(""));
                    results.get(1).key = TextUtil.appendScaledQuotientString(value, 0.010936, formatter, 6, 0,                      TextUtil.createBuilderOf(""));
                    results.get(2).key = TextUtil.appendScaledProductString (value, 36.0D, formatter, 6, 0,                              TextUtil.createBuilderOf(""));
                    results.get(3).key = TextUtil.appendScaledProductString (value, 3.0D, formatter, 6, 0,                               TextUtil.createBuilderOf(""));
                    results.get(4).key = TextUtil.appendScaledQuotientString(value, 1.0936, formatter, 6, 0,                     TextUtil.createBuilderOf(""));
                    results.get(5).key = TextUtil.appendScaledQuotientString(value, 1093.6, formatter, 6, 0,                     TextUtil.createBuilderOf(""));
                    results.get(6).key = TextUtil.appendScaledProductString (value, 0.00056818, formatter, 6, 0,                   TextUtil.createBuilderOf(""));
                    // Last row and last case. Adding a unit means adding a ninth row to every
                    // case, growing the list, and adding a new case, all in the same order.
                    results.get(7).key = TextUtil.createBuilderOf("")
                            .append(formatter.formatDecimal(value, 6, 0))
                            .toString();

                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

}
