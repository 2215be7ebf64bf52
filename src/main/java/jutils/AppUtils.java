package jutils;

/** Text checks, as some callers name them; the same rules as StringUtils. */
public class AppUtils {
    public static boolean isBlank(String s) {
        return StringUtils.isBlank(s);
    }
}
