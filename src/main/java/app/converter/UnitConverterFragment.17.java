package app.converter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.text.util.TextUtil;

/**
 * Weight conversion screen. The entered value is converted into all seven units at once, and each
 * result is written into the matching row of results.
 */
public class UnitConverterFragment extends Fragment {

  public AppCompatSpinner unitSpinner;
  public AppCompatEditText inputField;

  /**
   * Rows are indexed 0 to 6 as µg, mg, g, kg, lb, oz, t. This list must hold at least seven
   * entries before convertWeight runs, or get() throws IndexOutOfBoundsException. Each case writes
   * its own unit at the index equal to its spinner position, so spinner item order and row order
   * must stay the same.
   */
  public List<InterestEntry> results = new ArrayList<>();
  public ConversionAdapter adapter;

  public MoneyFormatter formatter = new MoneyFormatter();

  /**
   * Recomputes every row from the input field and the selected source unit. An empty field or a
   * lone "." returns early, leaving the previous results on screen.
   */
  public void convertWeight(){
    // No input value no calculation.
    if(TextUtil.editTextLength(this.inputField) <= 0)
      return;
    // Just a dot no calculation.
    if(TextUtil.editTextLength(this.inputField) == 1)
      if(TextUtil.editTextEquals(this.inputField, "."))
        return;
    // The value is a float, so it keeps only about seven significant digits. Results for very
    // large or very small inputs are rounded accordingly.
    float inputValue = TextUtil.parseFloatValue(this.inputField);
    // Any position outside 0 to 6, such as no selection, matches no case. No row is updated and
    // the adapter is not notified.
    switch(this.unitSpinner.getSelectedItemPosition()){
      // Identity rows still go through formatDecimal with the same arguments as the other rows, so
      // all seven rows share one number format.
      case 0: { //µg
        // µg to µg
        this.results.get(0).value = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue, 6, 0)).toString();
        // µg to mg
        this.results.get(1).value = TextUtil.appendScaledQuotientString(inputValue, 1000d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // µg to g
        this.results.get(2).value = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue / 1_000_000f, 6, 0)).toString();
        // µg to kg
        this.results.get(3).value = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue / 1_000_000_000f, 6, 0)).toString();
        // µg to lb
        this.results.get(4).value = TextUtil.appendScaledProductString(inputValue, 0.0000000022046228d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // µg to oz
        this.results.get(5).value = TextUtil.appendScaledProductString(inputValue, 0.000000035273962d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // µg to t
        this.results.get(6).value = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue / 1_000_000_000_000f, 6, 0)).toString();
        // Notifies once, after all seven rows are set, so the list redraws a single time with
        // consistent values.
        this.adapter.notifyDataSetChanged();
        break;
      }
      case 1: { //mg
        // mg to µg
        this.results.get(0).value = TextUtil.appendScaledQuotientString(inputValue, 0.001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // mg to mg
        this.results.get(1).value = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue, 6, 0)).toString();
        // mg to g
        this.results.get(2).value = TextUtil.appendScaledQuotientString(inputValue, 1000d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // mg to kg
        this.results.get(3).value = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue / 1_000_000f, 6, 0)).toString();
        // mg to lb
        this.results.get(4).value = TextUtil.appendScaledProductString(inputValue, 0.0000022046228d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // mg to oz
        this.results.get(5).value = TextUtil.appendScaledProductString(inputValue, 0.00003527396194958d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // mg to t
        this.results.get(6).value = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue / 1_000_000_000f, 6, 0)).toString();
        this.adapter.notifyDataSetChanged();
        break;
      }
      case 2: { //g
        // g to µg
        this.results.get(0).value = TextUtil.appendScaledQuotientString(inputValue, 0.000001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // g to mg
        this.results.get(1).value = TextUtil.appendScaledQuotientString(inputValue, 0.001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // g to g
        this.results.get(2).value = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue, 6, 0)).toString();
        // g to kg
        this.results.get(3).value = TextUtil.appendScaledQuotientString(inputValue, 1000d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // g to lb
        this.results.get(4).value = TextUtil.appendScaledProductString(inputValue, 0.002204623d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // g to oz
        this.results.get(5).value = TextUtil.appendScaledProductString(inputValue, 0.03527396d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // g to t
        this.results.get(6).value = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue / 1_000_000f, 6, 0)).toString();
        this.adapter.notifyDataSetChanged();
        break;
      }
      case 3: { //kg
        // kg to µg
        this.results.get(0).value = TextUtil.appendScaledQuotientString(inputValue, 0.000000001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // kg to mg
        this.results.get(1).value = TextUtil.appendScaledQuotientString(inputValue, 0.000001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // kg to g
        this.results.get(2).value = TextUtil.appendScaledQuotientString(inputValue, 0.001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // kg to kg
        this.results.get(3).value = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue, 6, 0)).toString();
        // kg to lb
        this.results.get(4).value = TextUtil.appendScaledProductString(inputValue, 2.204623d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // kg to oz
        this.results.get(5).value = TextUtil.appendScaledProductString(inputValue, 35.27396d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // kg to t
        this.results.get(6).value = TextUtil.appendScaledQuotientString(inputValue, 1000d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        this.adapter.notifyDataSetChanged();
        break;
      }
      // The first conversion multiplies two floats in float arithmetic, unlike the other rows.
      // Near 4.5e8 adjacent floats are 32 apart, so 1 lb gives a value rounded to a multiple of 32
      // near 453,592,400.
      case 4: { //lb
        // lb to µg
        this.results.get(0).value = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(4.535924E08F * inputValue, 6, 0)).toString();
        // lb to mg
        this.results.get(1).value = TextUtil.appendScaledProductString(inputValue, 453_592.370d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // lb to g
        this.results.get(2).value = TextUtil.appendScaledQuotientString(inputValue, 0.0022046d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // lb to kg
        this.results.get(3).value = TextUtil.appendScaledQuotientString(inputValue, 2.2046d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // lb to lb
        this.results.get(4).value = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue, 6, 0)).toString();
        // lb to oz
        this.results.get(5).value = TextUtil.appendScaledProductString(inputValue, 16d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // lb to t
        this.results.get(6).value = TextUtil.appendScaledQuotientString(inputValue, 2204.6d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        this.adapter.notifyDataSetChanged();
        break;
      }
      case 5: { //oz
        // oz to µg
        this.results.get(0).value = TextUtil.appendScaledProductString(inputValue, 28_349_523.125d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // oz to mg
        this.results.get(1).value = TextUtil.appendScaledQuotientString(inputValue, 0.000035273962d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // oz to g
        this.results.get(2).value = TextUtil.appendScaledQuotientString(inputValue, 0.035274d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // oz to kg
        this.results.get(3).value = TextUtil.appendScaledQuotientString(inputValue, 35.274d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // oz to lb
        this.results.get(4).value = TextUtil.appendScaledProductString(inputValue, 0.0625d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // oz to oz
        this.results.get(5).value = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue, 6, 0)).toString();
        // oz to t
        this.results.get(6).value = TextUtil.appendScaledQuotientString(inputValue, 35_274d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        this.adapter.notifyDataSetChanged();
        break;
      }
      // Source is tonnes. Every factor in this case is used with inputValue exactly as written, so
      // changing one row's factor affects only that row.
      case 6: { //t
        // t to µg
        this.results.get(0).value = TextUtil.appendScaledQuotientString(inputValue, 0.000000000001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // t to mg
        this.results.get(1).value = TextUtil.appendScaledQuotientString(inputValue, 0.0000000001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // t to g
        this.results.get(2).value = TextUtil.appendScaledQuotientString(inputValue, 0.000001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // t to kg
        this.results.get(3).value = TextUtil.appendScaledQuotientString(inputValue, 0.001d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // t to lb
        this.results.get(4).value = TextUtil.appendScaledProductString(inputValue, 2204.623d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // t to oz
        this.results.get(5).value = TextUtil.appendScaledProductString(inputValue, 35_273.96d, this.formatter, 6, 0, TextUtil.createBuilderOf(""));
        // t to t
        this.results.get(6).value = TextUtil.createBuilderOf("").append(this.formatter.formatDecimal(inputValue, 6, 0)).toString();
        this.adapter.notifyDataSetChanged();
        break;
      }
    }
  }
}
