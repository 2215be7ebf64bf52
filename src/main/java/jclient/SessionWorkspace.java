package jclient;

import java.awt.Component;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jcolumn.ArLayout;
import jtable.layout.ArColumnLayout;
import trader.common.ItemIterator;
import trader.common.order.OrderTableModel;

/**
 * What the session's open windows show: their layouts, their order tables, their title header and
 * the tree of their pages (each open trading window).
 */
public class SessionWorkspace {
    private final AppContext context;
    private final LayoutManager layoutManager = new LayoutManager();
    private final OrderTables orderTables = new OrderTables();
    private final PageTree pageTree = new PageTree();

    SessionWorkspace(AppContext context) {
        this.context = context;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public OrderTables getOrderTables() {
        return orderTables;
    }

    /** The title header: the main window's title. */
    public ClientMenuOwner getHeader() {
        return AppContext.getMainFrame();
    }

    public PageTree getPageTree() {
        return pageTree;
    }

    private final WorkspaceLayout layout = new WorkspaceLayout();
    private final WorkspaceConfig config = new WorkspaceConfig();

    /** The workspace's configuration (its hotkeys). */
    public WorkspaceConfig getConfig() {
        return config;
    }

    public class WorkspaceConfig {
        /** The session's own hotkey manager. */
        public pelbetec.HotkeyMgr getHotkeyMgr() {
            return context.getHotkeyMgr();
        }
    }
    private final PageApplier pageApplier = new PageApplier();
    private final AutoHide autoHide = new AutoHide();

    /** What the edit menu's show-description item runs for the selected row of a page. */
    public PageApplier getPageApplier() {
        return pageApplier;
    }

    /** The workspace's auto-hide setting. */
    public AutoHide getAutoHide() {
        return autoHide;
    }

    public class PageApplier {
        /** Shows the row's contract (a ticker's or an order's) in the session's description window, as the ticker menu does. */
        public void apply(RowContext row, AccountInfo page) {
            Contract2 contract = row == null ? null : row.getSnapshot();
            if (Contract2.isEmpty(contract))
                return;
            context.setSelectedContract(contract);
            context.getFrameManager().getDescriptionFrames().show();
        }
    }

    public static class AutoHide {
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** While the settings are switched the workspace is inactive: the windows' layout is not saved over the new one. */
    public void setActive(boolean active) {
        context.getLayoutState().setEnabled(active);
    }

    public boolean isActive() {
        return context.getLayoutState().isEnabled();
    }

    /** Saves the workspace with the session's settings to the user's settings file. */
    public void save() {
        context.saveSettings(null);
    }

    private final ToolbarModel toolbarModel = new ToolbarModel();

    /** The toolbars of the workspace, one set per primary toolbar. */
    public ToolbarModel getToolbarModel() {
        return toolbarModel;
    }

    public static class ToolbarModel {
        private final java.util.Map<jtoolbar.JtsToolbar, jtoolbar.ToolbarSet> sets = new java.util.LinkedHashMap<>();

        /** Takes the changed set in, in place of the one its primary toolbar had. */
        public synchronized void apply(jtoolbar.ToolbarSet set) {
            sets.put(set.getPrimary(), set);
        }
    }

    /** Where the windows stand, as the current workspace keeps it. */
    public WorkspaceLayout getLayout() {
        return layout;
    }

    public class WorkspaceLayout {
        /** New settings are in place: the windows open, close and stand as the current workspace holds them. */
        public void apply(ClientApp app) {
            context.restoreWindows();
            context.getLayoutState().restore();
        }
    }

    /** Brings the open tables' layouts up to date with the settings. */
    public class LayoutManager {
        /** The settings that values depend on changed: the layouts are refreshed and the tables laid out and drawn again. */
        public void recalculate() {
            belvalio.UISettings ui = context.getSettings() == null ? null : context.getSettings().getLayouts();
            if (ui != null && ui.getLayoutMgr() != null)
                ui.getLayoutMgr().refreshLayouts();
            context.fireColumnsChanged();
            context.getDisplayNotifier().repaintAll();
        }

        /** New layouts were bound: each takes its settings, and the tables show them. */
        public void applyLayouts(ArLayout layouts, ArColumnLayout columnLayouts) {
            if (layouts != null)
                layouts.updateLayouts();
            if (columnLayouts != null)
                columnLayouts.refreshLayouts();
            context.fireColumnsChanged();
        }
    }

    /** The order tables of the open windows. */
    public class OrderTables {
        /** The model of the order table that has the focus; null when no order table has it. */
        public OrderTableModel getActiveModel() {
            Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
            JTable table = focus instanceof JTable ? (JTable) focus
                    : (JTable) SwingUtilities.getAncestorOfClass(JTable.class, focus);
            return table != null && table.getModel() instanceof OrderTableModel ? (OrderTableModel) table.getModel() : null;
        }
    }

    /** The tree of the pages: under its root, one node per open trading window. */
    public class PageTree {
        private final Root root = new Root();

        public Root getRoot() {
            return root;
        }
    }

    public class Root {
        /** The open trading windows (and other page windows) as they are now. */
        public ItemIterator itemIterator() {
            List nodes = new ArrayList();
            Frame[] frames = Frame.getFrames();
            for (int i = 0; i < frames.length; i++) {
                if (frames[i] instanceof TreeItem && frames[i].isDisplayable()) {
                    final TreeItem item = (TreeItem) frames[i];
                    nodes.add(new ItemIterator.Node() {
                        public TreeItem getItem() {
                            return item;
                        }
                    });
                }
            }
            return new ItemIterator(nodes);
        }
    }

    /** The configuration of the session's scanner windows, as the window manager hands it out. */
    public scanner.ScannerConfig getScannerConfig() {
        return context.getSettings().getTraderSettings().getScannerConfig();
    }
}
