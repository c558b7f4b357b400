/*
 * Moves a date by a number of days. The fields are read in order, each only after the one before
 * was accepted, so only the first bad field is reported. A non-lenient calendar rejects impossible
 * dates, and add carries the result across month and year ends.
 */
package date_plus_minus;

import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import smart.tools.lib.helpers.ToolFormActivity;

/** A date (dd/mm/yyyy) moved by a number of days, forward or (negative) back. */
public class Dateplus_MainActivity extends ToolFormActivity {
    public EditText dayEdit, monthEdit, yearEdit, daysEdit;

    @Override
    protected void buildForm() {
        dayEdit = addNumberField("Day", false, false);
        monthEdit = addNumberField("Month", false, false);
        yearEdit = addNumberField("Year", false, false);
        daysEdit = addNumberField("Days (+/-)", false, true);
    }

    @Override
    protected void calculate() {
        Double d = readNumber(dayEdit, "day");
        // The null chain stops at the first field readNumber rejects.
        Double m = d == null ? null : readNumber(monthEdit, "month");
        Double y = m == null ? null : readNumber(yearEdit, "year");
        Double n = y == null ? null : readNumber(daysEdit, "days");
        if (d == null || m == null || y == null || n == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setLenient(false);
        try {
            c.set(y.intValue(), m.intValue() - 1, d.intValue());
            // Fields are checked when the time is computed, so an invalid date such as 31/02
            // throws here, not at set.
            c.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            resultText.setText("");
            return;
        }
        // intValue truncates, so 2.7 days moves the date by 2.
        c.add(Calendar.DATE, n.intValue());
        resultText.setText(new SimpleDateFormat("dd/MM/yyyy, EEEE", Locale.ENGLISH).format(c.getTime()));
    }
}
