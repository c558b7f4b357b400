/*
 * Formats numbers as text with DecimalFormat, choosing a grouping pattern by a type code and
 * capping the fraction digits at the given count; both methods rebuild the shared static formatter
 * for types 0, 1 and 3 before formatting.
 */
package app.converter;

import java.text.DecimalFormat;

public class MoneyFormatter {

    // Shared pattern; a type other than 0, 1 or 3 reuses the last one set
    public static DecimalFormat formatter;

    /**
     * InterestFragment calls this with type 0 and 2 digits, so 138.6667 becomes "138.67" and 130.0
     * becomes "130", as the pattern requires no fraction digits.
     */
    public String formatDecimal(double number,int decimalValue, int type) {
        switch (type) {
            case 0:
                formatter = new DecimalFormat("#,##,##,##,##,##0");
                formatter.setMaximumFractionDigits(decimalValue);
                break;
            case 1:
                formatter = new DecimalFormat("###,###,###,##0");
                formatter.setMaximumFractionDigits(decimalValue);
                break;
            case 3:
                formatter = new DecimalFormat("####0");
                formatter.setMaximumFractionDigits(decimalValue);
                break;
        }
        return formatter.format(number);
    }
    /**
     * Uses the same patterns as formatDecimal, applied to a Long.
     */
    public String formatLong(Long number,int decimalValue, int type) {
        switch (type) {
            case 0:
                formatter = new DecimalFormat("#,##,##,##,##,##0");
                formatter.setMaximumFractionDigits(decimalValue);
                break;
            case 1:
                formatter = new DecimalFormat("###,###,###,##0");
                formatter.setMaximumFractionDigits(decimalValue);
                break;
            case 3:
                formatter = new DecimalFormat("####0");
                formatter.setMaximumFractionDigits(decimalValue);
                break;
        }
        return formatter.format(number);
    }
}
