package jmarketrules;

/**
 * Reads a price typed as a decimal ("12.25"), a fraction ("3/8") or a whole number and a
 * fraction ("12 3/8"); a leading minus applies to the whole price.
 */
public class PriceParser {
    private final double value;

    public PriceParser(String text) {
        this.value = parse(text);
    }

    public double getValue() {
        return value;
    }

    /** @throws NumberFormatException when the text is not a price */
    public static double parse(String text) {
        if (text == null) {
            throw new NumberFormatException("no price");
        }
        String t = text.trim().replace(",", "");
        if (t.length() == 0) {
            throw new NumberFormatException("no price");
        }
        boolean negative = t.startsWith("-");
        if (negative) {
            t = t.substring(1).trim();
        }
        double result;
        int slash = t.indexOf('/');
        if (slash < 0) {
            result = Double.parseDouble(t);
        } else {
            int space = t.lastIndexOf(' ', slash);
            double whole = space < 0 ? 0 : Double.parseDouble(t.substring(0, space).trim());
            double num = Double.parseDouble(t.substring(space + 1, slash).trim());
            double den = Double.parseDouble(t.substring(slash + 1).trim());
            if (den == 0) {
                throw new NumberFormatException("zero denominator: " + text);
            }
            result = whole + num / den;
        }
        return negative ? -result : result;
    }
}
