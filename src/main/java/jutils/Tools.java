package jutils;

/** Logging and background work, as some callers name them; the same as StringUtils. */
public class Tools {
    public static void log(String message) {
        StringUtils.log(message);
    }

    public static void logError(Throwable t) {
        StringUtils.logError(t);
    }

    public static void runInBackground(Runnable r) {
        StringUtils.runInBackground(r);
    }
}
