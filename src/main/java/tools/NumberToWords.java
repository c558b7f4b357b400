package tools;

/**
 * A whole number in English words, grouped the Indian way (crore, lakh, thousand, hundred). A
 * hundreds group is followed by "and", so a round hundred ends in " and", which callers strip:
 * 125 is "one hundred and twenty five", 100 is "one hundred and".
 */
public class NumberToWords {
    private static final String[] UNITS = {"", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine",
            "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"};

    public static String convert(int number) {
        if (number == 0) return "zero";
        if (number < 0) return "minus " + words(-(long) number).trim();
        return words(number).trim();
    }

    private static String words(long n) {
        StringBuilder sb = new StringBuilder();
        if (n >= 10000000) {
            sb.append(words(n / 10000000).trim()).append(" crore ");
            n %= 10000000;
        }
        if (n >= 100000) {
            sb.append(belowHundred((int) (n / 100000))).append(" lakh ");
            n %= 100000;
        }
        if (n >= 1000) {
            sb.append(belowHundred((int) (n / 1000))).append(" thousand ");
            n %= 1000;
        }
        if (n >= 100) {
            sb.append(UNITS[(int) (n / 100)]).append(" hundred and ");
            n %= 100;
        }
        if (n > 0) {
            sb.append(belowHundred((int) n));
        }
        return sb.toString();
    }

    private static String belowHundred(int n) {
        if (n < 20) return UNITS[n];
        return (TENS[n / 10] + " " + UNITS[n % 10]).trim();
    }
}
