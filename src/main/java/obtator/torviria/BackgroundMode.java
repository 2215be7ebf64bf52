package obtator.torviria;

import java.awt.GraphicsEnvironment;

/**
 * Background mode: no display, so logins run without dialogs.
 */
public class BackgroundMode {
    private BackgroundMode() {
    }

    public static boolean isEnabled() {
        return GraphicsEnvironment.isHeadless();
    }
}
