package calrelor;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

import jclient.AppContext;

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
}
