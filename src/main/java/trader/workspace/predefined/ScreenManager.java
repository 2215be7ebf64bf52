package trader.workspace.predefined;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

/**
 * Finds the screen that holds an area of the desktop.
 */
public class ScreenManager {
    private static final ScreenManager instance = new ScreenManager();

    public static ScreenManager getInstance() {
        return instance;
    }

    /** The primary screen. */
    public ScreenInfo getPrimaryScreen() {
        return new ScreenInfo(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .getDefaultConfiguration());
    }

    /**
     * The screen that shows the largest part of the area; when no screen shows any of it, the
     * primary screen if defaultToPrimary, else null.
     */
    public ScreenInfo findScreen(Rectangle area, boolean defaultToPrimary) {
        GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        ScreenInfo best = null;
        long bestArea = 0;
        for (int i = 0; i < devices.length; i++) {
            ScreenInfo screen = new ScreenInfo(devices[i].getDefaultConfiguration());
            Rectangle common = screen.getBounds().intersection(area);
            long shown = common.isEmpty() ? 0 : (long) common.width * common.height;
            if (best == null && screen.getBounds().contains(area.getLocation()) || shown > bestArea) {
                best = screen;
                bestArea = shown;
            }
        }
        if (best == null && defaultToPrimary)
            best = getPrimaryScreen();
        return best;
    }

    public ScreenInfo findScreen(Rectangle area) {
        return findScreen(area, true);
    }
}
