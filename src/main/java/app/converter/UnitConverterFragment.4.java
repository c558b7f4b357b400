package app.converter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import app.text.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位换算 Fragment
 */
public class UnitConverterFragment extends Fragment {

    /**
     * The text read by convert2. An empty field or a lone "." leaves every result unchanged.
     */
    public AppCompatEditText inputField;
    /**
     * The selected position picks the source unit. Positions 0 to 9 each have their own case. Any
     * other position, including the -1 AdapterView reports when nothing is selected, converts
     * nothing.
     */
    public AppCompatSpinner unitSpinner;
    /**
     * Notified once per conversion, after all ten entries are written, not once per entry.
     */
    public ResultAdapter adapter;
    /**
     * Order matters here. Entry i must be the unit at spinner position i, because case i writes
     * the raw input into entry i. Every case writes indices 0 through 9, so the list must hold ten
     * entries in that order before convert2 runs.
     */
    public List<InterestEntry> results = new ArrayList<>();
    /**
     * One shared formatter. Every entry is formatted with the same arguments 6 and 0, so the
     * copied input and the scaled values come out in the same form.
     */
    public NumberFormatter formatter = new NumberFormatter();

    /**
     * Converts the entered value from the selected unit into every unit of the result list.
     */
    public void convert2() {
        // On empty input nothing is written, so the list keeps the figures from the previous
        // conversion.
        if (TextUtil.editTextLength(inputField) > 0) {
            // A lone "." is what the field holds while a decimal is being typed. It is skipped
            // until a digit follows. No other partial input is filtered here.
            if (!(TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, "."))) {
                // The value is a float, so only about seven significant digits of the input
                // survive, even though the factors below carry ten or more. The results cannot be
                // more precise than the input.
                float inputContent = TextUtil.parseFloatValue(inputField);
                // Each case i holds one row of a 10×10 factor table, and entry j receives input ×
                // (units j per unit i). The diagonal needs no multiplication, so entry i gets the
                // formatted input itself. Rows mirror each other, so factor(i, j) × factor(j, i) ≈
                // 1. For example, 0.49289215938 (row 0, entry 1) × 2.0288413621 (row 1, entry 0) ≈
                // 1.0000. Changing one factor means changing its mirror in the other case too.
                switch (unitSpinner.getSelectedItemPosition()) {
                    case 0: {
                        // Nothing is written or notified while the list is empty.
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            // Same unit as the source: the input is copied with no factor applied,
                            // so this entry shows no rounding from a multiplication.
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(inputContent, 6, 0), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            // The product input × factor is formatted and put into the entry. For
                            // example, an input of 2 gives 2 × 0.49289215938 ≈ 0.98578.
                            TextUtil.appendScaledProductToField(inputContent, 0.49289215938d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 0.16429738646d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 1.5058488582E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 1.3552639724E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 1.3020833333E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            // Entries 6 to 9 step down by a factor of 1000 each: 2.4644607969,
                            // then 0.0024644607969, 2.4644607969E-6 and 2.4644607969E-9. Every row
                            // keeps that 1000 ratio across these four entries, so a change to one
                            // of them must be carried to the other three.
                            TextUtil.appendScaledProductToField(inputContent, 2.4644607969d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 0.0024644607969d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 2.4644607969E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 2.4644607969E-9d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            // A single notification after all ten writes, so the list redraws once
                            // with a complete set of values instead of a half-updated one.
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Each case ends in break. Falling through would overwrite the results just
                    // written with the next unit's row.
                    break;
                    case 1: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            // The mirror of row 0's entry 1: 1 / 0.49289215938 ≈ 2.0288413621.
                            TextUtil.appendScaledProductToField(inputContent, 2.0288413621d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(inputContent, 6, 0), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            // Worked example: an input of 3 at position 1 gives entry 2 = 3 ×
                            // 0.33333333333 = 0.99999999999 and entry 6 = 3 × 5.0 = 15. Row 2
                            // agrees, since one of its units maps to 15.0 in entry 6.
                            TextUtil.appendScaledProductToField(inputContent, 0.33333333333d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 3.0551284486E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 2.7496156037E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 2.6417205236E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 5.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 0.005d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 5.0E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 5.0E-9d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 2: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            TextUtil.appendScaledProductToField(inputContent, 6.0865240863d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendScaledProductToField(inputContent, 3.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(inputContent, 6, 0), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 9.1653853458E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 8.2488468112E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 7.9251615707E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 15.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 0.015d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 1.5E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 1.5E-8d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 3: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            // Row 3 is row 4 times 9. Entry 0 is 66407.72708 = 9 × 7378.6363422,
                            // and entry 5 is 8.6468394636 = 9 × 0.9607599404. That matches entry 4
                            // here being 9.0 and row 4's entry 3 being 0.11111111111.
                            TextUtil.appendScaledProductToField(inputContent, 66407.72708d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendScaledProductToField(inputContent, 32731.848d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 10910.616d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(inputContent, 6, 0), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 9.0d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 8.6468394636d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 163659.24d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 163.65924d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 0.16365924d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 1.6365924E-4d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 4: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            TextUtil.appendScaledProductToField(inputContent, 7378.6363422d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendScaledProductToField(inputContent, 3636.872d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 1212.2906667d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 0.11111111111d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(inputContent, 6, 0), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 0.9607599404d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 18184.36d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 18.18436d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 0.01818436d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 1.818436E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 5: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            // 7679.9999999 is the reciprocal of row 0's 1.3020833333E-4 to ten
                            // digits. The product is therefore 7679.9999999 × input, not exactly
                            // 7680 × input.
                            TextUtil.appendScaledProductToField(inputContent, 7679.9999999d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendScaledProductToField(inputContent, 3785.411784d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 1261.803928d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 0.11564919231d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            // The mirror of row 4's entry 5: 1.0408427308 × 0.9607599404 ≈ 1.0000.
                            TextUtil.appendScaledProductToField(inputContent, 1.0408427308d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(inputContent, 6, 0), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 18927.05892d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 18.92705892d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 0.01892705892d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 1.892705892E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 6: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            // Rows 6 to 9 differ only by powers of 1000. Row 7 is row 6 × 1000
                            // (0.40576827242 becomes 405.76827242), row 8 is row 6 × 10^6, and row
                            // 9 is row 6 × 10^9. A corrected factor in one of these rows must be
                            // scaled into the other three.
                            TextUtil.appendScaledProductToField(inputContent, 0.40576827242d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendScaledProductToField(inputContent, 0.2d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 0.066666666667d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 6.1102568972E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 5.4992312075E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 5.2834410472E-5d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(inputContent, 6, 0), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            // Within rows 6 to 9, each step to the right among entries 6 to 9
                            // divides by 1000. Here that gives 0.001, 1.0E-6 and 1.0E-9.
                            TextUtil.appendScaledProductToField(inputContent, 0.001d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 1.0E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 1.0E-9d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 7: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            TextUtil.appendScaledProductToField(inputContent, 405.76827242d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            // Exactly 1000 times row 6's entry 1 factor of 0.2, and the mirror of
                            // row 1's entry 7 factor: 200 × 0.005 = 1.
                            TextUtil.appendScaledProductToField(inputContent, 200d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 66.666666667d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 0.0061102568972d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 0.054992312075d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 0.052834410472d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 1000d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(inputContent, 6, 0), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 0.001d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 1.0E-6d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 8: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            TextUtil.appendScaledProductToField(inputContent, 405768.27242d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendScaledProductToField(inputContent, 200000d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 66666.666667d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 6.1102568972d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 54.992312075d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 52.834410472d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 1000000d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 1000d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(inputContent, 6, 0), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            TextUtil.appendScaledProductToField(inputContent, 0.001d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case 9: {
                        if (results.size() > 0) {
                            InterestEntry interestEntry = results.get(0);
                            // Row 9 holds the largest factors, up to 10^9 for entry 6. The
                            // products here grow nine orders of magnitude beyond the input.
                            TextUtil.appendScaledProductToField(inputContent, 4.0576827242e8d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry);
                            InterestEntry interestEntry1 = results.get(1);
                            TextUtil.appendScaledProductToField(inputContent, 2.0e8d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry1);
                            InterestEntry interestEntry2 = results.get(2);
                            TextUtil.appendScaledProductToField(inputContent, 6.6666666667e7d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry2);
                            InterestEntry interestEntry3 = results.get(3);
                            TextUtil.appendScaledProductToField(inputContent, 6110.2568972d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry3);
                            InterestEntry interestEntry4 = results.get(4);
                            TextUtil.appendScaledProductToField(inputContent, 54992.312075d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry4);
                            InterestEntry interestEntry5 = results.get(5);
                            TextUtil.appendScaledProductToField(inputContent, 52834.410472d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry5);
                            InterestEntry interestEntry6 = results.get(6);
                            TextUtil.appendScaledProductToField(inputContent, 1000000000d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry6);
                            InterestEntry interestEntry7 = results.get(7);
                            TextUtil.appendScaledProductToField(inputContent, 1000000d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry7);
                            InterestEntry interestEntry8 = results.get(8);
                            TextUtil.appendScaledProductToField(inputContent, 1000d, formatter, 6, 0, TextUtil.createBuilderOf(""), interestEntry8);
                            InterestEntry interestEntry9 = results.get(9);
                            // The last diagonal entry, where the input is copied as is. In this
                            // row every scaled entry lies before it, and entries 6 to 8 are the
                            // input times 10^9, 10^6 and 10^3.
                            TextUtil.appendToField(TextUtil.createBuilderOf(""), formatter.format(inputContent, 6, 0), interestEntry9);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                }
            }
        }
    }
}
