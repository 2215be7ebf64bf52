package jutils;

/** Text checks, as some callers name them. */
public class StringHelper {
    /** Text that is not blank. */
    public static boolean hasText(String s) {
        return !StringUtils.isBlank(s);
    }
}
