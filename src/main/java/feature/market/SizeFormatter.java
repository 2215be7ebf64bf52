package feature.market;

import java.text.DecimalFormat;

import jclient.Contract2;

/**
 * Formats and reads sizes by a contract's size rules: whole units unless the rules allow
 * fractions, grouped in thousands ("12,500"), and read back the way they are shown.
 */
public class SizeFormatter {
    private static final int FRACTION_DIGITS = 4;

    /** The size as the size columns show it: grouped, by the rules. */
    public String format(double size, Contract2.SizeRules rules) {
        return format(rules, size, 0, true);
    }

    /**
     * Reads a typed size. Grouped text may hold grouping commas and a K or M suffix (as SizeParser
     * reads them); otherwise it must be a plain number. Without fractional rules the size is
     * rounded to whole units.
     */
    public Number parse(String text, boolean grouped, Contract2.SizeRules rules) throws NumberFormatException {
        if (text == null)
            throw new NumberFormatException("no size");
        double size = grouped ? SizeParser.parse(text) : Double.parseDouble(text.trim());
        if (rules == null || !rules.isFractional())
            size = Math.round(size);
        return Double.valueOf(size);
    }

    /**
     * The size rounded to the nearest multiple of the increment (when there is one) and written
     * by the rule: whole units, or up to four decimals where the rule allows fractions.
     */
    public static String format(Contract2.SizeRules rule, double size, double increment, boolean grouped) {
        double value = size;
        if (increment > 0)
            value = Math.round(size / increment) * increment;
        boolean fractional = rule != null && rule.isFractional();
        DecimalFormat f = new DecimalFormat(grouped ? "#,##0" : "0");
        f.setMaximumFractionDigits(fractional ? FRACTION_DIGITS : 0);
        return f.format(value);
    }
}
