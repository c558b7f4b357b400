package app.converter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import app.text.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every result row is rewritten in place and the adapter is then notified. The spinner positions
 * and the result rows follow the same unit order, so row i always shows the input unchanged when
 * position i is selected.
 */
public class UnitConverterFragment extends Fragment {
    public AppCompatEditText inputField;
    public AppCompatSpinner unitSpinner;
    public ResultAdapter adapter;
    /**
     * Must hold at least nine entries before updateResults runs, since rows 0 to 8 are fetched by
     * index with no size check.
     */
    public List<InterestEntry> results = new ArrayList<>();
    public NumberFormatter formatter = new NumberFormatter();

    // Converts the input from the selected unit into each of the nine result rows.
    public void updateResults() {
        // Empty input returns without touching the rows, so the previous results stay on screen
        // and the adapter is not notified.
        if (TextUtil.getEditTextLength(inputField) > 0) {
            // A lone decimal point is not a number yet, so it is skipped before parsing. Input
            // like ".5" or "5." still goes through.
            if (TextUtil.getEditTextLength(inputField) != 1 || !TextUtil.isEditTextEqualsTo(inputField, ".")) {
                float value = TextUtil.getFloatFromEditText(inputField);
                // Each case multiplies the input by the factor from the selected unit to each
                // row's unit. The factor from unit i to unit j is the inverse of the one from j to
                // i. For example, case 0 row 1 uses 0.001 and case 1 row 0 uses 1000.
                switch (unitSpinner.getSelectedItemPosition()) {
                    case 0:
                        // Rows 0 to 6 step by a factor of 1000 each. With position 0 and input 5,
                        // row 3 shows 5 × 1e-9 = 5e-9.
                        results.get(0).text = TextUtil.newBuilder("").append(formatter.format(value, 6, 0)).toString();
                        results.get(1).text = TextUtil.buildProductString(value, 0.001d, formatter, 6, 0, TextUtil.newBuilder(""));
                        results.get(2).text = TextUtil.buildProductString(value, 1.0E-6d, formatter, 6, 0, TextUtil.newBuilder(""));
                        results.get(3).text = TextUtil.buildProductString(value, 1.0E-9d, formatter, 6, 0, TextUtil.newBuilder(""));
                        TextUtil.setProductText(value, 1.0E-12d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(4));
                        TextUtil.setProductText(value, 1.0E-15d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(5));
                        TextUtil.setProductText(value, 1.0E-18d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(6));
                        // Row 7 sits between rows 4 and 5 in scale: one row 7 unit equals ten row
                        // 4 units, which matches case 4's 0.1 and case 7's 10.
                        TextUtil.setProductText(value, 1.0E-13d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(7));
                        // The row 8 factor scales by 1000 per step like rows 0 to 6. Case 1 uses
                        // 2.9979245368, which is 1000 times this value.
                        TextUtil.setProductText(value, 0.0029979245368d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(8));
                        // Rows are changed in place, so the list only redraws once it is told. It
                        // is notified once, after all nine rows are set.
                        adapter.notifyDataSetChanged();
                        return;
                    case 1:
                        TextUtil.setAppendedText(TextUtil.newBuilder(""), formatter.format(value * 1000.0f, 6, 0), results.get(0));
                        TextUtil.setAppendedText(TextUtil.newBuilder(""), formatter.format(value, 6, 0), results.get(1));
                        TextUtil.setProductText(value, 0.001d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(2));
                        TextUtil.setProductText(value, 1.0E-6d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(3));
                        TextUtil.setProductText(value, 1.0E-9d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(4));
                        TextUtil.setProductText(value, 1.0E-12d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(5));
                        TextUtil.setProductText(value, 1.0E-15d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(6));
                        TextUtil.setProductText(value, 1.0E-10d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(7));
                        TextUtil.setProductText(value, 2.9979245368d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    case 2:
                        // With position 2 and input 5, row 0 shows 5 × 1,000,000 = 5,000,000 and
                        // row 3 shows 5 × 0.001 = 0.005.
                        TextUtil.setProductText(value, 1000000.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(0));
                        TextUtil.setProductText(value, 1000.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(1));
                        TextUtil.setAppendedText(TextUtil.newBuilder(""), formatter.format(value, 6, 0), results.get(2));
                        TextUtil.setProductText(value, 0.001d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(3));
                        TextUtil.setProductText(value, 1.0E-6d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(4));
                        TextUtil.setProductText(value, 1.0E-9d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(5));
                        TextUtil.setProductText(value, 1.0E-12d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(6));
                        TextUtil.setProductText(value, 1.0E-7d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(7));
                        TextUtil.setProductText(value, 2997.9245368d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    case 3:
                        TextUtil.setProductText(value, 1.0E9d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(0));
                        TextUtil.setProductText(value, 1000000.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(1));
                        TextUtil.setProductText(value, 1000.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(2));
                        TextUtil.setAppendedText(TextUtil.newBuilder(""), formatter.format(value, 6, 0), results.get(3));
                        TextUtil.setProductText(value, 0.001d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(4));
                        TextUtil.setProductText(value, 1.0E-6d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(5));
                        TextUtil.setProductText(value, 1.0E-9d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(6));
                        TextUtil.setProductText(value, 1.0E-4d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(7));
                        TextUtil.setProductText(value, 2997924.5368d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    case 4:
                        TextUtil.setProductText(value, 1.0E12d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(0));
                        TextUtil.setProductText(value, 1.0E9d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(1));
                        TextUtil.setProductText(value, 1000000.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(2));
                        TextUtil.setProductText(value, 1000.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(3));
                        TextUtil.setAppendedText(TextUtil.newBuilder(""), formatter.format(value, 6, 0), results.get(4));
                        TextUtil.setProductText(value, 0.001d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(5));
                        TextUtil.setProductText(value, 1.0E-6d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(6));
                        // 0.1 because row 7's unit is ten times this row's unit. Case 7 uses the
                        // inverse factor, 10, for row 4.
                        TextUtil.setProductText(value, 0.1d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(7));
                        TextUtil.setProductText(value, 2997924536.8d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    case 5:
                        TextUtil.setProductText(value, 1.0E15d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(0));
                        TextUtil.setProductText(value, 1.0E12d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(1));
                        TextUtil.setProductText(value, 1.0E9d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(2));
                        TextUtil.setProductText(value, 1000000.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(3));
                        TextUtil.setProductText(value, 1000.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(4));
                        TextUtil.setAppendedText(TextUtil.newBuilder(""), formatter.format(value, 6, 0), results.get(5));
                        TextUtil.setProductText(value, 0.001d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(6));
                        TextUtil.setProductText(value, 100.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(7));
                        TextUtil.setProductText(value, 2997924536800.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    case 6:
                        TextUtil.setProductText(value, 1.0E18d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(0));
                        TextUtil.setProductText(value, 1.0E15d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(1));
                        TextUtil.setProductText(value, 1.0E12d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(2));
                        TextUtil.setProductText(value, 1.0E9d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(3));
                        TextUtil.setProductText(value, 1000000.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(4));
                        TextUtil.setProductText(value, 1000.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(5));
                        TextUtil.setAppendedText(TextUtil.newBuilder(""), formatter.format(value, 6, 0), results.get(6));
                        TextUtil.setProductText(value, 100000.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(7));
                        TextUtil.setAppendedText(TextUtil.newBuilder(""), formatter.format(value * 2.9979245E15f, 6, 0), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    case 7:
                        TextUtil.setProductText(value, 1.0E13d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(0));
                        TextUtil.setProductText(value, 1.0E10d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(1));
                        TextUtil.setProductText(value, 1.0E7d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(2));
                        TextUtil.setProductText(value, 10000.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(3));
                        TextUtil.setProductText(value, 10.0d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(4));
                        TextUtil.setProductText(value, 0.01d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(5));
                        TextUtil.setProductText(value, 1.0E-5d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(6));
                        TextUtil.setAppendedText(TextUtil.newBuilder(""), formatter.format(value, 6, 0), results.get(7));
                        // This equals case 4's row 8 factor, 2997924536.8, times 10, because one
                        // row 7 unit equals ten row 4 units.
                        TextUtil.setProductText(value, 2.99792453684314E10d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    case 8:
                        // Row 8 back to the other units uses the reciprocals of the case 0 to 6
                        // factors. For example, 1 / 0.0029979245368 ≈ 333.5641 for row 0, and each
                        // following row divides by 1000.
                        TextUtil.setProductText(value, 333.5641d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(0));
                        TextUtil.setProductText(value, 0.3335641d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(1));
                        TextUtil.setProductText(value, 3.335641E-4d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(2));
                        TextUtil.setProductText(value, 3.335641E-7d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(3));
                        TextUtil.setProductText(value, 3.335641E-10d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(4));
                        TextUtil.setProductText(value, 3.335641E-13d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(5));
                        TextUtil.setProductText(value, 3.335641E-16d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(6));
                        // This factor is 3.335641E-10 (row 4) divided by 10, because row 7's unit
                        // is ten times row 4's unit.
                        TextUtil.setProductText(value, 3.335641E-11d, formatter, 6, 0, TextUtil.newBuilder(""), results.get(7));
                        TextUtil.setAppendedText(TextUtil.newBuilder(""), formatter.format(value, 6, 0), results.get(8));
                        adapter.notifyDataSetChanged();
                        return;
                    // Any position outside 0 to 8 leaves every row unchanged and skips the adapter
                    // notification.
                    default:
                        return;
                }
            }
        }
    }
}
