package jutils;

/**
 * Logging of the action and activity code.
 */
public class Strings {
    public static void warn(String message) {
        StringUtils.warn(message);
    }

    public static void logException(Throwable t) {
        StringUtils.logException(t);
    }
}
