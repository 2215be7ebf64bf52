package jclient.login;

import java.awt.GraphicsEnvironment;

import obtator.jutils.AppLog;

/**
 * Checks that the login window can be shown.
 */
public class StartupCheck {
    private StartupCheck() {
    }

    public static boolean isOk() {
        if (GraphicsEnvironment.isHeadless()) {
            AppLog.error("No display available for the login window");
            return false;
        }
        return true;
    }
}
