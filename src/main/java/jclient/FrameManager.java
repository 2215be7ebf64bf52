package jclient;

/** The session's managers of its kinds of windows. */
public class FrameManager {
    private trader.alert.AlertWindowManager alertWindowManager;

    /** The manager of the alert windows: one per session, made on first use. */
    public synchronized trader.alert.AlertWindowManager getAlertWindowManager() {
        if (alertWindowManager == null)
            alertWindowManager = new trader.alert.AlertWindowManager();
        return alertWindowManager;
    }

    /** The alert windows' manager, as the alert builder and the alert window's Open action ask for it. */
    public trader.alert.AlertWindowManager getAlertManager() {
        return getAlertWindowManager();
    }

    private final WindowSelection selectionContext = new WindowSelection();

    /** What is selected in the session's windows. */
    public WindowSelection getSelectionContext() {
        return selectionContext;
    }

    /** The selection of the main window's shown page. */
    public static class WindowSelection {
        /** The shown page's selection provider; EMPTY without a main window. */
        public pelbetec.selection.SelectionProvider getProvider() {
            ClientMenuOwner main = AppContext.getMainFrame();
            return main == null ? pelbetec.selection.SelectionProvider.EMPTY : main.getSelectionProvider();
        }
    }
}
