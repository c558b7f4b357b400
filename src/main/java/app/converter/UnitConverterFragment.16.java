package app.converter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.text.util.TextUtil;

/**
 * Shows one volume, typed into inputField, in eleven units at once. unitSpinner picks the unit the
 * typed value is in, and each entry in results holds one target unit.
 */
public class UnitConverterFragment extends Fragment {

    public AppCompatEditText inputField;
    public AppCompatSpinner unitSpinner;
    /**
     * Rows are read by fixed index 0 to 10, in the same unit order as the spinner entries, so this
     * list must hold at least eleven entries in that order before a conversion runs. With fewer,
     * results.get throws IndexOutOfBoundsException. Reordering the list puts every converted value
     * under the wrong unit.
     */
    public List<InterestEntry> results = new ArrayList<>();
    /**
     * Every case calls this adapter once it has written its rows, so it must be set before
     * convertVolume runs with a numeric entry.
     */
    public ResultAdapter adapter;
    /**
     * One formatter instance serves every row. Every call passes the same 6 and 0 arguments, so
     * all rows come out in one format, and changing them in one row alone would make that row look
     * unlike the rest.
     */
    public NumberFormatter formatter = new NumberFormatter();

    // Converts the entered volume from the unit chosen in the spinner into every result row.
    public void convertVolume() {
        // An empty field also leaves the rows as they were rather than clearing them.
        if (TextUtil.editTextLength(inputField) > 0) {
            // A lone "." is unfinished input, so this returns without touching the rows and they
            // keep their last values. Longer entries such as ".5" pass this check and are parsed.
            if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) {
                return;
            }
            // The value is held as a float, so it keeps only about seven significant digits before
            // any factor is applied. The longer double factors below cannot restore digits the
            // parse already dropped.
            final float input = TextUtil.parseFloatValue(inputField);
            // Each case is one source unit and writes all eleven rows. The row that matches the
            // source unit just echoes the input, so case n writes formatDecimal(input) into row n.
            // Positions outside 0 to 10 match no case, including -1 when nothing is selected, and
            // leave both the rows and the adapter untouched.
            switch (unitSpinner.getSelectedItemPosition()) {
                case 0:
                    InterestEntry frommillilitre = results.get(0);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input, 6,0), frommillilitre);
                    frommillilitre = results.get(1);
                    // A decilitre is 100 mL, so this row divides by 100. Like the /1000f and
                    // /1000000f rows, it divides in float because both operands are float.
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input / 100f, 6,0), frommillilitre);
                    frommillilitre = results.get(2);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input / 1000f, 6,0), frommillilitre);
                    frommillilitre = results.get(3);
                    // Factors out of millilitres are the reciprocal of the target unit's size in
                    // millilitres. For example, 1 / 4546.09 is about 0.00021997, the imperial
                    // gallon factor here.
                    TextUtil.appendScaledProductToField(input, 0.0002199692483, formatter, 6,0, TextUtil.newBuilder(""), frommillilitre);
                    frommillilitre = results.get(4);
                    TextUtil.appendScaledProductToField(input, 0.00022702074457, formatter, 6,0, TextUtil.newBuilder(""), frommillilitre);
                    frommillilitre = results.get(5);
                    TextUtil.appendScaledProductToField(input, 0.00026417205236, formatter, 6,0, TextUtil.newBuilder(""), frommillilitre);
                    frommillilitre = results.get(6);
                    // Rows 0 and 6 are millilitre and cubic centimetre, which are the same size,
                    // so every case writes the same value to both. Keep their factors equal when
                    // editing either one.
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 1f, 6,0), frommillilitre);
                    frommillilitre = results.get(7);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input / 1000000f, 6,0), frommillilitre);
                    frommillilitre = results.get(8);
                    TextUtil.appendScaledProductToField(input, 0.061023744095, formatter, 6,0, TextUtil.newBuilder(""), frommillilitre);
                    frommillilitre = results.get(9);
                    TextUtil.appendScaledProductToField(input, 3.5314666721E-5, formatter, 6,0, TextUtil.newBuilder(""), frommillilitre);
                    frommillilitre = results.get(10);
                    TextUtil.appendScaledProductToField(input, 1.3079506193E-6, formatter, 6,0, TextUtil.newBuilder(""), frommillilitre);
                    // Every case ends with a single notifyDataSetChanged after all eleven writes,
                    // so the list redraws once per conversion. A case without it would change the
                    // entries without telling the adapter.
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    InterestEntry fromdecilitre = results.get(0);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 100f, 6,0), fromdecilitre);
                    fromdecilitre = results.get(1);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input, 6,0), fromdecilitre);
                    fromdecilitre = results.get(2);
                    TextUtil.appendScaledProductToField(input, 0.1, formatter, 6,0, TextUtil.newBuilder(""), fromdecilitre);
                    fromdecilitre = results.get(3);
                    TextUtil.appendScaledProductToField(input, 0.02199692483, formatter, 6,0, TextUtil.newBuilder(""), fromdecilitre);
                    fromdecilitre = results.get(4);
                    TextUtil.appendScaledProductToField(input, 0.022702074457, formatter, 6,0, TextUtil.newBuilder(""), fromdecilitre);
                    fromdecilitre = results.get(5);
                    TextUtil.appendScaledProductToField(input, 0.026417205236, formatter, 6,0, TextUtil.newBuilder(""), fromdecilitre);
                    fromdecilitre = results.get(6);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 100f, 6,0), fromdecilitre);
                    fromdecilitre = results.get(7);
                    TextUtil.appendScaledProductToField(input, 1.0E-4, formatter, 6,0, TextUtil.newBuilder(""), fromdecilitre);
                    fromdecilitre = results.get(8);
                    TextUtil.appendScaledProductToField(input, 6.1023744095, formatter, 6,0, TextUtil.newBuilder(""), fromdecilitre);
                    fromdecilitre = results.get(9);
                    TextUtil.appendScaledProductToField(input, 0.0035314666721, formatter, 6,0, TextUtil.newBuilder(""), fromdecilitre);
                    fromdecilitre = results.get(10);
                    TextUtil.appendScaledProductToField(input, 1.3079506193E-4, formatter, 6,0, TextUtil.newBuilder(""), fromdecilitre);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    InterestEntry fromlitre = results.get(0);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 1000f, 6,0), fromlitre);
                    fromlitre = results.get(1);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 10f, 6,0), fromlitre);
                    fromlitre = results.get(2);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input, 6,0), fromlitre);
                    fromlitre = results.get(3);
                    TextUtil.appendScaledProductToField(input, 0.2199692483, formatter, 6,0, TextUtil.newBuilder(""), fromlitre);
                    fromlitre = results.get(4);
                    TextUtil.appendScaledProductToField(input, 0.22702074457, formatter, 6,0, TextUtil.newBuilder(""), fromlitre);
                    fromlitre = results.get(5);
                    TextUtil.appendScaledProductToField(input, 0.26417205236, formatter, 6,0, TextUtil.newBuilder(""), fromlitre);
                    fromlitre = results.get(6);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 1000f, 6,0), fromlitre);
                    fromlitre = results.get(7);
                    TextUtil.appendScaledProductToField(input, 0.001, formatter, 6,0, TextUtil.newBuilder(""), fromlitre);
                    fromlitre = results.get(8);
                    TextUtil.appendScaledProductToField(input, 61.023744095, formatter, 6,0, TextUtil.newBuilder(""), fromlitre);
                    fromlitre = results.get(9);
                    TextUtil.appendScaledProductToField(input, 0.035314666721, formatter, 6,0, TextUtil.newBuilder(""), fromlitre);
                    fromlitre = results.get(10);
                    TextUtil.appendScaledProductToField(input, 0.0013079506193, formatter, 6,0, TextUtil.newBuilder(""), fromlitre);
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    InterestEntry fromimperialgallon = results.get(0);
                    // 4546.09 mL per imperial gallon is the base figure for this case. The
                    // decilitre, litre and cubic metre rows divide it by 100, 1000 and 1,000,000,
                    // giving 45.4609, 4.54609 and 0.00454609.
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(4546.09 * input, 6,0), fromimperialgallon);
                    fromimperialgallon = results.get(1);
                    TextUtil.appendScaledProductToField(input, 45.4609, formatter, 6,0, TextUtil.newBuilder(""), fromimperialgallon);
                    fromimperialgallon = results.get(2);
                    TextUtil.appendScaledProductToField(input, 4.54609, formatter, 6,0, TextUtil.newBuilder(""), fromimperialgallon);
                    fromimperialgallon = results.get(3);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input, 6,0), fromimperialgallon);
                    fromimperialgallon = results.get(4);
                    TextUtil.appendScaledProductToField(input, 1.0320567367, formatter, 6,0, TextUtil.newBuilder(""), fromimperialgallon);
                    fromimperialgallon = results.get(5);
                    // Cross factors are ratios of millilitre sizes. 4546.09 / 3785.411784 gives
                    // the 1.2009499255 used here, and case 5 row 3 holds its reciprocal
                    // 0.83267418463. Changing either gallon's size means updating both directions
                    // and every row derived from it.
                    TextUtil.appendScaledProductToField(input, 1.2009499255, formatter, 6,0, TextUtil.newBuilder(""), fromimperialgallon);
                    fromimperialgallon = results.get(6);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(4546.09 * input, 6,0), fromimperialgallon);
                    fromimperialgallon = results.get(7);
                    TextUtil.appendScaledProductToField(input, 0.00454609, formatter, 6,0, TextUtil.newBuilder(""), fromimperialgallon);
                    fromimperialgallon = results.get(8);
                    TextUtil.appendScaledProductToField(input, 277.41943279, formatter, 6,0, TextUtil.newBuilder(""), fromimperialgallon);
                    fromimperialgallon = results.get(9);
                    TextUtil.appendScaledProductToField(input, 0.16054365324, formatter, 6,0, TextUtil.newBuilder(""), fromimperialgallon);
                    fromimperialgallon = results.get(10);
                    TextUtil.appendScaledProductToField(input, 0.005946061231, formatter, 6,0, TextUtil.newBuilder(""), fromimperialgallon);
                    adapter.notifyDataSetChanged();
                    break;
                case 4:
                    InterestEntry fromusdrygallon = results.get(0);
                    // 4404.8838 mL per US dry gallon. Divided by 4546.09 it gives the imperial
                    // gallon factor 0.96893897833 two rows down.
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(4404.8838 * input, 6,0), fromusdrygallon);
                    fromusdrygallon = results.get(1);
                    TextUtil.appendScaledProductToField(input, 44.048838, formatter, 6,0, TextUtil.newBuilder(""), fromusdrygallon);
                    fromusdrygallon = results.get(2);
                    TextUtil.appendScaledProductToField(input, 4.4048838, formatter, 6,0, TextUtil.newBuilder(""), fromusdrygallon);
                    fromusdrygallon = results.get(3);
                    TextUtil.appendScaledProductToField(input, 0.96893897833, formatter, 6,0, TextUtil.newBuilder(""), fromusdrygallon);
                    fromusdrygallon = results.get(4);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input,6,0), fromusdrygallon);
                    fromusdrygallon = results.get(5);
                    TextUtil.appendScaledProductToField(input, 1.1636471938, formatter, 6,0, TextUtil.newBuilder(""), fromusdrygallon);
                    fromusdrygallon = results.get(6);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(4404.8838 * input, 6,0), fromusdrygallon);
                    fromusdrygallon = results.get(7);
                    TextUtil.appendScaledProductToField(input, 0.0044048838, formatter, 6,0, TextUtil.newBuilder(""), fromusdrygallon);
                    fromusdrygallon = results.get(8);
                    TextUtil.appendScaledProductToField(input, 268.80250178, formatter, 6,0, TextUtil.newBuilder(""), fromusdrygallon);
                    fromusdrygallon = results.get(9);
                    TextUtil.appendScaledProductToField(input, 0.15555700334, formatter, 6,0, TextUtil.newBuilder(""), fromusdrygallon);
                    fromusdrygallon = results.get(10);
                    TextUtil.appendScaledProductToField(input, 0.0057613704942, formatter, 6,0, TextUtil.newBuilder(""), fromusdrygallon);
                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    InterestEntry fromusgallon = results.get(0);
                    // 3785.411784 mL per US gallon. The decilitre, litre and cubic metre rows use
                    // the same digits scaled by powers of ten.
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(3785.411784 * input, 6,0), fromusgallon);
                    fromusgallon = results.get(1);
                    TextUtil.appendScaledProductToField(input, 37.85411784, formatter, 6,0, TextUtil.newBuilder(""), fromusgallon);
                    fromusgallon = results.get(2);
                    TextUtil.appendScaledProductToField(input, 3.785411784, formatter, 6,0, TextUtil.newBuilder(""), fromusgallon);
                    fromusgallon = results.get(3);
                    TextUtil.appendScaledProductToField(input, 0.83267418463, formatter, 6,0, TextUtil.newBuilder(""), fromusgallon);
                    fromusgallon = results.get(4);
                    TextUtil.appendScaledProductToField(input, 0.85936700169, formatter, 6,0, TextUtil.newBuilder(""), fromusgallon);
                    fromusgallon = results.get(5);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input,6,0), fromusgallon);
                    fromusgallon = results.get(6);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(3785.411784 * input, 6,0), fromusgallon);
                    fromusgallon = results.get(7);
                    TextUtil.appendScaledProductToField(input, 0.003785411784, formatter, 6,0, TextUtil.newBuilder(""), fromusgallon);
                    fromusgallon = results.get(8);
                    // There are 231 cubic inches in a US gallon. Case 8 row 5 uses the reciprocal
                    // 0.004329004329, and case 9 row 5 uses 1728 / 231 = 7.4805194805.
                    TextUtil.appendScaledProductToField(input, 231.0, formatter, 6,0, TextUtil.newBuilder(""), fromusgallon);
                    fromusgallon = results.get(9);
                    TextUtil.appendScaledProductToField(input, 0.13368055556, formatter, 6,0, TextUtil.newBuilder(""), fromusgallon);
                    fromusgallon = results.get(10);
                    TextUtil.appendScaledProductToField(input, 0.0049511316873, formatter, 6,0, TextUtil.newBuilder(""), fromusgallon);
                    adapter.notifyDataSetChanged();
                    break;

                case 6:
                    InterestEntry fromcubiccentimetre = results.get(0);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 1f, 6,0), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(1);
                    TextUtil.appendScaledProductToField(input, 1.0E-2, formatter, 6,0, TextUtil.newBuilder(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(2);
                    TextUtil.appendScaledProductToField(input, 1.0E-3, formatter, 6,0, TextUtil.newBuilder(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(3);
                    TextUtil.appendScaledProductToField(input, 0.0002199692483, formatter, 6,0, TextUtil.newBuilder(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(4);
                    TextUtil.appendScaledProductToField(input, 0.00022702074457, formatter, 6,0, TextUtil.newBuilder(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(5);
                    TextUtil.appendScaledProductToField(input, 0.00026417205236, formatter, 6,0, TextUtil.newBuilder(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(6);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input,6,0), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(7);
                    TextUtil.appendScaledProductToField(input, 1.0E-6, formatter, 6,0, TextUtil.newBuilder(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(8);
                    TextUtil.appendScaledProductToField(input, 0.061023744095, formatter, 6,0, TextUtil.newBuilder(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(9);
                    TextUtil.appendScaledProductToField(input, 3.5314666721E-5, formatter, 6,0, TextUtil.newBuilder(""), fromcubiccentimetre);
                    fromcubiccentimetre = results.get(10);
                    TextUtil.appendScaledProductToField(input, 1.3079506193E-6, formatter, 6,0, TextUtil.newBuilder(""), fromcubiccentimetre);
                    adapter.notifyDataSetChanged();
                    break;
                case 7:
                    InterestEntry fromcubicmetre = results.get(0);
                    // input * 1000000f multiplies two floats, so this product stays in float
                    // precision. Rows that use double factors are computed in double.
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 1000000f, 6,0), fromcubicmetre);
                    fromcubicmetre = results.get(1);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 10000f, 6,0), fromcubicmetre);
                    fromcubicmetre = results.get(2);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 1000f, 6,0), fromcubicmetre);
                    fromcubicmetre = results.get(3);
                    TextUtil.appendScaledProductToField(input, 219.9692483, formatter, 6,0, TextUtil.newBuilder(""), fromcubicmetre);
                    fromcubicmetre = results.get(4);
                    TextUtil.appendScaledProductToField(input, 227.02074457, formatter, 6,0, TextUtil.newBuilder(""), fromcubicmetre);
                    fromcubicmetre = results.get(5);
                    TextUtil.appendScaledProductToField(input, 264.17205236, formatter, 6,0, TextUtil.newBuilder(""), fromcubicmetre);
                    fromcubicmetre = results.get(6);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 1000000f, 6,0), fromcubicmetre);
                    fromcubicmetre = results.get(7);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input, 6,0), fromcubicmetre);
                    fromcubicmetre = results.get(8);
                    TextUtil.appendScaledProductToField(input, 61023.744095, formatter, 6,0, TextUtil.newBuilder(""), fromcubicmetre);
                    fromcubicmetre = results.get(9);
                    TextUtil.appendScaledProductToField(input, 35.314666721, formatter, 6,0, TextUtil.newBuilder(""), fromcubicmetre);
                    fromcubicmetre = results.get(10);
                    TextUtil.appendScaledProductToField(input, 1.3079506193, formatter, 6,0, TextUtil.newBuilder(""), fromcubicmetre);
                    adapter.notifyDataSetChanged();
                    break;
                case 8:
                    InterestEntry fromcubicinch = results.get(0);
                    // 16.387064 mL per cubic inch. Times 1728 it gives 28316.846592, the cubic
                    // foot size used in case 9.
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(16.387064 * input, 6,0), fromcubicinch);
                    fromcubicinch = results.get(1);
                    TextUtil.appendScaledProductToField(input, 0.16387064, formatter, 6,0, TextUtil.newBuilder(""), fromcubicinch);
                    fromcubicinch = results.get(2);
                    TextUtil.appendScaledProductToField(input, 0.016387064, formatter, 6,0, TextUtil.newBuilder(""), fromcubicinch);
                    fromcubicinch = results.get(3);
                    TextUtil.appendScaledProductToField(input, 0.0036046501499, formatter, 6,0, TextUtil.newBuilder(""), fromcubicinch);
                    fromcubicinch = results.get(4);
                    TextUtil.appendScaledProductToField(input, 0.0037202034705, formatter, 6,0, TextUtil.newBuilder(""), fromcubicinch);
                    fromcubicinch = results.get(5);
                    TextUtil.appendScaledProductToField(input, 0.004329004329, formatter, 6,0, TextUtil.newBuilder(""), fromcubicinch);
                    fromcubicinch = results.get(6);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(16.387064 * input, 6,0), fromcubicinch);
                    fromcubicinch = results.get(7);
                    TextUtil.appendScaledProductToField(input, 1.6387064E-5, formatter, 6,0, TextUtil.newBuilder(""), fromcubicinch);
                    fromcubicinch = results.get(8);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input, 6,0), fromcubicinch);
                    fromcubicinch = results.get(9);
                    // Inch-based rows use exact powers. A foot is 12 inches and a yard 36, so
                    // 1/1728 gives 0.0005787037037 cubic feet and 1/46656 gives 2.1433470508E-5
                    // cubic yards.
                    TextUtil.appendScaledProductToField(input, 0.0005787037037, formatter, 6,0, TextUtil.newBuilder(""), fromcubicinch);
                    fromcubicinch = results.get(10);
                    TextUtil.appendScaledProductToField(input, 2.1433470508E-5, formatter, 6,0, TextUtil.newBuilder(""), fromcubicinch);
                    adapter.notifyDataSetChanged();
                    break;
                case 9:
                    InterestEntry fromcubicfoot = results.get(0);
                    // 28316.846592 mL per cubic foot, which is 1728 × 16.387064 from case 8.
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(28316.846592 * input, 6,0), fromcubicfoot);
                    fromcubicfoot = results.get(1);
                    TextUtil.appendScaledProductToField(input, 283.16846592, formatter, 6,0, TextUtil.newBuilder(""), fromcubicfoot);
                    fromcubicfoot = results.get(2);
                    TextUtil.appendScaledProductToField(input, 28.316846592, formatter, 6,0, TextUtil.newBuilder(""), fromcubicfoot);
                    fromcubicfoot = results.get(3);
                    TextUtil.appendScaledProductToField(input, 6.228835459, formatter, 6,0, TextUtil.newBuilder(""), fromcubicfoot);
                    fromcubicfoot = results.get(4);
                    TextUtil.appendScaledProductToField(input, 6.4285115971, formatter, 6,0, TextUtil.newBuilder(""), fromcubicfoot);
                    fromcubicfoot = results.get(5);
                    TextUtil.appendScaledProductToField(input, 7.4805194805, formatter, 6,0, TextUtil.newBuilder(""), fromcubicfoot);
                    fromcubicfoot = results.get(6);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(28316.846592 * input, 6,0), fromcubicfoot);
                    fromcubicfoot = results.get(7);
                    TextUtil.appendScaledProductToField(input, 0.028316846592, formatter, 6,0, TextUtil.newBuilder(""), fromcubicfoot);
                    fromcubicfoot = results.get(8);
                    // 1728.0f is 12³. Both operands are float, so unlike the double factors beside
                    // it, this row multiplies in float.
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 1728.0f, 6,0), fromcubicfoot);
                    fromcubicfoot = results.get(9);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input,6,0), fromcubicfoot);
                    fromcubicfoot = results.get(10);
                    // 0.037037037037 is 1/27, the number of cubic feet in a cubic yard.
                    TextUtil.appendScaledProductToField(input, 0.037037037037, formatter, 6,0, TextUtil.newBuilder(""), fromcubicfoot);
                    adapter.notifyDataSetChanged();
                    break;
                case 10:
                    InterestEntry fromcubicyard = results.get(0);
                    // 764554.85798 is 27 × 28316.846592, the cubic foot size from case 9, so
                    // changing that size means changing this one too.
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 764554.85798, 6,0), fromcubicyard);
                    fromcubicyard = results.get(1);
                    TextUtil.appendScaledProductToField(input, 7645.5485798, formatter, 6,0, TextUtil.newBuilder(""), fromcubicyard);
                    fromcubicyard = results.get(2);
                    TextUtil.appendScaledProductToField(input, 764.55485798, formatter, 6,0, TextUtil.newBuilder(""), fromcubicyard);
                    fromcubicyard = results.get(3);
                    TextUtil.appendScaledProductToField(input, 168.17855739, formatter, 6,0, TextUtil.newBuilder(""), fromcubicyard);
                    fromcubicyard = results.get(4);
                    TextUtil.appendScaledProductToField(input, 173.56981312, formatter, 6,0, TextUtil.newBuilder(""), fromcubicyard);
                    fromcubicyard = results.get(5);
                    TextUtil.appendScaledProductToField(input, 201.97402597, formatter, 6,0, TextUtil.newBuilder(""), fromcubicyard);
                    fromcubicyard = results.get(6);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 764554.85798, 6,0), fromcubicyard);
                    fromcubicyard = results.get(7);
                    TextUtil.appendScaledProductToField(input, 0.76455485798, formatter, 6,0, TextUtil.newBuilder(""), fromcubicyard);
                    fromcubicyard = results.get(8);
                    // 46656 is 36³ and the next row's 27 is 3³. Like rows 8 and 9 of case 9, these
                    // are float products.
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(46656.0f * input, 6,0), fromcubicyard);
                    fromcubicyard = results.get(9);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input * 27.0f, 6,0), fromcubicyard);
                    fromcubicyard = results.get(10);
                    TextUtil.appendToField(TextUtil.newBuilder(""), formatter.formatDecimal(input,6,0), fromcubicyard);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

}
