package app.converter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import app.text.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a fuel-economy figure typed in the spinner's unit into six units at once. Spinner
 * position and row index share one order: 0 m/L, 1 km/L, 2 mi/L, 3 mpg imperial, 4 mpg US, 5 L/100
 * km.
 */
public class UnitConverterFragment extends Fragment {
    /**
     * Once filled, this must hold at least six entries, because the update writes indices 0 to 5
     * but only checks that the list is not empty.
     */
    public List<InterestEntry> results = new ArrayList<>();

    public ResultAdapter adapter;
    public AppCompatSpinner unitSpinner;
    public AppCompatEditText inputField;
    public MoneyFormatter formatter = new MoneyFormatter();

    public void updateConversions() {
        // An empty field, or a lone "." that is not yet a number, leaves the rows showing their
        // previous values.
        if (TextUtil.length(inputField) > 0) {
            if (!(TextUtil.length(inputField) == 1 && TextUtil.equals(inputField, ".")))  {
                float inputValue = TextUtil.parseFloatValue(inputField);

                // Each case copies the raw input into its own row and converts it for the other
                // five. A position outside 0 to 5, such as no selection, updates nothing.
                switch (unitSpinner.getSelectedItemPosition()) {
                    case 0: // metres per litre
                        if (results.size() > 0) {
                            results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
                            results.get(1).key = TextUtil.appendScaledProductString(inputValue, 0.001, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(2).key = TextUtil.appendScaledProductString(inputValue, 0.0006213711922373, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(3).key = TextUtil.appendScaledProductString(inputValue, 0.002824809362797, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(4).key = TextUtil.appendScaledProductString(inputValue, 0.002352145832948, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            // Distance per litre and litres per 100 km are inverses: 20000 m/L
                            // gives 100000 / 20000 = 5 L/100 km. A zero input is float division,
                            // so it yields Infinity rather than throwing.
                            results.get(5).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(100000.0F / inputValue, 6, 0)).toString();
                            // Notified only after all six rows change, so one refresh covers them
                            // all.
                            adapter.notifyDataSetChanged();
                        }

                        break;
                    case 1: // kilometres per litre
                        if (results.size() > 0) {
                            results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(1000.0F * inputValue, 6, 0)).toString();
                            results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
                            results.get(2).key = TextUtil.appendScaledProductString(inputValue, 0.6213711922373, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            // The factor is miles per kilometre times litres per imperial gallon,
                            // so 10 km/L gives about 28.25 mpg imperial, or 23.52 mpg US on the
                            // next line.
                            results.get(3).key = TextUtil.appendScaledProductString(inputValue, 2.824809362797, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(4).key = TextUtil.appendScaledProductString(inputValue, 2.352145832948, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(5).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(100.0F / inputValue, 6, 0)).toString();
                            adapter.notifyDataSetChanged();
                        }

                        break;
                    case 2: // miles per litre
                        if (results.size() > 0) {
                            results.get(0).key = TextUtil.appendScaledProductString(inputValue, 1609.344, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(1).key = TextUtil.appendScaledProductString(inputValue, 1.609344, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(2).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
                            results.get(3).key = TextUtil.appendScaledProductString(inputValue, 4.546089999161, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(4).key = TextUtil.appendScaledProductString(inputValue, 3.785411783379, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(5).key = TextUtil.appendScaledQuotientString(62.1371, inputValue, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            adapter.notifyDataSetChanged();
                        }

                        break;
                    case 3: // miles per imperial gallon
                        if (results.size() > 0) {
                            results.get(0).key = TextUtil.appendScaledProductString(inputValue, 354.00619, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(1).key = TextUtil.appendScaledProductString(inputValue, 0.35400619, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(2).key = TextUtil.appendScaledProductString(inputValue, 0.2199692483397, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(3).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
                            results.get(4).key = TextUtil.appendScaledProductString(inputValue, 0.8326741846461, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            // 282.480936 is 100 times litres per imperial gallon over kilometres
                            // per mile, so 30 mpg imperial gives about 9.42 L/100 km.
                            results.get(5).key = TextUtil.appendScaledQuotientString(282.480936, inputValue, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            adapter.notifyDataSetChanged();
                        }

                        break;
                    case 4: // miles per US gallon
                        if (results.size() > 0) {
                            results.get(0).key = TextUtil.appendScaledProductString(inputValue, 425.1437075, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(1).key = TextUtil.appendScaledProductString(inputValue, 0.4251437075, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(2).key = TextUtil.appendScaledProductString(inputValue, 0.2641720524015, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(3).key = TextUtil.appendScaledProductString(inputValue, 1.20094992548, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(4).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
                            results.get(5).key = TextUtil.appendScaledQuotientString(235.214583, inputValue, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            adapter.notifyDataSetChanged();
                        }

                        break;
                    case 5: // litres per 100 kilometres
                        if (results.size() > 0) {
                            // This is the same inverse run backwards: 5 L/100 km gives 20000 m/L
                            // and 20 km/L.
                            results.get(0).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(100000.0F / inputValue, 6, 0)).toString();
                            results.get(1).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(100.0F / inputValue, 6, 0)).toString();
                            results.get(2).key = TextUtil.appendScaledQuotientString(62.137119, inputValue, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(3).key = TextUtil.appendScaledQuotientString(282.480936, inputValue, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(4).key = TextUtil.appendScaledQuotientString(235.214583, inputValue, formatter, 6, 0, TextUtil.createBuilderOf(""));
                            results.get(5).key = TextUtil.createBuilderOf("").append(formatter.formatDecimal(inputValue, 6, 0)).toString();
                            adapter.notifyDataSetChanged();
                        }

                        break;
                }
            }
        }
    }
}
