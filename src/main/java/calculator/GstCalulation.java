/*
 * Reads an amount and a GST rate from the form and writes the tax, two equal halves of it and the
 * amount plus tax into the result text. Nothing is written when either number can't be read.
 */
package calculator;

import android.widget.EditText;

import smart.tools.lib.helpers.ToolFormActivity;

/** GST on an amount before tax: the tax, its CGST/SGST halves and the total. */
public class GstCalulation extends ToolFormActivity {
    public EditText amountEdit, rateEdit;

    @Override
    protected void buildForm() {
        amountEdit = addNumberField("Amount", true, false);
        rateEdit = addNumberField("GST rate (%)", true, false);
    }

    @Override
    protected void calculate() {
        Double amount = readNumber(amountEdit, "amount");
        // The rate field is read only after the amount was read, so it is skipped once the amount
        // has failed.
        Double rate = amount == null ? null : readNumber(rateEdit, "GST rate");
        if (amount == null || rate == null) return;
        // Example: amount 1000 at rate 18 gives gst 180, CGST and SGST 90 each and a total of
        // 1180.
        double gst = amount * rate / 100;
        resultText.setText("GST : " + format2(gst) + "\nCGST : " + format2(gst / 2) + "\nSGST : " + format2(gst / 2)
                + "\nTotal : " + format2(amount + gst));
    }
}
