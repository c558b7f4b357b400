package vehicle_air;

import java.util.Locale;

/** A psi value written in bar and kPa; empty for text that is not a number. */
final class PressureText {
    private PressureText() {
    }

    static String of(String psiText) {
        try {
            double psi = Double.parseDouble(psiText.trim());
            return String.format(Locale.US, "%.2f bar\n%.1f kPa", psi * 0.0689476, psi * 6.89476);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
