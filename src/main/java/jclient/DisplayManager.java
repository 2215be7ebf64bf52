package jclient;

import trader.tab.TabItem;

/**
 * The session's display: reload shows the pages' rows again and redraws the main window; its view is the main
 * window, whose tabs show or hide their details.
 */
public class DisplayManager {
    private final AppContext context;
    private final View view = new View();

    DisplayManager(AppContext context) {
        this.context = context;
    }

    public void reload() {
        context.getPageManager().refresh();
        view.refresh();
    }

    public View getView() {
        return view;
    }

    /** The main window as the display shows it. */
    public class View {
        public void refresh() {
            if (ClientApp.getInstance() != null)
                ClientApp.getInstance().getViewRefresher().refresh();
        }

        public void showDetails() {
            setDetailsVisible(true);
        }

        public void hideDetails() {
            setDetailsVisible(false);
        }

        private void setDetailsVisible(boolean visible) {
            ClientMenuOwner window = AppContext.getMainFrame();
            if (window == null)
                return;
            for (int i = 0; i < window.getTabables().size(); i++) {
                TabItem item = window.getTabable(i);
                if (item != null)
                    item.setDetailsVisible(visible);
            }
        }
    }
}
