package app.converter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import app.text.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * convert3 dereferences inputField, unitSpinner and adapter, so all three must be assigned before
 * it runs.
 */
public class UnitConverterFragment extends Fragment {
    public AppCompatEditText inputField;
    public AppCompatSpinner unitSpinner;
    public ResultAdapter adapter;
    /**
     * One entry per unit, with index 0 for bits through index 10 for BrontoBytes. Every case
     * writes indices 0 to 10, so a list with fewer than eleven entries throws
     * IndexOutOfBoundsException.
     */
    public List<InterestEntry> results = new ArrayList<>();
    public NumberFormatter formatter = new NumberFormatter();

    // Converts the entered data size from the selected unit into every unit of the result list.
    public void convert3() {
        // An empty field returns early, leaving the previous results in place and the adapter
        // un-notified.
        if (TextUtil.editTextLength(inputField) <= 0) return;
        // A lone decimal point is treated like empty input and returns before parsing.
        if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) return;

        // The value is held as a float, so only about seven significant digits survive. For
        // example, 123456789 is stored as 123456792.
        float input = TextUtil.parseFloatValue(inputField);

        // Spinner positions 0 to 10 run from bits through BrontoBytes, in the same order as the
        // results list. Any other position, such as -1 when nothing is selected, matches no case
        // and changes nothing.
        switch (unitSpinner.getSelectedItemPosition()) {
            // Each byte unit divides the bit count by 8 × 1024^k. For example, 16384 bits gives
            // 2048 bytes and 2 KiloBytes.
            case 0: // Bits
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(0));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 8, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 8192, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 8388608, 6, 0), results.get(3));
                // The float literal 8589935000f rounds to exactly 8589934592, which is 8 × 1024^3,
                // because floats near 2^33 are 1024 apart. The other rounded float divisors
                // likewise land on exact powers of two.
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 8589935000f, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 8796093000000f, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 9007199000000000f, 6, 0), results.get(6));
                // From 8 × 1024^6 bits upward, the divisor is passed as a double to
                // appendScaledQuotientToField instead of being divided inline.
                // 9223372036854800000d lands 24576 above 2^63, a relative error near 3e-15, far
                // below float precision.
                TextUtil.appendScaledQuotientToField(input, 9223372036854800000d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(7));
                TextUtil.appendScaledQuotientToField(input, 9.4447329657393E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                TextUtil.appendScaledQuotientToField(input, 9671406556917000000000000d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                TextUtil.appendScaledQuotientToField(input, 9.903520314283042E27, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));
                // Entries are changed in place, so the adapter is notified once, after all eleven
                // rows are written. Without this call the list keeps showing the old values.
                adapter.notifyDataSetChanged();
                break;
            // The entry at the selected index gets the input unchanged. Units before it are
            // multiplied and units after it divided by powers of 1024, with an extra factor of 8
            // for bits. For example, 2048 bytes give 16384 bits, 2 KiloBytes and 0.001953125
            // MegaBytes before formatting.
            case 1: // Bytes
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 8, 6, 0), results.get(0));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(3));
                // The int literal 1073741824 is 2^30 and converts to float exactly.
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1073741824, 6, 0), results.get(4));
                // 1099511600000f rounds to exactly 2^40, which is 1024^4. In the same way,
                // 1125899900000000f and 1152921500000000000f round to 2^50 and 2^60.
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1099511600000f, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1125899900000000f, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1152921500000000000f, 6, 0), results.get(7));
                // 1.1805916207174113E21, 1.2089258196146292E24 and 1.2379400392853803E27 are the
                // doubles for 1024^7, 1024^8 and 1024^9.
                TextUtil.appendScaledQuotientToField(input, 1.1805916207174113E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(8));
                TextUtil.appendScaledQuotientToField(input, 1.2089258196146292E24, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                TextUtil.appendScaledQuotientToField(input, 1.2379400392853803E27, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 2: // KiloBytes
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 8192, 6, 0), results.get(0));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1073741824, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1099511600000f, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1125899900000000f, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1152921500000000000f, 6, 0), results.get(8));
                TextUtil.appendScaledQuotientToField(input, 1.1805916207174113E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(9));
                TextUtil.appendScaledQuotientToField(input, 1.2089258196146292E24, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 3: // MegaBytes
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 8388608, 6, 0), results.get(0));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1073741824, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1099511600000f, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1125899900000000f, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1152921500000000000f, 6, 0), results.get(9));
                TextUtil.appendScaledQuotientToField(input, 1.1805916207174113E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 4: // GigaBytes
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 8589935000f, 6, 0), results.get(0));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1073741824, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1073741824, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1099511600000f, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1125899900000000f, 6, 0), results.get(9));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1152921500000000000f, 6, 0), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 5: // TeraBytes
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 8796093000000f, 6, 0), results.get(0));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1099511600000f, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1073741824, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1073741824, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1099511600000f, 6, 0), results.get(9));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1125899900000000f, 6, 0), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 6: // PetaBytes
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 9007199000000000f, 6, 0), results.get(0));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1125899900000000f, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1099511600000f, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1073741824, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1073741824, 6, 0), results.get(9));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1099511600000f, 6, 0), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 7: // ExaBytes
                // Products at 1024^6 and beyond go through appendScaledProductToField with double
                // factors rather than inline float multiplication.
                TextUtil.appendScaledProductToField(input, 9223372036854800000d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                // In float arithmetic this product passes Float.MAX_VALUE (about 3.4e38) and
                // becomes Infinity once the input exceeds about 2.95e20. Larger factors in the
                // lower cases overflow at smaller inputs.
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1152921500000000000f, 6, 0), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1125899900000000f, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1099511600000f, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1073741824, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(9));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1073741824, 6, 0), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 8: // ZettaBytes
                TextUtil.appendScaledProductToField(input, 9.4447329657393E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                TextUtil.appendScaledProductToField(input, 1.1805916207174113E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1152921500000000000f, 6, 0), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1125899900000000f, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1099511600000f, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1073741824, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(9));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1048576, 6, 0), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 9: // YottaBytes
                TextUtil.appendScaledProductToField(input, 9671406556917000000000000d, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                TextUtil.appendScaledProductToField(input, 1.2089258196146292E24, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                TextUtil.appendScaledProductToField(input, 1.1805916207174113E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1152921500000000000f, 6, 0), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1125899900000000f, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1099511600000f, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1073741824, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(9));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input / 1024, 6, 0), results.get(10));
                adapter.notifyDataSetChanged();
                break;
            case 10: // BrontoBytes
                TextUtil.appendScaledProductToField(input, 9.903520314283042E27, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(0));
                TextUtil.appendScaledProductToField(input, 1.2379400392853803E27, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(1));
                TextUtil.appendScaledProductToField(input, 1.2089258196146292E24, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(2));
                TextUtil.appendScaledProductToField(input, 1.1805916207174113E21, formatter, 6, 0, TextUtil.createBuilderOf(""), results.get(3));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1152921500000000000f, 6, 0), results.get(4));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1125899900000000f, 6, 0), results.get(5));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1099511600000f, 6, 0), results.get(6));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1073741824, 6, 0), results.get(7));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1048576, 6, 0), results.get(8));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input * 1024, 6, 0), results.get(9));
                TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.formatDecimal(input, 6, 0), results.get(10));
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
