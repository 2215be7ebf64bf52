package jutils;

/** Text checks and error reports, as some callers name them; the same as StringUtils. */
public class TextTools {
    public static boolean isEmpty(String s) {
        return StringUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return StringUtils.isNotEmpty(s);
    }

    public static void reportError(String message) {
        StringUtils.reportError(message);
    }
}
