package jutils;

import obtator.jutils.AppLog;

/**
 * String and logging helpers.
 */
public class StringUtils {
    private StringUtils() {
    }

    public static void logError(String message) {
        AppLog.error(message);
    }
}
