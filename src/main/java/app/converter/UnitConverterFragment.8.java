package app.converter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import static app.text.util.TextUtil.appendScaledProductString;
import static app.text.util.TextUtil.appendScaledProductToField;
import static app.text.util.TextUtil.appendToField;
import static app.text.util.TextUtil.createBuilderOf;
import static app.text.util.TextUtil.editTextEquals;
import static app.text.util.TextUtil.editTextLength;
import static app.text.util.TextUtil.parseFloatValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that turns one typed number into nine result strings. The spinner position names the
 * source unit, and each position rewrites every entry of results.
 */
public class UnitConverterFragment extends Fragment {

    /**
     * Read on every update and never assigned in this class, so it has to be set before
     * updateResults2 runs.
     */
    public AppCompatEditText inputField;

    /**
     * The selected position picks the source unit. Positions 0 to 8 line up with indices 0 to 8 of
     * results, so reordering the spinner items means reordering the list and every case.
     */
    public AppCompatSpinner unitSpinner;

    /**
     * Must hold at least nine entries before the first update. Each case calls get for indices 0
     * to 8, which throws IndexOutOfBoundsException on a shorter list. Entries are changed in
     * place, never replaced or added.
     */
    public List<InterestEntry> results = new ArrayList<>();

    /**
     * Notified once at the end of each handled case, after all nine entries are written.
     */
    public ConversionAdapter adapter;

    public MoneyFormatter formatter = new MoneyFormatter();

    // Converts the input from the unit selected in the spinner into all nine result entries.
    public void updateResults2() {
        // Empty input returns before any entry is touched, so the previous results stay on screen.
        if (editTextLength(inputField) > 0) {
            // Check if input is just "."
            if (editTextLength(inputField) == 1 && editTextEquals(inputField, ".")) {
                // A lone "." is kept away from parseFloatValue. Any other text, such as a lone
                // "-", is passed through as typed.
                return;
            }
            // Stored as float, so the input keeps only about seven significant digits. Multiplying
            // by a double literal widens the product but not the input. For example, 0.1f * 1000.0
            // gives 100.00000149011612, not 100.
            float countryInterest = parseFloatValue(inputField);
            // A position outside 0 to 8, including -1 when nothing is selected, matches no case.
            // No entry changes and the adapter is not notified.
            switch (unitSpinner.getSelectedItemPosition()) {
                // Rules every case keeps. The entry whose index equals the position gets the input
                // unscaled. Entries 0 and 7 always get the same factor. The factor from position i
                // into entry j and the one from j into i multiply to about 1, such as 1000 and
                // 0.001, or 0.980665 and 1.019716213. Changing one factor means changing its
                // partner in the other case.
                case 0:
                    InterestEntry altheaEntry = results.get(0);
                    // Entries 0 to 3 here get their key assigned from a returned string. From
                    // entry 4 on, the helpers are handed the entry itself. Each entry gets a fresh
                    // builder, so no text carries over between entries.
                    StringBuilder altheaBuilder = createBuilderOf("");
                    altheaEntry.key = altheaBuilder.append(formatter.formatDecimal(countryInterest, 6, 0)).toString();
                    InterestEntry ABCEntry = results.get(1);
                    // 1.0/1000.0 is folded to a constant at compile time, so it is the same 0.001
                    // that position 7 uses for entry 1.
                    ABCEntry.key = appendScaledProductString(countryInterest, 1.0/1000.0, formatter, 6, 0, createBuilderOf(""));
                    InterestEntry SHIBEntry = results.get(2);
                    SHIBEntry.key = appendScaledProductString(countryInterest, 1.0/1000000.0, formatter, 6, 0, createBuilderOf(""));
                    InterestEntry TIAEntry = results.get(3);
                    TIAEntry.key = appendScaledProductString(countryInterest, 101.9716213, formatter, 6, 0, createBuilderOf(""));
                    InterestEntry ALTGEntry = results.get(4);
                    StringBuilder ALTGTextBuilder = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.1019716213, formatter, 6, 0, ALTGTextBuilder, ALTGEntry);

                    InterestEntry ABCPEntry = results.get(5);
                    StringBuilder ABCPTextBuilder = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0001019716, formatter, 6, 0, ABCPTextBuilder, ABCPEntry);

                    InterestEntry CSREntry = results.get(6);
                    StringBuilder CSRTextBuilder = createBuilderOf("");
                    // The 100.0F literal keeps this product in float arithmetic, unlike the double
                    // factors elsewhere. An input of 2 gives 200.
                    appendToField(CSRTextBuilder, formatter.formatDecimal(countryInterest * 100.0F, 6, 0), CSREntry);

                    InterestEntry FSREntry = results.get(7);
                    StringBuilder FSRTextBuilder = createBuilderOf("");
                    // The factor 1.0 mirrors the unscaled entry 0 above, keeping entries 0 and 7
                    // equal.
                    appendToField(FSRTextBuilder, formatter.formatDecimal(countryInterest * 1.0, 6, 0), FSREntry);

                    InterestEntry USDEntry = results.get(8);
                    StringBuilder USDTextBuilder = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.2248089431, formatter, 6, 0, USDTextBuilder, USDEntry);

