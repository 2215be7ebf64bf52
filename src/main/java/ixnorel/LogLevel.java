package ixnorel;

/**
 * Levels of the API log: 1 error, 2 warn, 3 info, 4 debug, 5 trace.
 */
public class LogLevel {
    private static final String[] NAMES = { "SYSTEM", "ERROR", "WARN", "INFO", "DEBUG", "TRACE" };

    public static String describe(int level) {
        return level >= 0 && level < NAMES.length ? NAMES[level] : Integer.toString(level);
    }
}
