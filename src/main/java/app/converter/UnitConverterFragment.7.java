package app.converter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import app.text.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the number typed in inputField from the unit picked in unitSpinner into the eleven
 * units held as rows of results, then refreshes the list through adapter.
 */
public class UnitConverterFragment extends Fragment {

    public AppCompatEditText inputField;
    public AppCompatSpinner unitSpinner;

    /**
     * convert() reads results.get(0) through results.get(10) unconditionally, so the list must
     * hold at least eleven entries before the first conversion or it throws
     * IndexOutOfBoundsException.
     */
    public List<InterestEntry> results = new ArrayList<>();
    public ResultAdapter adapter;

    public NumberFormatter formatter = new NumberFormatter();

    public void convert() {
        // Empty input returns without touching results, so the rows keep showing the last
        // conversion.
        if (TextUtil.editTextLength(inputField) > 0) {
            // a lone decimal point is not a number yet
            if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) {
                // As with empty input, the rows keep their previous values.
                return;
            }
            // The field is read once as a float, and every row below is derived from this single
            // value.
            float value = TextUtil.parseFloatValue(inputField);
            // the selected position is the source unit; every result row is filled with the value scaled to its unit
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Row r of results must be the same unit as spinner position r. Every case
                    // writes the plain value into the row matching its own position (case 0 to row
                    // 0, case 9 to row 9, case 10 to row 10), so reordering the spinner entries or
                    // the list without the other shifts every result.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(1));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E09F * value, 6, 0), results.get(2));
                    // A double literal such as 0.001 widens the float value and the product is
                    // computed in double. A literal with the F suffix keeps the product in float,
                    // which holds only about seven significant digits.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(3));
                    // In every case, row 4 gets the same factor as row 0, row 7 the same as row 3,
                    // and row 8 the same as row 1, so each of these pairs always shows equal
                    // numbers.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1.0F * value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1E06F, 6, 0), results.get(5));
                    // Every row passes the same 6 and 0 to the formatter, so all rows share one
                    // format. A new row should pass them too.
                    TextUtil.appendScaledToField(value, 1e-06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(8));
                    // Each factor must be the reciprocal of its mirror, where the unit a to unit b
                    // factor mirrors the b to a factor. For example, case 0 row 9 uses
                    // 10.022412855 and case 9 row 0 uses 0.099776372663, whose product is about 1.
                    // Case 9 row 10 uses 0.83267418815, about 8.3454044873 / 10.022412855, and
                    // case 10 row 9 uses its reciprocal, 1.2009499204. Changing one factor means
                    // changing its mirror and every row derived from it.
                    TextUtil.appendScaledToField(value, 10.022412855, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledToField(value, 8.3454044873, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    // Called once per case after all eleven rows are written, so the list redraws
                    // once with a complete set. A new case needs its own call before its break.
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(1));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-06 * value, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(5));
                    TextUtil.appendScaledToField(value, 1e-09, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-06 * value, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1.0F, 6, 0), results.get(8));
                    TextUtil.appendScaledToField(value, 0.010022412855, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledToField(value, 0.0083454044873, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-09 * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1e-06, 6, 0), results.get(1));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-12 * value, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-09 * value, 6, 0), results.get(4));
                    TextUtil.appendScaledToField(value, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendScaledToField(value, 1e-15, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-12 * value, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1e-06, 6, 0), results.get(8));
                    TextUtil.appendScaledToField(value, 1.0022412855e-08, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledToField(value, 8.3454044873e-09, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(1));
                    TextUtil.appendScaledToField(value, 1E12, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E09F * value, 6, 0), results.get(5));
                    TextUtil.appendScaledToField(value, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1.0F, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(8));
                    TextUtil.appendScaledToField(value, 10022.412855, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledToField(value, 8345.4044873, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                // Same factors as case 0, line for line. Likewise case 7 matches case 3 and case 8
                // matches case 1, so keep each pair in step when editing one.
                case 4:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1.0F * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(1));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E09F * value, 6, 0), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1E06F, 6, 0), results.get(5));
                    TextUtil.appendScaledToField(value, 1e-06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(8));
                    TextUtil.appendScaledToField(value, 10.022412855, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledToField(value, 8.3454044873, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-06 * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(1));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1000.0F, 6, 0), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-09 * value, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-06 * value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(5));
                    TextUtil.appendScaledToField(value, 1e-12, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1e-09 * value, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(8));
                    TextUtil.appendScaledToField(value, 1.0022412855e-05, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledToField(value, 8.3454044873e-06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                case 6:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E09F * value, 6, 0), results.get(1));
                    // This product stays in float, so inputs above about 3.4E23 take it past the
                    // float range, while rows computed in double keep finite results.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E15F * value, 6, 0), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E12F * value, 6, 0), results.get(5));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E09F * value, 6, 0), results.get(8));
                    TextUtil.appendScaledToField(value, 1.0022412855E07, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledToField(value, 8.3454044873E06, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                case 7:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(1));
                    TextUtil.appendScaledToField(value, 1E12, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1.0F * value, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1000.0F * value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1E09F, 6, 0), results.get(5));
                    TextUtil.appendScaledToField(value, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(8));
                    TextUtil.appendScaledToField(value, 10022.412855, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledToField(value, 8345.4044873, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                case 8:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1.0F * value, 6, 0), results.get(1));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(1E06F * value, 6, 0), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1e-06, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.001 * value, 6, 0), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1000.0F, 6, 0), results.get(5));
                    TextUtil.appendScaledToField(value, 1e-09, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 1e-06, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(8));
                    TextUtil.appendScaledToField(value, 0.010022412855, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendScaledToField(value, 0.0083454044873, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                // Unit 9 links to the rest through 0.099776372663, the reciprocal of the
                // 10.022412855 that case 0 uses for row 9. The other rows here are that number
                // times case 0's factors; for example, row 1 is 0.099776372663 × 1000 =
                // 99.776372663.
                case 9:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.099776372663 * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(99.776372663 * value, 6, 0), results.get(1));
                    TextUtil.appendScaledToField(value, 9.9776372663E07, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 9.9776372663e-05, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.099776372663 * value, 6, 0), results.get(4));
                    TextUtil.appendScaledToField(value, 99776.372663, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendScaledToField(value, 9.9776372663e-08, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 9.9776372663e-05, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(99.776372663 * value, 6, 0), results.get(8));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(9));
                    TextUtil.appendScaledToField(value, 0.83267418815, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                // Same pattern for unit 10, built on 0.11982642681, about 1 / 8.3454044873. For
                // example, row 2 is 0.11982642681 × 1E09 = 1.1982642681E08.
                case 10:
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.11982642681 * value, 6, 0), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(119.82642681 * value, 6, 0), results.get(1));
                    TextUtil.appendScaledToField(value, 1.1982642681E08, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 0.00011982642681, 6, 0), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(0.11982642681 * value, 6, 0), results.get(4));
                    TextUtil.appendScaledToField(value, 119826.42681, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendScaledToField(value, 1.1982642681e-07, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value * 0.00011982642681, 6, 0), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(119.82642681 * value, 6, 0), results.get(8));
                    TextUtil.appendScaledToField(value, 1.2009499204, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(value, 6, 0), results.get(10));

                    adapter.notifyDataSetChanged();
                    break;
                // Positions past 10, or no selection at all, leave every row unchanged and skip
                // the refresh.
                default:
                    break;
            }
        }
    }

}
