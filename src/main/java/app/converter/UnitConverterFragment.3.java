package app.converter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import common.ui.widget.util.AppUtils;
import app.text.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

// Converts the value typed into the input field, both between number bases (binary, octal,
// decimal, hex) and between scaled units, and refreshes the result list.
public class UnitConverterFragment extends Fragment {

    public ResultAdapter adapter ;
    public List<InterestEntry> results = new ArrayList<>();
    public NumberFormatter formatter = new NumberFormatter();

    public AppCompatEditText inputField ;
    public AppCompatSpinner unitSpinner;

    /**
     * Reads the input in the base picked by the spinner (0 binary, 1 octal, 2 decimal, 3 hex) and
     * writes it in all four bases into results 0 to 3, so results must already hold four entries.
     * Any other spinner position leaves the results unchanged.
     */
    public void convertIntegerInput(){
        // An empty field or a lone "." returns here, before any parsing.
        if (TextUtil.editTextLength(inputField) <=0 ) return;
        if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".") ) {
            return;
        }
       String hexa = inputField.getText().toString();
        switch(unitSpinner.getSelectedItemPosition()){
            case 0:
                if (!(hexa.matches("[01]+"))) {
                    AppUtils.showToast(getActivity(), "Pls enter the Binary values(0&1)");
                    return;
                }
                int num0 = Integer.parseInt(hexa,2);
                // The row for the input's own base gets the typed text as it is, so leading zeros
                // stay. For example, "0011" shows here unchanged and as "3" in the decimal row.
                results.get(0).key = TextUtil.concat2("",hexa);
                results.get(1).key = TextUtil.createBuilderOf("").append(Integer.toOctalString(num0)).toString();
                results.get(2).key = TextUtil.createBuilderOf("").append(Integer.toString(num0)).toString();
                results.get(3).key = TextUtil.createBuilderOf("").append(Integer.toHexString(num0)).toString();
                // The adapter is notified only after all four rows are set, so the list redraws
                // once with matching values.
                adapter.notifyDataSetChanged();
                break;
            case 1:
                if (!(hexa.matches("[01234567]+"))) {
                    AppUtils.showToast(getActivity(), "Pls enter the Octal values(0-7)");
                    return;
                }
                int num1 = Integer.parseInt(hexa,8);
                results.get(0).key = TextUtil.createBuilderOf("").append(Integer.toBinaryString(num1)).toString();
                results.get(1).key = TextUtil.concat2("",hexa);
                results.get(2).key = TextUtil.createBuilderOf("").append(Integer.toString(num1)).toString();
                results.get(3).key = TextUtil.createBuilderOf("").append(Integer.toHexString(num1)).toString();
                adapter.notifyDataSetChanged();
                break;
            case 2:
                if (hexa.length()==9){
                    AppUtils.showToast(getActivity(), "Pls enter Maimun length is 9");
                    return;
                }
                int num2 = Integer.parseInt(hexa);
                results.get(0).key = TextUtil.createBuilderOf("").append(Integer.toBinaryString(num2)).toString();
                results.get(1).key = TextUtil.createBuilderOf("").append(Integer.toOctalString(num2)).toString();
                results.get(2).key = TextUtil.concat2("",hexa);
                results.get(3).key = TextUtil.createBuilderOf("").append(Integer.toHexString(num2)).toString();
                adapter.notifyDataSetChanged();
                break;
            case 3:
                // At most seven hex digits are accepted, which keeps the value inside int range:
                // "fffffff" parses to 268435455.
                if (hexa.length()>=8){
                    AppUtils.showToast(getActivity(), "Pls enter Maimun length is 7");
                    return;
                }
                int num3 = Integer.parseInt(hexa,16);
                results.get(0).key = TextUtil.createBuilderOf("").append(Integer.toBinaryString(num3)).toString();
                results.get(1).key = TextUtil.createBuilderOf("").append(Integer.toOctalString(num3)).toString();
                results.get(2).key = TextUtil.createBuilderOf("").append(Integer.toString(num3)).toString();
                results.get(3).key = TextUtil.concat2("",hexa);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Reads the field as a float and fills results 0 to 3 using formatter.format(value, 6, 0). The
     * spinner position picks which set of formulas applies.
     */
    public void convertDecimalInput(){
        if (TextUtil.editTextLength(inputField) <=0 ) return;
        if (TextUtil.editTextLength(inputField) == 1 && TextUtil.editTextEquals(inputField, ".")) {
            return;
        }
        float value = TextUtil.parseFloatValue(inputField);
        switch(unitSpinner.getSelectedItemPosition()){
            case 0:
                results.get(0).key = TextUtil.createBuilderOf("").append(formatter.format(value, 6, 0)).toString();
                results.get(1).key = TextUtil.appendScaledQuotientString(value, 18.0182, formatter, 6, 0, TextUtil.createBuilderOf(""));
                if (TextUtil.editTextLength(inputField) == 0) {
                    results.get(2).key = "0";
                }else {
                    // This is the inverse of the formula in case 2, row 0. An input of 0 gives (0
                    // + 77.3) / 35.6 ≈ 2.171, and 35.6 * 2.171 - 77.3 ≈ 0.
                    results.get(2).key = TextUtil.createBuilderOf("").append(formatter.format((value+77.3)/35.6, 6, 0)).toString();
                }
                results.get(3).key = TextUtil.createBuilderOf("").append(formatter.format(value, 6, 0)).toString();
                adapter.notifyDataSetChanged();
                break;
            case 1:
                results.get(0).key = TextUtil.appendScaledProductString(value,18.0,formatter,6, 0,TextUtil.createBuilderOf(""));
                results.get(1).key = TextUtil.createBuilderOf("").append(formatter.format(value, 6, 0)).toString();
                // This undoes value * 1.98 - 4.29 from case 2. An input of 0 gives 4.29 / 1.98 ≈
                // 2.1667, and 2.1667 * 1.98 - 4.29 ≈ 0.
                results.get(2).key = TextUtil.createBuilderOf("").append(formatter.format((value+4.29)/1.98, 6, 0)).toString();
                results.get(3).key = TextUtil.createBuilderOf("").append(formatter.format(value, 6, 0)).toString();
                adapter.notifyDataSetChanged();
                break;

            case 2:
                results.get(0).key = TextUtil.createBuilderOf("").append(formatter.format(35.6*value-77.3, 6, 0)).toString();
                results.get(1).key = TextUtil.createBuilderOf("").append(formatter.format(value*1.98-4.29, 6, 0)).toString();
                results.get(2).key = TextUtil.createBuilderOf("").append(formatter.format(value, 6, 0)).toString();
                results.get(3).key = TextUtil.createBuilderOf("").append(formatter.format((value-2.15)*10.929, 6, 0)).toString();
                adapter.notifyDataSetChanged();
                break;
            case 3:
                results.get(0).key = TextUtil.createBuilderOf("").append(formatter.format(value, 6, 0)).toString();
                results.get(1).key = TextUtil.createBuilderOf("").append(formatter.format(value, 6, 0)).toString();
                results.get(2).key = TextUtil.createBuilderOf("").append(formatter.format((value+4.29)/1.98, 6, 0)).toString();
                results.get(3).key = TextUtil.createBuilderOf("").append(formatter.format(value, 6, 0)).toString();
               adapter.notifyDataSetChanged();
                break;
        }

    }
}
