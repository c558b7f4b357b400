package calculator;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Age from a birth date to the current date (current* fields, month 1-based) in whole years,
 * months and days. A short day count borrows the length of the month before the current one.
 * Call calculateYear, calculateMonth and calculateDay in that order, then getResult.
 */
public class DateCalculator {
    public int currentYear, currentMonth, currentDay;
    public int birthYear, birthMonth, birthDay;
    public int years, months, days;

    /** Zero-pads one digit: 5 becomes "05". */
    public String formatNumber(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** month0 is 0-based, as Calendar counts. */
    public void setBirthDate(int year, int month0, int day) {
        birthYear = year;
        birthMonth = month0 + 1;
        birthDay = day;
    }

    public void calculateYear() {
        years = currentYear - birthYear;
        if (currentMonth < birthMonth || (currentMonth == birthMonth && currentDay < birthDay)) {
            years--;
        }
    }

    public void calculateMonth() {
        months = currentMonth - birthMonth;
        if (currentDay < birthDay) {
            months--;
        }
        if (months < 0) {
            months += 12;
        }
    }

    public void calculateDay() {
        if (currentDay >= birthDay) {
            days = currentDay - birthDay;
        } else {
            Calendar previous = new GregorianCalendar(currentYear, currentMonth - 1, 1);
            previous.add(Calendar.MONTH, -1);
            int lengthOfPrevious = previous.getActualMaximum(Calendar.DAY_OF_MONTH);
            days = lengthOfPrevious - birthDay + currentDay;
            if (days < 0) {
                days = currentDay;
            }
        }
    }

    /** "years/months/days". */
    public String getResult() {
        return years + "/" + months + "/" + days;
    }
}
