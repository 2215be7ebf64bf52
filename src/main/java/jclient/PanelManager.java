package jclient;

/** The panels of the main window; their layout is the one the session's workspace keeps. */
public class PanelManager {
    private final AppContext context;
    private final Layout layout = new Layout();

    PanelManager(AppContext context) {
        this.context = context;
    }

    public Layout getLayout() {
        return layout;
    }

    public class Layout {
        /** New settings are in place: the window's panels and windows stand again as the current workspace holds them. */
        public void restore(ClientApp window) {
            context.getWorkspace().getLayout().apply(window);
        }
    }

    /** Shows the main window's panels: the window comes to the front with its panels as the workspace holds them. */
    public void showPanel() {
        ClientApp window = ClientApp.getInstance();
        if (window == null)
            return;
        layout.restore(window);
        window.makeCurrent();
    }

    private final BasketPanel basketPanel = new BasketPanel();

    public BasketPanel basketPanel() {
        return basketPanel;
    }
}
