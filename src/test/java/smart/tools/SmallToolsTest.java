/*
 * Tests the small tools built on ToolFormActivity by typing into their forms and reading the
 * result line. Note_Activity and SimpleInterestActivity are driven through their own fields. Every
 * tool is opened after its title has been written to smart_tool_pref through
 * ToolsTestSupport.prefs.
 */
package smart.tools;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bmi.BMI;
import brinoria.kannada.calendar.panchanga.horoscope.rashiphala.R;
import calculator.EMICalulcation;
import calculator.GstCalulation;
import calculator.SimpleInterestActivity;
import date_plus_minus.Dateplus_MainActivity;
import mileage_calculator.Fuelcost_Activity;
import notes.Note_Activity;
import percentage_pack.Percentage_Activity;
import smart.tools.lib.helpers.ToolFormActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The smaller tools the hub lists: each takes numbers and shows its result line. */
@RunWith(RobolectricTestRunner.class)
public class SmallToolsTest {

    /**
     * Writes the title first, then builds and sets up the activity. The return type is the tool's
     * own class, so callers can reach its fields.
     */
    private static <T extends ToolFormActivity> T open(Class<T> tool, String title) {
        ToolsTestSupport.prefs(title);
        return Robolectric.buildActivity(tool).setup().get();
    }

    /**
     * Value i goes into the form child at 2*i+1, so the first value lands at child 1 and the
     * second at child 3. The method then clicks calculate and returns the result text.
     */
    private static String run(ToolFormActivity tool, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) tool.form.getChildAt(2 * i + 1)).setText(values[i]);
        }
        tool.calculateButton.performClick();
        return tool.resultText.getText().toString();
    }

    @Test
    public void calculators() {
        // 1.75 m squared is 3.0625, and 70 / 3.0625 = 22.857, shown as 22.86 in the normal band.
        assertEquals("BMI : 22.86\nNormal", run(open(BMI.class, "x"), "70", "175"));
        // 18% of 1000 is 180, split evenly into 90 and 90, for a total of 1180.
        assertEquals("GST : 180.00\nCGST : 90.00\nSGST : 90.00\nTotal : 1180.00", run(open(GstCalulation.class, "GST Calculator"), "1000", "18"));
        // 10% of 250 is 25, and 10 is 4% of 250.
        assertEquals("10.00 % of 250.00 = 25.00\n10.00 is 4.00 % of 250.00", run(open(Percentage_Activity.class, "Percentage Calculator"), "10", "250"));
        // 200 km on 10 litres is 20 km per litre. 10 litres at 50 cost 500, and 500 / 200 = 2.50
        // per km.
        assertEquals("Mileage : 20.00 km/litre\nTrip cost : 500.00\nCost per km : 2.50", run(open(Fuelcost_Activity.class, "Mileage Calculator"), "200", "10", "50"));
        // 2024 is a leap year, so two days after 28 February is 1 March, which the tool names as
        // Friday.
        assertEquals("01/03/2024, Friday", run(open(Dateplus_MainActivity.class, "Calendar Date(+/-)"), "28", "2", "2024", "2"));
        EMICalulcation emi = open(EMICalulcation.class, "EMI Calculator");
        // 100000 at 10% a year over 12 months gives a monthly EMI of 8791.59. The total,
        // 105499.06, is 12 times the unrounded EMI, not 12 × 8791.59 = 105499.08. Interest is that
        // total less 100000.
        assertEquals("EMI : 8791.59\nTotal interest : 5499.06\nTotal payment : 105499.06", run(emi, "100000", "10", "12"));
        // A computed result makes the share button visible.
        assertEquals(View.VISIBLE, emi.shareButton.getVisibility());
    }

    @Test
    public void missingNumberIsNamed() {
        BMI bmi = open(BMI.class, "x");
        // The second field is left empty, and the toast must name the missing height.
        run(bmi, "70", "");
        assertEquals("Enter height", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notesAreKeptNewestFirst() {
        Note_Activity notes = open(Note_Activity.class, "Notes");
        notes.noteEdit.setText("Milk");
        notes.calculateButton.performClick();
        notes.noteEdit.setText("Bread");
        notes.descEdit.setText("brown");
        notes.calculateButton.performClick();
        String shown = notes.resultText.getText().toString();
        // The note saved last, with its description on the next line, must lead, and the earlier
        // one must still be present.
        assertTrue(shown, shown.startsWith("Bread\nbrown\n") && shown.contains("Milk"));
    }

    @Test
    public void simpleInterestBetweenTwoDates() {
        ToolsTestSupport.prefs("Simple Interest");
        SimpleInterestActivity si = Robolectric.buildActivity(SimpleInterestActivity.class).setup().get();
        // Runs work posted during creation before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        set(si, R.id.amt_txt, "10000");
        set(si, R.id.int_txt, "12");
        set(si, R.id.from_day, "01");
        set(si, R.id.from_month, "01");
        set(si, R.id.from_year, "2020");
        set(si, R.id.to_day, "31");
        set(si, R.id.to_month, "12");
        set(si, R.id.to_year, "2020");
        // 12% of 10000 over this span is 1200, shown with grouping as 1,200.
        si.findViewById(R.id.nextbutt1).performClick();
        assertEquals("1,200", ((TextView) si.findViewById(R.id.in_amt)).getText().toString());
        // The principal field takes a decimal fraction.
        set(si, R.id.amt_txt, "10000.50");
        si.findViewById(R.id.nextbutt1).performClick();
        // 10000.50 × 12% = 1200.06, so the fraction carries through to the result.
        assertEquals("1,200.06", ((TextView) si.findViewById(R.id.in_amt)).getText().toString());
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
