/*
 * Shows X % of Y and what percentage X is of Y; e.g. X 25 and Y 200 give 50, and 12.5 %.
 */
package percentage_pack;

import android.widget.EditText;

import smart.tools.lib.helpers.ToolFormActivity;

/** X % of Y, and what percentage X is of Y. */
public class Percentage_Activity extends ToolFormActivity {
    public EditText xEdit, yEdit;

    @Override
    protected void buildForm() {
        xEdit = addNumberField("X", true, true);
        yEdit = addNumberField("Y", true, true);
    }

    @Override
    protected void calculate() {
        Double x = readNumber(xEdit, "X");
        Double y = x == null ? null : readNumber(yEdit, "Y");
        if (x == null || y == null) return;
        String text = format2(x) + " % of " + format2(y) + " = " + format2(x * y / 100);
        // The second line appears only when Y is not zero, which avoids dividing by zero.
        if (y != 0) {
            text += "\n" + format2(x) + " is " + format2(x * 100 / y) + " % of " + format2(y);
        }
        resultText.setText(text);
    }
}
