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
}
