package jutils;

/**
 * The program log, for code that logs under this name.
 */
public class Log {
    public static void log(String message) {
        StringUtils.log(message);
    }

    public static void warn(String message) {
        StringUtils.warn(message);
    }

    public static void error(String message) {
        StringUtils.error(message);
    }

    public static void error(String message, Throwable t) {
        StringUtils.error(message, t);
    }

    /**
     * The lock that log sequences hold so that they are not interleaved.
     */
    public static Object lock() {
        return StringUtils.logLock();
    }
}
