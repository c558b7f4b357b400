package app.converter;

/**
 * Splits the span between two day/month/year dates into years, months and days, treating every
 * month as 30 days. Set years to endYear - startYear first, then call calculateMonths and
 * calculateDays in that order.
 */
public class DateSpan {

    public int startDay;
    public int startMonth;
    public int startYear;

    public int endDay;
    public int endMonth;
    public int endYear;
    public int years;
    public int months;
    public int days;

    // Borrows a 30-day month when the end day is before the start day
    public void calculateDays() {
        if (endDay >=startDay) {
            days = endDay - startDay;
        } else {
            // E.g. from the 15th to the 10th: 30 - 5 = 25 days.
            days = 30 + (endDay - startDay);
            // In the same month, calculateMonths has already set 11 and taken the year, so no
            // month is taken again.
            if (endMonth !=startMonth) {
                months--;
            }

        }
    }

    // Borrows a year when the end month is not after the start month
    public void calculateMonths() {
        if (endMonth > startMonth) {
            months = endMonth - startMonth;
        } else {
            months = endMonth - startMonth;
            // Same month, earlier day is less than a full year: 15/03/2020 to 10/03/2021 gives 0
            // years and 11 months.
            if (endMonth == startMonth && endDay < startDay) {
                months = 11;
                years--;
            }
            // An earlier month in a later year borrows a year: October 2020 to March 2021 gives 12
            // + (3 - 10) = 5 months and 0 years.
            if (endYear != startYear && endMonth !=startMonth) {
                months = 12 + months;
                years--;
            }
        }
    }

    // Span as "years/months/days"
    public String formatSpan() {
        return String.valueOf(years) + "/" + months + "/" + days;
    }
}
