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
}
