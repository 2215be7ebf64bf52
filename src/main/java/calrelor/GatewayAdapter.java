package calrelor;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JFrame;

import jclient.AppContext;

import jxmlable.ListOfStrings;

public class GatewayAdapter {

    /** The session the gateway runs in: the program's one AppContext. */
    public static AppContext getAppContext() {
        return AppContext.getInstance();
    }

    /** The window that is active now; null while none of the program's windows is. */
    public static Window getActiveWindow() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    }

    /** The session while it is logged in; null before the login and after a logout. */
    public static AppContext getActiveSession() {
        AppContext context = AppContext.getInstance();
        return context != null && context.isLoggedIn() ? context : null;
    }

    private static GatewaySettings settings;

    /** The gateway's login settings: one instance, read from jts.ini on first use. */
    public static synchronized GatewaySettings getSettings() {
        if (settings == null) {
            settings = GatewaySettings.load(belvalio.IniFile.getDefault());
        }
        return settings;
    }

    private static MainWindow mainWindow;

    /** The gateway's window, made at the start (GatewayStarter). */
    public static void setMainWindow(MainWindow window) {
        mainWindow = window;
    }

    public static MainWindow getMainWindow() {
        return mainWindow;
    }

    /** The login dialog of the gateway's window. */
    public static LoginSettingsDialog getLoginDialog() {
        return mainWindow != null ? mainWindow.getLoginDialog() : null;
    }

    public static JFrame getFrame() {
        return mainWindow != null ? mainWindow.getFrame() : null;
    }

    /** The addresses the gateway trusts (jts.ini's TrustedIPs). */
    public static ListOfStrings getStringList() {
        return mainWindow != null ? mainWindow.getTrustedIps() : new ListOfStrings();
    }

    /** The port the session's API server listens on; 0 while none runs. */
    public static int getIntValue() {
        AppContext session = getActiveSession();
        return session != null && session.getApiServer() != null ? session.getApiServer().getPort() : 0;
    }

    /** Closes the gateway, as its window's Exit does. */
    public static void performAction() {
        if (mainWindow != null)
            mainWindow.close();
    }

    /** Whether the gateway serves API clients only (the login dialog's TWS_API choice). */
    public static boolean isFlagSet() {
        return getSettings().isApiOnly();
    }

    /** Ends the gateway's session: its API server closes and it logs off. */
    public static void shutdown() {
        AppContext session = getActiveSession();
        if (session != null)
            session.logOff();
    }
}
