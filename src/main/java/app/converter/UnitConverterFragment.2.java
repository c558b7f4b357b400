package app.converter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import app.text.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that fills a fixed table of converted values from one typed number. The spinner
 * position and the results index refer to the same list of units, so both must keep the same
 * order.
 */
public class UnitConverterFragment extends Fragment {
    /**
     * Must hold at least ten entries before converting. Every case writes indices 0 through 9, and
     * only an empty list is skipped, so a shorter non-empty list throws IndexOutOfBoundsException
     * at the first missing index.
     */
    public List<InterestEntry> results = new ArrayList<>();
    public AppCompatEditText inputField;
    public AppCompatSpinner unitSpinner;
    public ResultAdapter adapter;
    /**
     * One formatter is shared by every row. All rows use the same formatDecimal arguments, 6 and
     * 0, so changing them in one row makes that row display differently from the rest.
     */
    public MoneyFormatter formatter = new MoneyFormatter();

    // Converts the entered value from the selected unit into every unit of the result list.
    public void convertInput() {
        // An empty field returns without touching the rows, so the previous results stay on screen
        // rather than being cleared.
        if(TextUtil.editTextLength(inputField) > 0) {
            // A lone decimal point can appear while a fraction such as .5 is being typed. It is
            // stopped here before parseFloatValue, and the old results remain.
            if(TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) {
                return;
            }
            // Checked after the text checks so that an empty list returns silently instead of
            // failing on results.get(0).
            if(results.size() == 0) {
                return;
            }
            // Parsed as float, so the input and the rows computed in float keep only about seven
            // significant digits. For example, 123456789 is held as 123456792.
            float x = TextUtil.parseFloatValue(inputField);
            // Each case writes all ten rows for the selected source unit. In case i, row i
            // receives x formatted unchanged, so the row matching the selected unit always echoes
            // the input. A position outside 0 to 9 matches no case, and then neither the rows nor
            // the adapter change.
            switch(unitSpinner.getSelectedItemPosition()) {
                case 0:
                    // Each row call builds its own createBuilderOf("") builder rather than sharing
                    // one across rows.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(0));
                    TextUtil.appendScaledQuotientToField(x,100.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    // This row is divided in float arithmetic, unlike the rows that pass a double
                    // factor to appendScaledProductToField. An input of 2500 gives about 0.0025
                    // here.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x/1E06F, 6,0), results.get(2));
                    TextUtil.appendScaledProductToField(x,0.00155,formatter,6,0, TextUtil.createBuilderOf(""), results.get(3));
                    TextUtil.appendScaledProductToField(x,1.076391e-05,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendScaledProductToField(x,1.19599e-06,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendScaledQuotientToField(x,1E12,formatter,6,0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendScaledProductToField(x,2.4710537999999997e-08,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,2.4710538e-10,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendScaledProductToField(x,1e-10,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    // Notified once, after all ten rows are written, so the list is refreshed with
                    // a complete set of values. Without this call the adapter is not told that the
                    // rows changed.
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    TextUtil.appendScaledQuotientToField(x,0.01,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(1));
                    TextUtil.appendScaledQuotientToField(x,10000.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendScaledProductToField(x,0.155003,formatter,6,0, TextUtil.createBuilderOf(""), results.get(3));
                    TextUtil.appendScaledProductToField(x,0.001076391,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendScaledProductToField(x,0.0001196,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x/1E10F, 6,0), results.get(6));
                    TextUtil.appendScaledProductToField(x,2.4710538e-06,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,2.4710538e-08,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendScaledProductToField(x,1e-08,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    TextUtil.appendScaledQuotientToField(x,1e-06,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledQuotientToField(x,0.0001,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(2));
                    TextUtil.appendScaledProductToField(x,1550.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(3));
                    TextUtil.appendScaledProductToField(x,10.76391,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendScaledProductToField(x,1.19599,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x/1E06F, 6,0), results.get(6));
                    TextUtil.appendScaledProductToField(x,0.02471054,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,0.0002471054,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendScaledProductToField(x,0.0001,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    TextUtil.appendScaledQuotientToField(x,0.00155,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledQuotientToField(x,0.155,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendScaledQuotientToField(x,1550.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(3));
                    TextUtil.appendScaledProductToField(x,0.006944444,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendScaledProductToField(x,0.0007716049,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x/1.55E09F, 6,0), results.get(6));
                    TextUtil.appendScaledProductToField(x,1.594225e-05,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,1.594225e-07,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendScaledProductToField(x,6.4516e-08,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 4:
                    TextUtil.appendScaledQuotientToField(x,1.076391e-05,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledQuotientToField(x,0.0010764,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendScaledQuotientToField(x,10.764,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendScaledProductToField(x,144.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(3));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(4));
                    TextUtil.appendScaledProductToField(x,0.1111111,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x/1.0764E07F, 6,0), results.get(6));
                    TextUtil.appendScaledProductToField(x,0.002295684,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,2.295684e-05,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendScaledProductToField(x,9.290304e-06,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    TextUtil.appendScaledProductToField(x,836127.36,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledProductToField(x,8361.2736,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendScaledQuotientToField(x,1.196,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendScaledProductToField(x,1296.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(3));
                    TextUtil.appendScaledProductToField(x,9.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(5));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x/1.196E06F, 6,0), results.get(6));
                    TextUtil.appendScaledProductToField(x,0.02066116,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,0.0002066116,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendScaledProductToField(x,8.3612736e-05,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 6:
                    TextUtil.appendScaledQuotientToField(x,1e-12,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledQuotientToField(x,1e-10,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendScaledQuotientToField(x,1e-06,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    // Both operands are float here, so the constant itself is rounded.
                    // 1.5500031E09F is held as 1550003072, and an input of 1 yields that value
                    // rather than 1550003100.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(1.5500031E09F*x, 6,0), results.get(3));
                    TextUtil.appendScaledProductToField(x,1.0763910417E07,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(1.19599E06F*x, 6,0), results.get(5));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(6));
                    TextUtil.appendScaledProductToField(x,24710.54,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,247.1054,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    // The factor is a float constant, so the product is computed in float, with
                    // the same seven-digit limit as the parsed input.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x*100.0F, 6,0), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 7:
                    TextUtil.appendScaledProductToField(x,4.04685642E07,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledProductToField(x,404685.642,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendScaledProductToField(x,40.4685642,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendScaledProductToField(x,62726.4,formatter,6,0, TextUtil.createBuilderOf(""), results.get(3));
                    TextUtil.appendScaledProductToField(x,435.540069686,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendScaledProductToField(x,48.4,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendScaledProductToField(x,4.046856e-05,formatter,6,0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(7));
                    TextUtil.appendScaledProductToField(x,0.01,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendScaledProductToField(x,0.004046856,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 8:
                    TextUtil.appendScaledProductToField(x,4.0468564224E09,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledProductToField(x,4.0468564224E07,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendScaledProductToField(x,4046.85642,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(6.27264E06F*x, 6,0), results.get(3));
                    // 43560 is exactly representable as a float, so the only rounding here comes
                    // from x and the float product.
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x*43560.0F, 6,0), results.get(4));
                    TextUtil.appendScaledProductToField(x,4840.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendScaledQuotientToField(x,247.11,formatter,6,0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendScaledProductToField(x,100.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(8));
                    TextUtil.appendScaledProductToField(x,0.404685642,formatter,6,0, TextUtil.createBuilderOf(""), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
                case 9:
                    TextUtil.appendScaledProductToField(x,1E10,formatter,6,0, TextUtil.createBuilderOf(""), results.get(0));
                    TextUtil.appendScaledProductToField(x,1E08,formatter,6,0, TextUtil.createBuilderOf(""), results.get(1));
                    TextUtil.appendScaledProductToField(x,10000.0,formatter,6,0, TextUtil.createBuilderOf(""), results.get(2));
                    TextUtil.appendScaledProductToField(x,1.5500031E07,formatter,6,0, TextUtil.createBuilderOf(""), results.get(3));
                    TextUtil.appendScaledProductToField(x,107639.104,formatter,6,0, TextUtil.createBuilderOf(""), results.get(4));
                    TextUtil.appendScaledProductToField(x,11959.9005,formatter,6,0, TextUtil.createBuilderOf(""), results.get(5));
                    TextUtil.appendScaledProductToField(x,0.01,formatter,6,0, TextUtil.createBuilderOf(""), results.get(6));
                    TextUtil.appendScaledProductToField(x,249.56521739,formatter,6,0, TextUtil.createBuilderOf(""), results.get(7));
                    TextUtil.appendScaledProductToField(x,2.47105381,formatter,6,0, TextUtil.createBuilderOf(""), results.get(8));
                    TextUtil.appendToField(TextUtil.createBuilderOf(""),formatter.formatDecimal(x, 6,0), results.get(9));
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
