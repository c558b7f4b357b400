package app.converter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the power typed in inputField from the unit picked in unitSpinner into twelve power
 * units, written into results and shown through adapter.
 */
public class UnitConverterFragment extends Fragment {

    /**
     * inputField, unitSpinner, adapter and results must all be set before convertPower runs, since
     * it reads or writes each of them without a null check.
     */
    public AppCompatEditText inputField;
    public AppCompatSpinner unitSpinner;
    public ResultAdapter adapter;
    /**
     * Must hold at least twelve entries, indexed in the same unit order as the spinner positions:
     * W, kW, MW, GW, metric hp, electric hp, 746.043 W hp, mechanical hp, kcal/h, cal/h, J/h,
     * BTU/h. Every case writes index 0 to 11, so a shorter list throws IndexOutOfBoundsException.
     */
    public List<InterestEntry> results = new ArrayList<>();
    public MoneyFormatter formatter = new MoneyFormatter();

    /**
     * Recomputes all twelve result rows from the current text and spinner position. In each case,
     * the row matching the selected unit gets the input value itself. Reordering the spinner
     * entries or the results list therefore requires moving whole cases and rows together.
     */
    public void convertPower() {
        float value;

        // Empty input returns without touching results or notifying the adapter, so the previous
        // values stay on screen.
        if (inputField.getText().toString().length() > 0) {
            // Float.parseFloat rejects a lone ".", so without this return, typing ".5" would throw
            // a NumberFormatException on the first keystroke.
            if (inputField.getText().toString().length() == 1 && inputField.getText().toString().equals(".")) {
                return;
            }
            // The input is held as a float, about seven significant digits, e.g. "123456789"
            // parses to 123456792. Multiplying by a double literal widens the product to double,
            // so the factors themselves keep their full digits.
            value = Float.parseFloat(inputField.getText().toString());
            // Only positions 0 to 11 have a case. Any other position, such as -1 with nothing
            // selected, leaves results unchanged and skips notifyDataSetChanged.
            switch (unitSpinner.getSelectedItemPosition()) {
                // Watts are the base the other factors are built on. For example, 1 W gives 0.001
                // kW, 3600 J/h and 0.85984522786 kcal/h.
                case 0:
                    // from watts to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.001, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 0.000001, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value / 1000000000.0, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 0.0013596216173, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 0.0013404825737, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 0.0013404053118, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 0.0013410220924, 6, 0));
                    // 3600 J/h divided by 4186.8 J per kcal gives 0.85984522786 kcal/h per watt.
                    // The cal/h factor on the next row is the same value times 1000.
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 0.85984522786, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 859.84522786, 6, 0));
                    // One watt is one joule per second, so an hour of it is 3600 J.
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 3600.0, 6, 0));
                    // 3600 J/h divided by 1055.055852 J per BTU gives about 3.4121416 BTU/h per
                    // watt.
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 3.4121416351, 6, 0));
                    // Called once, after all twelve rows are set. Without it the list keeps
                    // showing the previous conversion.
                    adapter.notifyDataSetChanged();
                    break;
                // Each factor here is the watts factor times 1000. For example, 2 kW gives 2000 W
                // and 7,200,000 J/h.
                case 1:
                    // from kilowatts to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 1000.0, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 0.001, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value * 0.000001, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 1.359622, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 1.340482574, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 1.340405312, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 1.341022, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 859.84522786, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 859845.22786, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 3600000.0, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 3412.141633128, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // Each factor here is the watts factor times 1,000,000. For example, 1 MW gives
                // 3,600,000,000 J/h.
                case 2:
                    // from megawatts to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 1000000.0, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 1000.0, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value * 0.001, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 1359.621617304, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 1340.482573727, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 1340.405312, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 1341.02209, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 859845.22786, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 859845227.86, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 3600000000.0, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 3412141.6331279, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // Each factor here is the watts factor times 1,000,000,000.
                case 3:
                    // from gigawatts to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 1000000000.0, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 1000000.0, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 1000.0, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 1359621.6173039, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 1340482.573727, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 1340405.3117582, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 1341022.0924, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 859845227.86, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 8.598452E11f, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 3600000000000.0, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 3412141635.1, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // Metric horsepower is taken as 735.49875 W, so the J/h factor is 735.49875 × 3600
                // = 2,647,795.5.
                case 4:
                    // from metric horsepower to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 735.49875, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.73549875, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 0.00073549875, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value * 0.00000073549875, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 0.98592325737, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 0.98586643129, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 0.98632007271, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 632.41509028, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 632415.09028, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 2647795.5, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 2509.6259075, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // The J/h factor follows from 746 × 3600 = 2,685,600.
                case 5:
                    // from electric horsepower (746 W) to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 746.0, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.746, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 0.000746, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value * 0.000000746, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 1.014278, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 0.999942, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 1.000402, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 641.44453998, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 641444.53998, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 2685600.0, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 2545.4576598, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // The J/h factor follows from 746.043 × 3600 = 2,685,754.8. The same number is the
                // divisor in the joules-per-hour case.
                case 6:
                    // from horsepower (746.043 W) to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 746.043, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.746043, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 0.000746043, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value * 0.000000746043, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 1.014336, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 1.000058, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 1.00046, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 641.48151333, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 641481.51333, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 2685754.8, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 2545.6043819, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // Mechanical horsepower is taken as 745.699872 W. Every other row is that wattage
                // times the matching watts factor.
                case 7:
                    // from mechanical horsepower to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 745.699872, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.74569987, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 0.00074569987, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value * 0.00000074569987, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 1.0138696633, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 0.99959768097, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 0.99954006673, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 641.18647463, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 641186.47463, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 2684519.532, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 2544.4335737, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // One kcal/h is 4186.8 J/h, and 4186.8 / 3600 = 1.163 W, the first factor here.
                case 8:
                    // from kilocalories per hour to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 1.163, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.001163, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value * 0.000001163, 6, 0));
                    // 860420650.095602 is 1,000,000,000 W per GW divided by the 1.163 W per
                    // kcal/h.
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value / 860420650.095602, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 0.0015812399409, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 0.0015589812332, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 0.0015588913776, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 0.0015596086935, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 1000.0, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 4186.8, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 3.9683207217, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // Each factor is the kcal/h factor divided by 1000. For example, 1000 cal/h gives
                // 1.163 W and 4186.8 J/h.
                case 9 :
                    // from calories per hour to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 0.001163, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.000001163, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value / 860420650.095602, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value / 860420650095.602, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 0.0000015812399409, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 0.0000015589812332,6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 0.0000015588913776,6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 0.0000015596086935,6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 0.001, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 4.1868, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 0.0039683207217, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // Each row divides by the J/h value of the target unit, or multiplies by its
                // reciprocal. For example, 1/3600 = 0.00027777777778 W, and 2,685,754.8 matches
                // the 746.043 W horsepower case.
                case 10 :
                    // from joules per hour to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 0.00027777777778, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value / 3600000, 6, 0));
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value / 3600000000.0, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value / 3600000000000.0, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value / 2647795.68, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 0.00000037235627048, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value / 2685754.8, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value / 2684519.537696, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 0.00023884589663, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 0.23884589663, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value * 0.00094781712088, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
                // One BTU (IT) is 1055.055852 J, so 1 BTU/h is 1055.055852 J/h. The watt factor
                // follows as 1055.055852 / 3600 = 0.29307107.
                case 11 :
                    // from british thermal units (IT) per hour to
                    results.get(0).setValue(
                            "" + formatter.formatDecimal(value * 0.29307107, 6, 0));
                    results.get(1).setValue(
                            "" + formatter.formatDecimal(value * 0.00029307107, 6, 0));
                    // 3412141.285852 is the number of BTU/h in one megawatt. The gigawatt divisor
                    // on the next row is 1000 times larger.
                    results.get(2).setValue(
                            "" + formatter.formatDecimal(value / 3412141.285852, 6, 0));
                    results.get(3).setValue(
                            "" + formatter.formatDecimal(value / 3412141285.8518, 6, 0));
                    results.get(4).setValue(
                            "" + formatter.formatDecimal(value * 0.00039846576218, 6, 0));
                    results.get(5).setValue(
                            "" + formatter.formatDecimal(value * 0.0003928566622, 6, 0));
                    results.get(6).setValue(
                            "" + formatter.formatDecimal(value * 0.00039283401895, 6, 0));
                    results.get(7).setValue(
                            "" + formatter.formatDecimal(value * 0.00039301477953, 6, 0));
                    results.get(8).setValue(
                            "" + formatter.formatDecimal(value * 0.25199576096, 6, 0));
                    results.get(9).setValue(
                            "" + formatter.formatDecimal(value * 251.99576096, 6, 0));
                    results.get(10).setValue(
                            "" + formatter.formatDecimal(value * 1055.055852, 6, 0));
                    results.get(11).setValue(
                            "" + formatter.formatDecimal(value, 6, 0));
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
