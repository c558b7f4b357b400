/*
 * calculate reads weight first and reads height only when weight parsed. It then shows the BMI,
 * formatted by format2, with its band on a second line.
 */
package bmi;

import android.widget.EditText;

import smart.tools.lib.helpers.ToolFormActivity;

/** Body mass index from weight (kg) and height (cm), with its WHO band. */
public class BMI extends ToolFormActivity {
    public EditText weightEdit, heightEdit;

    @Override
    protected String screenTitle() {
        // MainActivity stores no title for this tool.
        return "BMI Calculator";
    }

    @Override
    protected void buildForm() {
        weightEdit = addNumberField("Weight (kg)", true, false);
        heightEdit = addNumberField("Height (cm)", true, false);
    }

    @Override
    protected void calculate() {
        Double w = readNumber(weightEdit, "weight");
        Double h = w == null ? null : readNumber(heightEdit, "height");
        if (w == null || h == null) return;
        // A zero or negative height clears the result instead of dividing by zero.
        if (h <= 0) {
            resultText.setText("");
            return;
        }
        // Height is turned from cm into metres: 70 kg at 175 cm gives 70 / (1.75 × 1.75) ≈ 22.86,
        // which falls in Normal.
        double bmi = w / ((h / 100) * (h / 100));
        resultText.setText("BMI : " + format2(bmi) + "\n" + band(bmi));
    }

    /**
     * Each lower bound belongs to the band above it: 18.5 is Normal and 25 is Overweight.
     */
    public static String band(double bmi) {
        if (bmi < 18.5) return "Underweight";
        if (bmi < 25) return "Normal";
        if (bmi < 30) return "Overweight";
        return "Obese";
    }
}
