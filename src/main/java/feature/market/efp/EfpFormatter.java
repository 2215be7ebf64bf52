package feature.market.efp;

import java.util.Locale;

/** Formats EFP values to a fixed number of decimals; no value (Double.MAX_VALUE) gives empty text. */
public class EfpFormatter {
    private final int decimals;

    public EfpFormatter(int decimals) {
        this.decimals = decimals;
    }

    /** The value with the suffix; signed puts a plus before a positive value. */
    public String format(double value, String suffix, boolean signed) {
        if (value == Double.MAX_VALUE || Double.isNaN(value))
            return "";
        String text = String.format(Locale.US, "%." + decimals + "f", value);
        return (signed && value > 0 ? "+" : "") + text + (suffix == null ? "" : suffix);
    }

    /** A value text as the display type shows it: as formatPlain writes it. */
    public static String formatForDisplay(String text, belvalio.DisplayType type) {
        return formatPlain(text);
    }

    /** A value text to cents when it reads as a number; any other text (a type's name) as it is. */
    public static String formatPlain(String text) {
        double value = valueOf(text);
        return Double.isNaN(value) ? text : new EfpFormatter(2).format(value, null, false);
    }

    private static double valueOf(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }
}
