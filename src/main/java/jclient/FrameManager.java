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

    private WindowMenu windowMenu;

    /** The items of the window menu that tab title menus share; made on first use. */
    public synchronized WindowMenu getWindowMenu() {
        if (windowMenu == null)
            windowMenu = new WindowMenu();
        return windowMenu;
    }

    /**
     * The window menu's items, acting on the current trading window: Title renames it, Close closes it as its close
     * box does. Float, Dock and Lock stay disabled: no trading window in the code floats, docks or locks a tab.
     */
    public static class WindowMenu {
        private final javax.swing.JMenuItem titleItem = new javax.swing.JMenuItem(trader.common.tag.TagConstants.TITLE.getText());
        private final javax.swing.JMenuItem floatItem = new javax.swing.JMenuItem(trader.common.tag.TagConstants.FLOAT.getText());
        private final javax.swing.JMenuItem dockItem = new javax.swing.JMenuItem(new trader.common.tag.Tag("Dock").getText());
        private final javax.swing.JMenuItem closeItem = new javax.swing.JMenuItem(trader.common.tag.TagConstants.CLOSE.getText());
        private final javax.swing.JMenuItem lockItem = new javax.swing.JMenuItem(new trader.common.tag.Tag("Lock").getText());

        WindowMenu() {
            titleItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    trader.tab.TradingTab window = trader.tab.TradingTab.getCurrent();
                    if (window == null)
                        return;
                    String title = javax.swing.JOptionPane.showInputDialog(window, trader.common.tag.TagConstants.TITLE.getText(), window.getTitle());
                    if (title != null)
                        window.setTitle(title);
                }
            });
            closeItem.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    trader.tab.TradingTab window = trader.tab.TradingTab.getCurrent();
                    if (window != null)
                        window.dispatchEvent(new java.awt.event.WindowEvent(window, java.awt.event.WindowEvent.WINDOW_CLOSING));
                }
            });
            updateItems();
        }

        public javax.swing.JMenuItem getTitleItem() {
            return titleItem;
        }

        public javax.swing.JMenuItem getFloatItem() {
            return floatItem;
        }

        public javax.swing.JMenuItem getDockItem() {
            return dockItem;
        }

        public javax.swing.JMenuItem getCloseItem() {
            return closeItem;
        }

        public javax.swing.JMenuItem getLockItem() {
            return lockItem;
        }

        /** Enables Title and Close while there is a current trading window. */
        public void updateItems() {
            boolean window = trader.tab.TradingTab.getCurrent() != null;
            titleItem.setEnabled(window);
            closeItem.setEnabled(window);
            floatItem.setEnabled(false);
            dockItem.setEnabled(false);
            lockItem.setEnabled(false);
        }
    }
}
