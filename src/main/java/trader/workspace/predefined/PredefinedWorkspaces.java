package trader.workspace.predefined;

/**
 * The ready-made window layouts; they place the main window on the primary screen.
 */
public class PredefinedWorkspaces {
    private static final PredefinedWorkspaces instance = new PredefinedWorkspaces();

    public static PredefinedWorkspaces getInstance() {
        return instance;
    }

    /** The screen the main window takes. */
    public ScreenInfo getMainWindow() {
        return ScreenManager.getInstance().getPrimaryScreen();
    }
}
