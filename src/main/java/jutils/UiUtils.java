/*
 * Static pass-throughs: each text check, log call, message dialog and task hand-off goes straight
 * to the StringUtils method of the same purpose, adding no logic of its own.
 */
package jutils;

import java.awt.Component;
import java.awt.Window;

/**
 * Window and message helpers of the settings dialogs and pages.
 */
public class UiUtils {
    public static boolean isEmpty(String s) {
        return StringUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return StringUtils.isNotEmpty(s);
    }

    public static boolean isTestMode() {
        return StringUtils.isTestMode();
    }

    public static void logError(String message) {
        StringUtils.logError(message);
    }

    public static void reportError(String message) {
        StringUtils.reportError(message);
    }

    public static void showMessage(Component parent, String message) {
        StringUtils.showMessage(parent, message);
    }

    public static void showError(Component parent, String message) {
        StringUtils.showError(parent, message);
    }

    /**
     * The window goes to StringUtils.centerWindow; this method adds no placement of its own, so
     * where the window lands is decided there.
     */
    public static void positionNearOwner(Window window) {
        StringUtils.centerWindow(window);
    }

    /**
     * invokeLater and execute differ only in which StringUtils method receives the task; their
     * threading is set there.
     */
    public static void invokeLater(Runnable task) {
        StringUtils.invokeLater(task);
    }

    public static void execute(Runnable task) {
        StringUtils.execute(task);
    }
}
