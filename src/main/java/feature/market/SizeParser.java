package feature.market;

/**
 * Reads a size typed by the user: grouping commas are ignored, and a K or M suffix multiplies by a
 * thousand or a million, so "1.5K" is 1500 and "2,000" is 2000.
 */
public class SizeParser {
    public static double parse(String text) throws NumberFormatException {
        if (text == null)
            throw new NumberFormatException("no size");
        String s = text.trim().replace(",", "");
        double multiplier = 1;
        if (s.length() > 0) {
            char last = Character.toUpperCase(s.charAt(s.length() - 1));
            if (last == 'K') {
                multiplier = 1000;
                s = s.substring(0, s.length() - 1);
            } else if (last == 'M') {
                multiplier = 1000000;
                s = s.substring(0, s.length() - 1);
            }
        }
        return Double.parseDouble(s.trim()) * multiplier;
    }
}
