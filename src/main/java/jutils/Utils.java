package jutils;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JOptionPane;

import ji18n.Language;

/**
 * Small helpers of the order and window code: logging, text checks and confirmations.
 */
public class Utils {
    public static void log(String message) {
        StringUtils.log(message);
    }

    public static void logImportant(String message) {
        StringUtils.imp(message);
    }

    public static void warn(String message) {
        StringUtils.warn(message);
    }

    public static void logWarning(String message) {
        StringUtils.logWarning(message);
    }

    public static void logWarning(Throwable t) {
        StringUtils.logTrace(t);
    }

    public static void logError(Throwable t) {
        StringUtils.logException(t);
    }

    public static void logException(Throwable t) {
        StringUtils.logException(t);
    }

    public static boolean isEmpty(String s) {
        return StringUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return StringUtils.isNotEmpty(s);
    }

    public static boolean isValid(double d) {
        return StringUtils.isValid(d);
    }

    /**
     * True when the value starts with the typed text, ignoring case; empty text matches all.
     */
    public static boolean matches(String value, String typed) {
        if (StringUtils.isEmpty(typed))
            return true;
        return value != null && value.toUpperCase().startsWith(typed.toUpperCase());
    }

    /**
     * True when the event being dispatched is a mouse event that opens a popup menu.
     */
    public static boolean isPopupTrigger() {
        AWTEvent e = EventQueue.getCurrentEvent();
        return e instanceof MouseEvent && ((MouseEvent) e).isPopupTrigger();
    }

    /**
     * The text as HTML, with its line breaks kept.
     */
    public static String toHtml(String text) {
        if (text == null || text.startsWith("<html>"))
            return text;
        return "<html>" + StringUtils.escapeHtml(text).replace("\n", "<br>") + "</html>";
    }

    /**
     * True when the file exists and the user does not want it overwritten.
     */
    public static boolean rejectOverwrite(Component parent, String path) {
        if (path == null || !new File(path).exists())
            return false;
        int answer = JOptionPane.showConfirmDialog(parent,
                Language.format("File_exists_overwrite", new String[] { path }),
                StringUtils.defaultTitle(), JOptionPane.YES_NO_OPTION);
        return answer != JOptionPane.YES_OPTION;
    }

    public static String format(String pattern, String[] args) {
        return StringUtils.format(pattern, args);
    }

    public static void showInfo(Component parent, String message) {
        StringUtils.showMessage(parent, message);
    }

    public static void showError(Component parent, String message) {
        StringUtils.showError(parent, message);
    }

    private static final java.util.concurrent.Executor WORKER = java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "JTS-Utils");
        t.setDaemon(true);
        return t;
    });

    /** Runs the task on the program's worker thread, after the tasks given before it. */
    public static void execute(Runnable task) {
        if (task != null)
            WORKER.execute(task);
    }
}
