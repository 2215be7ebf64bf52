/*
 * Static wrappers that pass the login steps straight on to DownloadManager and LoginUtils. The
 * private constructor keeps the class from being instantiated.
 */
package jclient.login;

import obtator.belvalio.JtsSettings;
import obtator.download.DownloadManager;
import obtator.jclient.login.DefaultLoginSettings;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUtils;

/**
 * The LoginFrame entry point's login steps; they are Launcher's.
 */
public class LoginSupport {
    private LoginSupport() {
    }

    public static void init() {
        DownloadManager.init();
    }

    public static LoginModel createLoginModel(DefaultLoginSettings loginSettings, JtsSettings settings) {
        return LoginUtils.createLoginModel(loginSettings, settings);
    }

    /**
     * The answer is whatever LoginUtils decides from the login settings and the settings.
     */
    public static boolean isPaperTrading(DefaultLoginSettings loginSettings, JtsSettings settings) {
        return LoginUtils.isPaperTrading(loginSettings, settings);
    }
}
