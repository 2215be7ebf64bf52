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

    private final DescriptionFrames descriptionFrames = new DescriptionFrames();

    /** The session's description windows. */
    public DescriptionFrames getDescriptionFrames() {
        return descriptionFrames;
    }

    /** The open description windows: showing one opens a window the first time, later the open one follows the selected contract. */
    public static class DescriptionFrames {
        private final java.util.List frames = new java.util.ArrayList();

        /** Shows the session's description window of its selected contract. */
        public DescriptionFrame show() {
            update();
            DescriptionFrame frame;
            if (frames.isEmpty()) {
                frame = new DescriptionFrame(true);
                frames.add(frame);
            } else {
                frame = (DescriptionFrame) frames.get(0);
            }
            frame.setVisible(true);
            return frame;
        }

        /** Drops the windows that were closed (disposed). */
        public void update() {
            for (java.util.Iterator it = frames.iterator(); it.hasNext();) {
                if (!((DescriptionFrame) it.next()).isDisplayable())
                    it.remove();
            }
        }
    }

    /** The session's definition lookups, as the pages' ticker requests reach them. */
    public ContractService getSecDefService() {
        return AppContext.getInstance().getSecDefService();
    }
}
