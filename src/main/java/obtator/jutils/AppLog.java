/*
 * Every level method reaches the one synchronized write, directly or through another alias, so
 * lines from many threads never interleave. setFile and close swap the shared destination stream
 * under the same class lock, so a line is written wholly to one stream. The aliases differ only in
 * the level word they pass: INFO, DETAIL, WARN, ERROR, SEVERE or DEBUG.
 */
package obtator.jutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Application log. Each line holds the time, the thread name, the level and the text. Lines go to
 * standard error until setFile names the log file, then to that file.
 */
public class AppLog {
    /**
     * SimpleDateFormat is not thread-safe; it is used only inside the synchronized write, so no
     * two threads format at once.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss:SSS");

    private static PrintStream out = System.err;
    /**
     * Non-null exactly while out is a file stream, which keeps setFile and close from ever closing
     * standard error.
     */
    private static String fileName;
    private static boolean devMode;

    private AppLog() {
    }

    /**
     * Appends to the file, so restarts that share a file keep the earlier lines.
     */
    public static synchronized void setFile(String path) {
        try {
            // The new stream is opened before the old one is closed, so a failed open leaves
            // logging on its current destination; autoflush pushes each println to the file.
            PrintStream stream = new PrintStream(new FileOutputStream(path, true), true);
            if (fileName != null)
                out.close();
            out = stream;
            fileName = path;
        } catch (Exception e) {
            // Runs under the same class lock, which is reentrant, and logs to the unchanged
            // stream.
            error("Cannot open log file " + path + " - " + e);
        }
    }

    public static synchronized void close() {
        // A no-op while lines still go to standard error.
        if (fileName != null) {
            out.close();
            out = System.err;
            fileName = null;
        }
    }

    public static boolean isDevMode() {
        return devMode;
    }

    private static synchronized void write(String level, String message, Throwable t) {
        // Example: "14:05:30:123 [main] WARN Disk low".
        out.println(TIME_FORMAT.format(new Date()) + " [" + Thread.currentThread().getName() + "] " + level + " " + message);
        if (t != null)
            t.printStackTrace(out);
    }

    public static void log(String message) {
        write("INFO", message, null);
    }

    public static void info(String message) {
        write("INFO", message, null);
    }

    public static void logDetail(String message) {
        write("DETAIL", message, null);
    }

    public static void warning(String message) {
        write("WARN", message, null);
    }

    public static void warning(String message, Throwable t) {
        write("WARN", message, t);
    }

    public static void logWarning(String message) {
        warning(message);
    }

    public static void error(String message) {
        write("ERROR", message, null);
    }

    public static void error(String message, Throwable t) {
        write("ERROR", message, t);
    }

    public static void error(Throwable t) {
        // A null throwable gives the text "null" and no stack trace, since write skips it.
        write("ERROR", String.valueOf(t), t);
    }

    public static void logError(String message) {
        error(message);
    }

    public static void logError(String message, Throwable t) {
        error(message, t);
    }

    public static void severe(String message, Throwable t) {
        write("SEVERE", message, t);
    }

    public static void exception(Throwable t) {
        error(t);
    }

    public static void exception(String message, Throwable t) {
        error(message, t);
    }

    public static void n(String message) {
        info(message);
    }

    public static void g(Throwable t) {
        error(t);
    }

    public static void warn(String message) {
        warning(message);
    }

    public static void d(String message, Throwable t) {
        write("DEBUG", message, t);
    }

    public static void m(String message) {
        write("INFO", message, null);
    }

    public static void logException(Throwable t) {
        error(t);
    }

    public static void logException(String message, Throwable t) {
        error(message, t);
    }

    /**
     * Sleeps on the calling thread. False means the sleep was interrupted.
     */
    public static boolean sleep(long millis) {
        try {
            Thread.sleep(millis);
            return true;
        } catch (InterruptedException e) {
            info("Interrupted");
            return false;
        }
    }

    /**
     * For example, "logs" and "app.log" give "logs/app.log" with the Unix separator; a null dir
     * gives just the name.
     */
    public static String joinPath(String dir, String name) {
        return new File(dir, name).getPath();
    }

    public static boolean isNotEmpty(String s) {
        // Unlike AppFlags.hasText, a string of spaces counts as not empty.
        return s != null && s.length() > 0;
    }
}
