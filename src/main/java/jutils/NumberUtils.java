package jutils;

/** Numbers read from text. */
public class NumberUtils {
    /** The number in the text; text that is no number gives Double.MAX_VALUE. */
    public static double parseDouble(String s) {
        try {
            return StringUtils.parseDouble(s);
        } catch (java.text.ParseException e) {
            return Double.MAX_VALUE;
        }
    }

    /** The whole number in the text; text that is no whole number gives 0. */
    public static int parseInt(String s) {
        if (s == null)
            return 0;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
