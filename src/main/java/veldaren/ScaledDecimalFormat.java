/*
 * Integer number format that treats a unit letter (h, k or t, m, in either case) as a multiplier
 * of 100, 1000 or 1000000. On output it divides by the same multiplier and appends the letter
 * again. Parsing stores the scale and suffix in fields that format then reuses, so formatting
 * always reflects the most recent parse.
 */
package veldaren;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;

import jutils.StringUtils;

public class ScaledDecimalFormat
        extends DecimalFormat {
    public static final ScaledDecimalFormat INSTANCE = new ScaledDecimalFormat();

    private String suffix = "";
    private double scale = 1;

    public ScaledDecimalFormat() {
        super();
        this.setParseIntegerOnly(true);
    }

    @Override
    public Number parse(String source)
            throws ParseException {
        // Blank input yields null instead of a ParseException. Other text takes the inherited
        // path, which calls the two-argument parse below.
        if (StringUtils.isBlank(source))
            return null;
        return super.parse(source);
    }

    @Override
    public Number parse(String source, ParsePosition pos) {
        scale = 1;
        // Each index is the earliest position of that letter in either case, or Integer.MAX_VALUE
        // when it is absent, so absent letters never win the comparisons below. Text with no unit
        // letter keeps scale 1.
        final int kIndex = findUnitIndex(source, 'k');
        final int tIndex = findUnitIndex(source, 't');
        final int hIndex = findUnitIndex(source, 'h');
        final int mIndex = findUnitIndex(source, 'm');
        // the unit letter that appears first decides the scale
        final boolean containsHundreds = (hIndex < Math.min(kIndex, tIndex)) &&
                (hIndex < mIndex);
        final boolean containsThousands = (Math.min(kIndex, tIndex) < hIndex) &&
                (Math.min(kIndex, tIndex) < mIndex);
        final boolean containsMillions = (mIndex < Math.min(hIndex, kIndex)) &&
                (mIndex < tIndex);
        scale *= containsHundreds ? 100 : 1;
        scale *= containsThousands ? 1000 : 1;
        scale *= containsMillions ? 1000000 : 1;
        // Only lowercase letters are stripped, but integer-only parsing stops at any letter left
        // behind. Example: "5k" parses to 5, the scale is 1000 and the result is 5000.0 with
        // suffix "k".
        final String digits = source.replaceAll("k|h|m|t", "");
        if (containsHundreds || containsThousands || containsMillions)
            suffix = source.replaceAll(
                    "[^" + (containsHundreds ? "h|H" : containsThousands ? "k|t|K|T" : "m|M") + "]",
                    "");
        else
            suffix = "";
        // Keeps only the first matching letter, so "3kt" stores suffix "k" and parses to 3000.0.
        suffix = this.suffix.length() > 1 ? suffix.substring(0, 1) : this.suffix;
        final Number result = super.parse(digits, pos);
        if (result == null)
            return null;
        return new Double(result.doubleValue() * scale);
    }

    private static int findUnitIndex(String source,
                                     char                                     unit) {
        final int upper = source.indexOf(Character.toUpperCase(unit));
        final int lower = source.indexOf(Character.toLowerCase(unit));
        return Math.min(upper == -1 ? Integer.MAX_VALUE : upper, lower == -1 ? Integer.MAX_VALUE : lower);
    }

    @Override
    public StringBuffer format(double value, StringBuffer result, FieldPosition fieldPosition) {
        // Divides by the last parsed scale; before any parse scale is 1 and suffix is empty.
        return super.format(value / scale, result, fieldPosition).append(suffix);
    }

}
