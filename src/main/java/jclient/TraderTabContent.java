package jclient;

import belvalio.IContentProvider;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jcolumn.Layout;

import trader.tab.TabModel;
import trader.tab.TraderTab;

/**
 * What a tab of a trading window shows: its page's table in a scroll pane, with the panel of the
 * tab's account selector above it. A change of the tab's orders configuration reaches
 * onOrdersConfigChanged.
 */
public class TraderTabContent extends JPanel {
    public TraderTabContent(TraderTab tab) {
        super(new BorderLayout());
        this.tab = tab;
        this.tabModel = tab;
        tab.getOrdersConfig().addObserver(ordersObserver);
        layoutModel = tab.getAccountInfo() == null ? null : tab.getAccountInfo().getLayout();
    }

    private Component createScrollPane;
    private final TraderTab tab;
    private final TabModel tabModel;
    private Layout layoutModel;
    private JComponent selectorPanel;
    private final Observer ordersObserver = new Observer() {
        public void update(Observable o, Object arg) {
            onOrdersConfigChanged();
        }
    };

    protected String getToolbarTag() { return null; }

    protected void buildContent() {}

    /** The tab closes: it no longer hears its orders configuration. */
    public void cleanup() {
        tab.getOrdersConfig().deleteObserver(ordersObserver);
    }

    protected void onOrdersConfigChanged() {}

    public void saveSettings(IContentProvider source) {}

    /** The tab's table in its scroll pane, made once. */
    public Component createScrollPane() {
        if (createScrollPane == null)
            createScrollPane = new JScrollPane(getTable());
        return createScrollPane;
    }

    /** The rows of the tab's page. */
    public List getRowList() {
        AccountInfo page = tab.getAccountInfo();
        return page == null ? new ArrayList() : page.getRowSource().getRows();
    }

    public TraderTab getTab() {
        return tab;
    }

    public TabModel getTabModel() {
        return tabModel;
    }

    /** The table of the tab's page. */
    public CustomTable getTable() {
        AccountInfo page = tab.getAccountInfo();
        return page == null ? null : page.getOrCreateTable();
    }

    /** The column layout the tab's rows are shown in. */
    public Layout getLayoutModel() {
        return layoutModel;
    }

    /** Takes a new column layout for the tab's rows. */
    public void setLayoutModel(jcolumn.Layout newLayout) {
        layoutModel = newLayout;
    }

    /** The main window, whose tab manager finds the window that shows the tab. */
    public ClientApp getMainWindow() {
        return ClientApp.getInstance();
    }

    /** Puts the account selector above the tab's rows, in place of the one there before. */
    public void setSelectorPanel(JComponent panel) {
        if (selectorPanel != null)
            remove(selectorPanel);
        selectorPanel = panel;
        if (panel != null)
            add(panel, BorderLayout.NORTH);
        revalidate();
    }

    /** Lays the tab out again; with only its rows left, its table takes the focus back. */
    public void updateLayout(boolean rowsOnly) {
        revalidate();
        repaint();
        if (rowsOnly && getTable() != null)
            getTable().requestFocusInWindow();
    }
}
