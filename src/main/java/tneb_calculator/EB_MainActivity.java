/*
 * Builds a four-field form and, on calculate, turns the readings into units and a bill written to
 * the inherited result text; form building, number reading and formatting all come from
 * ToolFormActivity.
 */
package tneb_calculator;

import android.widget.EditText;

import smart.tools.lib.helpers.ToolFormActivity;

/**
 * Electricity bill from two meter readings: the units used and their cost at the rate per unit
 * the user enters, plus any fixed charge.
 */
public class EB_MainActivity extends ToolFormActivity {
    public EditText previousEdit, currentEdit, rateEdit, fixedEdit;

    @Override
    protected void buildForm() {
        previousEdit = addNumberField("Previous reading", true, false);
        currentEdit = addNumberField("Current reading", true, false);
        rateEdit = addNumberField("Rate per unit", true, false);
        fixedEdit = addNumberField("Fixed charge", true, false);
    }

    @Override
    protected void calculate() {
        Double prev = readNumber(previousEdit, "previous reading");
        // Each field is read only when the one before it gave a number, so a null from readNumber
        // stops the chain at the first field that fails.
        Double cur = prev == null ? null : readNumber(currentEdit, "current reading");
        Double rate = cur == null ? null : readNumber(rateEdit, "rate per unit");
        // A blank fixed charge counts as zero instead of being read.
        Double fixed = rate == null ? null : fixedEdit.getText().toString().trim().isEmpty() ? Double.valueOf(0) : readNumber(fixedEdit, "fixed charge");
        if (prev == null || cur == null || rate == null || fixed == null) return;
        // Readings 1200 and 1350 at rate 5 with fixed charge 50 give 150 units and a bill of 150 ×
        // 5 + 50 = 800.
        double units = cur - prev;
        // A current reading below the previous one clears the result rather than showing a
        // negative bill.
        if (units < 0) {
            resultText.setText("");
            return;
        }
        resultText.setText("Units : " + format2(units) + "\nBill : " + format2(units * rate + fixed));
    }
}