                    // One notify after all nine writes redraws the list once per conversion, not
                    // once per entry.
                    adapter.notifyDataSetChanged();
                    break;

                // With 2.5 typed, entry 0 and entry 7 get 2.5 * 1000 = 2500, entry 1 gets 2.5, and
                // entry 2 gets 2.5 * 0.001 = 0.0025.
                case 1:
                    InterestEntry altheaEntryABC = results.get(0);
                    StringBuilder altheaBuilderABC = createBuilderOf("");
                    appendToField(altheaBuilderABC, formatter.formatDecimal(countryInterest * 1000.0, 6, 0), altheaEntryABC);
                    InterestEntry ABCEntryABC = results.get(1);
                    StringBuilder ABCBuilderABC = createBuilderOf("");
                    appendToField(ABCBuilderABC, formatter.formatDecimal(countryInterest, 6, 0), ABCEntryABC);
                    InterestEntry SHIBEntryABC = results.get(2);
                    StringBuilder SHIBBuilderABC = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.001, formatter, 6, 0, SHIBBuilderABC, SHIBEntryABC);
                    InterestEntry TIAEntryABC = results.get(3);
                    StringBuilder TIABuilderABC = createBuilderOf("");
                    // Partner of the 0.0000098067 factor used by position 3 for entry 1. Their
                    // product is about 1.
                    appendScaledProductToField(countryInterest, 101971.6213, formatter, 6, 0, TIABuilderABC, TIAEntryABC);
                    InterestEntry ALTGEntryABC = results.get(4);
                    StringBuilder ALTGBuilderABC = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 101.9716213, formatter, 6, 0, ALTGBuilderABC, ALTGEntryABC);
                    InterestEntry ABCPEntryABC = results.get(5);
                    StringBuilder ABCPBuilderABC = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.1019716213, formatter, 6, 0, ABCPBuilderABC, ABCPEntryABC);
                    InterestEntry CSREntryABC = results.get(6);
                    StringBuilder CSRBuilderABC = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 100000.0, formatter, 6, 0, CSRBuilderABC, CSREntryABC);
                    InterestEntry FSREntryABC = results.get(7);
                    StringBuilder FSRBuilderABC = createBuilderOf("");
                    appendToField(FSRBuilderABC, formatter.formatDecimal(countryInterest * 1000.0, 6, 0), FSREntryABC);
                    InterestEntry USDEntryABC = results.get(8);
                    StringBuilder USDBuilderABC = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 224.8089431, formatter, 6, 0, USDBuilderABC, USDEntryABC);



                    adapter.notifyDataSetChanged();
                    break;

                // Factors here are those of position 1 scaled by 1000 where the source moves, e.g.
                // entry 3 goes from 101971.6213 to 101971621.3.
                case 2:
                    InterestEntry altheaEntrySHIB = results.get(0);
                    StringBuilder altheaBuilderSHIB = createBuilderOf("");
                    appendToField(altheaBuilderSHIB, formatter.formatDecimal(countryInterest * 1000000.0, 6, 0), altheaEntrySHIB);
                    InterestEntry ABCEntrySHIB = results.get(1);
                    StringBuilder ABCBuilderSHIB = createBuilderOf("");
                    // Integer literal 1000; the helper receives it as a number the same way as
                    // 1000.0 elsewhere.
                    appendScaledProductToField(countryInterest, 1000, formatter, 6, 0, ABCBuilderSHIB, ABCEntrySHIB);
                    InterestEntry SHIBEntrySHIB = results.get(2);
                    StringBuilder SHIBBuilderSHIB = createBuilderOf("");
                    appendToField(SHIBBuilderSHIB, formatter.formatDecimal(countryInterest, 6, 0), SHIBEntrySHIB);
                    InterestEntry TIAEntrySHIB = results.get(3);
                    StringBuilder TIABuilderSHIB = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 101971621.3, formatter, 6, 0, TIABuilderSHIB, TIAEntrySHIB);
                    InterestEntry ALTGEntrySHIB = results.get(4);
                    StringBuilder ALTGBuilderSHIB = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 101971.6213, formatter, 6, 0, ALTGBuilderSHIB, ALTGEntrySHIB);
                    InterestEntry ABCPEntrySHIB = results.get(5);
                    StringBuilder ABCPBuilderSHIB = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 101.9716213, formatter, 6, 0, ABCPBuilderSHIB, ABCPEntrySHIB);
                    InterestEntry CSREntrySHIB = results.get(6);
                    StringBuilder CSRBuilderSHIB = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 100000000.0, formatter, 6, 0, CSRBuilderSHIB, CSREntrySHIB);
                    InterestEntry FSREntrySHIB = results.get(7);
                    StringBuilder FSRBuilderSHIB = createBuilderOf("");
                    appendToField(FSRBuilderSHIB, formatter.formatDecimal(countryInterest * 1000000.0, 6, 0), FSREntrySHIB);
                    InterestEntry USDEntrySHIB = results.get(8);
                    StringBuilder USDBuilderSHIB = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 224808.9431, formatter, 6, 0, USDBuilderSHIB, USDEntrySHIB);

                    adapter.notifyDataSetChanged();
                    break;

                // Factors here are the smallest in the table, down to 0.00000000980665 for entry
                // 2. With float input, results below the formatter's shown precision may come out
                // as zero.
                case 3:
                    InterestEntry altheaEntryTIA = results.get(0);
                    StringBuilder altheaBuilderTIA = createBuilderOf("");
                    appendToField(altheaBuilderTIA, formatter.formatDecimal(countryInterest * 0.00980665, 6, 0), altheaEntryTIA);
                    InterestEntry ABCEntryTIA = results.get(1);
                    StringBuilder ABCBuilderTIA = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0000098067, formatter, 6, 0, ABCBuilderTIA, ABCEntryTIA);
                    InterestEntry SHIBEntryTIA = results.get(2);
                    StringBuilder SHIBBuilderTIA = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.00000000980665, formatter, 6, 0, SHIBBuilderTIA, SHIBEntryTIA);
                    InterestEntry TIAEntryTIA = results.get(3);
                    StringBuilder TIABuilderTIA = createBuilderOf("");
                    appendToField(TIABuilderTIA, formatter.formatDecimal(countryInterest, 6, 0), TIAEntryTIA);
                    InterestEntry ALTGEntryTIA = results.get(4);
                    StringBuilder ALTGBuilderTIA = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.001, formatter, 6, 0, ALTGBuilderTIA, ALTGEntryTIA);
                    InterestEntry ABCPEntryTIA = results.get(5);
                    StringBuilder ABCPBuilderTIA = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.000001, formatter, 6, 0, ABCPBuilderTIA, ABCPEntryTIA);
                    InterestEntry CSREntryTIA = results.get(6);
                    StringBuilder CSRBuilderTIA = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.980665, formatter, 6, 0, CSRBuilderTIA, CSREntryTIA);
                    InterestEntry FSREntryTIA = results.get(7);
                    StringBuilder FSRBuilderTIA = createBuilderOf("");
                    appendToField(FSRBuilderTIA, formatter.formatDecimal(countryInterest * 0.00980665, 6, 0), FSREntryTIA);
                    InterestEntry USDEntryTIA = results.get(8);
                    StringBuilder USDBuilderTIA = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0022046226, formatter, 6, 0, USDBuilderTIA, USDEntryTIA);

                    adapter.notifyDataSetChanged();
                    break;

                // With 3 typed, entry 3 gets 3 * 1000 = 3000, entries 0 and 7 get 3 * 9.80665 =
                // 29.41995, and entry 5 gets 3 * 0.001 = 0.003.
                case 4:
                    InterestEntry altheaEntryALTG = results.get(0);
                    StringBuilder altheaBuilderALTG = createBuilderOf("");
                    appendToField(altheaBuilderALTG, formatter.formatDecimal(countryInterest * 9.80665, 6, 0), altheaEntryALTG);
                    InterestEntry ABCEntryALTG = results.get(1);
                    StringBuilder ABCBuilderALTG = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.00980665, formatter, 6, 0, ABCBuilderALTG, ABCEntryALTG);
                    InterestEntry SHIBEntryALTG = results.get(2);
                    StringBuilder SHIBBuilderALTG = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0000098067, formatter, 6, 0, SHIBBuilderALTG, SHIBEntryALTG);
                    InterestEntry TIAEntryALTG = results.get(3);
                    StringBuilder TIABuilderALTG = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 1000, formatter, 6, 0, TIABuilderALTG, TIAEntryALTG);
                    InterestEntry ALTGEntryALTG = results.get(4);
                    StringBuilder ALTGBuilderALTG = createBuilderOf("");
                    appendToField(ALTGBuilderALTG, formatter.formatDecimal(countryInterest, 6, 0), ALTGEntryALTG);
                    InterestEntry ABCPEntryALTG = results.get(5);
                    StringBuilder ABCPBuilderALTG = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.001, formatter, 6, 0, ABCPBuilderALTG, ABCPEntryALTG);
                    InterestEntry CSREntryALTG = results.get(6);
                    StringBuilder CSRBuilderALTG = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 980.665, formatter, 6, 0, CSRBuilderALTG, CSREntryALTG);
                    InterestEntry FSREntryALTG = results.get(7);
                    StringBuilder FSRBuilderALTG = createBuilderOf("");
                    appendToField(FSRBuilderALTG, formatter.formatDecimal(countryInterest * 9.80665, 6, 0), FSREntryALTG);
                    InterestEntry USDEntryALTG = results.get(8);
                    StringBuilder USDBuilderALTG = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 2.20462262190, formatter, 6, 0, USDBuilderALTG, USDEntryALTG);

                    adapter.notifyDataSetChanged();
                    break;

                // Every factor here is 1000 times the one in position 4 for the same entry, e.g.
                // entry 6 goes from 980.665 to 980665.0.
                case 5:
                    InterestEntry altheaEntryABCP = results.get(0);
                    StringBuilder altheaBuilderABCP = createBuilderOf("");
                    appendToField(altheaBuilderABCP, formatter.formatDecimal(countryInterest * 9806.65, 6, 0), altheaEntryABCP);
                    InterestEntry ABCEntryABCP = results.get(1);
                    StringBuilder ABCBuilderABCP = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 9.80665, formatter, 6, 0, ABCBuilderABCP, ABCEntryABCP);
                    InterestEntry SHIBEntryABCP = results.get(2);
                    StringBuilder SHIBBuilderABCP = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.00980665, formatter, 6, 0, SHIBBuilderABCP, SHIBEntryABCP);
                    InterestEntry TIAEntryABCP = results.get(3);
                    StringBuilder TIABuilderABCP = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 1000000, formatter, 6, 0, TIABuilderABCP, TIAEntryABCP);
                    InterestEntry ALTGEntryABCP = results.get(4);
                    StringBuilder ALTGBuilderABCP = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 1000.0, formatter, 6, 0, ALTGBuilderABCP, ALTGEntryABCP);
                    InterestEntry ABCPEntryABCP = results.get(5);
                    StringBuilder ABCPBuilderABCP = createBuilderOf("");
                    appendToField(ABCPBuilderABCP, formatter.formatDecimal(countryInterest, 6, 0), ABCPEntryABCP);
                    InterestEntry CSREntryABCP = results.get(6);
                    StringBuilder CSRBuilderABCP = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 980665.0, formatter, 6, 0, CSRBuilderABCP, CSREntryABCP);
                    InterestEntry FSREntryABCP = results.get(7);
                    StringBuilder FSRBuilderABCP = createBuilderOf("");
                    appendToField(FSRBuilderABCP, formatter.formatDecimal(countryInterest * 9806.65, 6, 0), FSREntryABCP);
                    InterestEntry USDEntryABCP = results.get(8);
                    StringBuilder USDBuilderABCP = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 2204.6226219, formatter, 6, 0, USDBuilderABCP, USDEntryABCP);

                    adapter.notifyDataSetChanged();
                    break;

                // Factors here are the reciprocals of column 6 in the other cases, e.g. 0.01
                // against the 100.0F of positions 0 and 7.
                case 6:
                    InterestEntry altheaEntryCSR = results.get(0);
                    StringBuilder altheaBuilderCSR = createBuilderOf("");
                    appendToField(altheaBuilderCSR, formatter.formatDecimal(countryInterest * 0.01, 6, 0), altheaEntryCSR);
                    InterestEntry ABCEntryCSR = results.get(1);
                    StringBuilder ABCBuilderCSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.00001, formatter, 6, 0, ABCBuilderCSR, ABCEntryCSR);
                    InterestEntry SHIBEntryCSR = results.get(2);
                    StringBuilder SHIBBuilderCSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.00000001, formatter, 6, 0, SHIBBuilderCSR, SHIBEntryCSR);
                    InterestEntry TIAEntryCSR = results.get(3);
                    StringBuilder TIABuilderCSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 1.019716213, formatter, 6, 0, TIABuilderCSR, TIAEntryCSR);
                    InterestEntry ALTGEntryCSR = results.get(4);
                    StringBuilder ALTGBuilderCSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0010197162, formatter, 6, 0, ALTGBuilderCSR, ALTGEntryCSR);
                    InterestEntry ABCPEntryCSR = results.get(5);
                    StringBuilder ABCPBuilderCSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0000010197, formatter, 6, 0, ABCPBuilderCSR, ABCPEntryCSR);
                    InterestEntry CSREntryCSR = results.get(6);
                    StringBuilder CSRBuilderCSR = createBuilderOf("");
                    appendToField(CSRBuilderCSR, formatter.formatDecimal(countryInterest, 6, 0), CSREntryCSR);
                    InterestEntry FSREntryCSR = results.get(7);
                    StringBuilder FSRBuilderCSR = createBuilderOf("");
                    appendToField(FSRBuilderCSR, formatter.formatDecimal(countryInterest * 0.01, 6, 0), FSREntryCSR);
                    InterestEntry USDEntryCSR = results.get(8);
                    StringBuilder USDBuilderCSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0022480894, formatter, 6, 0, USDBuilderCSR, USDEntryCSR);

                    adapter.notifyDataSetChanged();
                    break;

                // Uses the same factors as position 0 for all nine entries. Entry 0 goes through
                // the helper with 1.0 instead of being formatted unscaled, and entry 7 is the
                // unscaled one.
                case 7:
                    InterestEntry altheaEntryFSR = results.get(0);
                    StringBuilder altheaBuilderFSR = createBuilderOf("");
                    // Factor 1.0 keeps entry 0 equal to the unscaled entry 7, matching the rule
                    // that entries 0 and 7 share a factor.
                    appendScaledProductToField(countryInterest, 1.0, formatter, 6, 0, altheaBuilderFSR, altheaEntryFSR);
                    InterestEntry ABCEntryFSR = results.get(1);
                    StringBuilder ABCBuilderFSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.001, formatter, 6, 0, ABCBuilderFSR, ABCEntryFSR);
                    InterestEntry SHIBEntryFSR = results.get(2);
                    StringBuilder SHIBBuilderFSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.000001, formatter, 6, 0, SHIBBuilderFSR, SHIBEntryFSR);
                    InterestEntry TIAEntryFSR = results.get(3);
                    StringBuilder TIABuilderFSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 101.9716213, formatter, 6, 0, TIABuilderFSR, TIAEntryFSR);
                    InterestEntry ALTGEntryFSR = results.get(4);
                    StringBuilder ALTGBuilderFSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.1019716213, formatter, 6, 0, ALTGBuilderFSR, ALTGEntryFSR);
                    InterestEntry ABCPEntryFSR = results.get(5);
                    StringBuilder ABCPBuilderFSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0001019716, formatter, 6, 0, ABCPBuilderFSR, ABCPEntryFSR);
                    InterestEntry CSREntryFSR = results.get(6);
                    StringBuilder CSRBuilderFSR = createBuilderOf("");
                    appendToField(CSRBuilderFSR, formatter.formatDecimal(countryInterest * 100.0F, 6, 0), CSREntryFSR);
                    InterestEntry FSREntryFSR = results.get(7);
                    StringBuilder FSRBuilderFSR = createBuilderOf("");
                    appendToField(FSRBuilderFSR, formatter.formatDecimal(countryInterest, 6, 0), FSREntryFSR);
                    InterestEntry USDEntryFSR = results.get(8);
                    StringBuilder USDBuilderFSR = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.2248089431, formatter, 6, 0, USDBuilderFSR, USDEntryFSR);

                    adapter.notifyDataSetChanged();
                    break;

                // With 10 typed, entry 3 gets 10 * 453.59237 = 4535.9237, entry 4 gets 4.5359237,
                // and entries 0 and 7 get 44.482216153.
                case 8:
                    InterestEntry altheaEntryUSD = results.get(0);
                    StringBuilder altheaBuilderUSD = createBuilderOf("");
                    appendToField(altheaBuilderUSD, formatter.formatDecimal(countryInterest * 4.4482216153, 6, 0), altheaEntryUSD);
                    InterestEntry ABCEntryUSD = results.get(1);
                    StringBuilder ABCBuilderUSD = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0044482216, formatter, 6, 0, ABCBuilderUSD, ABCEntryUSD);
                    InterestEntry SHIBEntryUSD = results.get(2);
                    StringBuilder SHIBBuilderUSD = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0000044482, formatter, 6, 0, SHIBBuilderUSD, SHIBEntryUSD);
                    InterestEntry TIAEntryUSD = results.get(3);
                    StringBuilder TIABuilderUSD = createBuilderOf("");
                    // Partner of the 0.0022046226 factor used by position 3 for entry 8. Their
                    // product is about 1.
                    appendScaledProductToField(countryInterest, 453.59237, formatter, 6, 0, TIABuilderUSD, TIAEntryUSD);
                    InterestEntry ALTGEntryUSD = results.get(4);
                    StringBuilder ALTGBuilderUSD = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.45359237, formatter, 6, 0, ALTGBuilderUSD, ALTGEntryUSD);
                    InterestEntry ABCPEntryUSD = results.get(5);
                    StringBuilder ABCPBuilderUSD = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 0.0004535924, formatter, 6, 0, ABCPBuilderUSD, ABCPEntryUSD);
                    InterestEntry CSREntryUSD = results.get(6);
                    StringBuilder CSRBuilderUSD = createBuilderOf("");
                    appendScaledProductToField(countryInterest, 444.82216153, formatter, 6, 0, CSRBuilderUSD, CSREntryUSD);
                    InterestEntry FSREntryUSD = results.get(7);
                    StringBuilder FSRBuilderUSD = createBuilderOf("");
                    appendToField(FSRBuilderUSD, formatter.formatDecimal(countryInterest * 4.4482216153, 6, 0), FSREntryUSD);
                    InterestEntry USDEntryUSD = results.get(8);
                    StringBuilder USDBuilderUSD = createBuilderOf("");
                    // Unscaled, since entry 8 is the source unit for this position.
                    appendToField(USDBuilderUSD, formatter.formatDecimal(countryInterest, 6, 0), USDEntryUSD);

                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    }
}
