package trader.workspace.predefined;

/**
 * The screen finder under another name.
 */
public class ScreenLocator {
    public static ScreenManager getInstance() {
        return ScreenManager.getInstance();
    }
}
