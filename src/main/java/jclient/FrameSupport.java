package jclient;

public class FrameSupport {

    /** Keeps the session's main window above all others, or lets it go behind them again. */
    public static void setAlwaysOnTop(boolean alwaysOnTop) {
        ClientMenuOwner main = AppContext.getMainFrame();
        if (main != null)
            main.setAlwaysOnTop(alwaysOnTop);
    }
}
