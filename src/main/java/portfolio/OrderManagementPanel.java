/*
 * Swing panel that shows one tab's orders in a table with a toolbar above it. The constructor
 * picks the page model and registers it with the application's page registry. It then takes the
 * table from the model, builds the toolbar and layout, and finally loads data from the feed, in
 * that order. release tears down the table, the model and the popup menu.
 */
package portfolio;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.CustomTable;
import jclient.FlagHolder;
import jclient.popup.BaseTablePopup;

import jcolumn.Layout;

import pelbetec.selection.Context;

import belvalio.MainContent;

import trader.common.tag.TagConstants;
import trader.configuration.data.AbstractConfiguration;
import trader.tab.TabIndexStrategy;
import trader.tab.TraderTab;

import obtator.trader.common.traverse.TraverseUtils;

public class OrderManagementPanel extends JPanel {
    /**
     * Source of the account info, layout and menu owner. It is set before the toolbar is built,
     * because ToolbarPanel reads the session through it.
     */
    private final TraderTab tab;
    private final PortfolioTablePage model;
    private final CustomTable table;
    private final ToolbarPanel toolbar;
    private BaseTablePopup popupMenu;
    /**
     * Supplies the value passed to model.load and, in updateVisibility, whether orders are shown.
     */
    private final FlagHolder feed;
    private final MenuContext filter;

    public CustomTable getTable() {
        return table;
    }

    AccountInfo getModel() {
        return model;
    }

    private ClientMenuOwner getSession() {
        return tab.getMenuOwner();
    }

    private AppContext getAppState() {
        return AppContext.getInstance();
    }

    /**
     * Same as the five-argument form with accountMode false, so the plain PortfolioTablePage is
     * used.
     */
    public OrderManagementPanel(TraderTab tab, FlagHolder feed, JComponent[] panels, MenuContext filter) {
        this(tab, feed, panels, filter, false);
    }

    public OrderManagementPanel(TraderTab tab, FlagHolder feed, JComponent[] panels, MenuContext filter, boolean accountMode) {
        super();
        boolean enabled = PortfolioFlags.ENABLED;
        this.tab = tab;
        this.feed = feed;
        this.filter = filter;
        Layout layout = this.tab.getAccountInfo().getLayout();
        AccountInfo info = this.tab.getAccountInfo();
        // An ExtendedPortfolioTablePage is used only when PortfolioFlags.ENABLED is false and
        // accountMode is true. It receives this panel before the constructor has finished.
        if (!enabled && accountMode) {
            this.model = new ExtendedPortfolioTablePage(this, layout, info, filter);
        } else {
            this.model = new PortfolioTablePage(layout, info, filter);
        }
        // The page is registered against the tab's content before its table is read.
        getAppState().getPageRegistry().register(this.model, null, (MainContent) this.tab.getContent(), TabIndexStrategy.DEFAULT);
        this.table = this.model.getTable();
        this.toolbar = new ToolbarPanel(this, panels);
        // buildLayout needs both table and toolbar set, and loadData runs last, once the view
        // exists.
        this.buildLayout();
        this.loadData();
    }

    private void buildLayout() {
        setLayout(new BorderLayout());
        JScrollPane scroll = new JScrollPane(table);
        add(toolbar, BorderLayout.NORTH);
        add(scroll, BorderLayout.CENTER);
        // The one popup item opens the session's configuration action, labelled for advanced mode
        // when the application is in that mode.
        JMenuItem config = AbstractConfiguration.createMenuItem(
                (getAppState().isAdvancedMode() ? TagConstants.CONFIGURE_ADVANCED : TagConstants.CONFIGURE),
                getSession().getActions().getConfigAction());
        this.popupMenu = new BaseTablePopup();
        this.popupMenu.addItem(config);
        popupMenu.register(scroll, TraverseUtils.DEFAULT_MODE);
        // The same item is also offered from the table's column configuration popup for this
        // page's context.
        table.addColumnConfigurePopup(config, Context.getByPage(model), false, true);
    }

    public void loadData() {
        model.load(this.feed.getValue());
    }

    /**
     * This only marks the page inactive; nothing is reloaded here.
     */
    void refreshView() {
        model.setActive(false);
    }

    /**
     * Table and model are released in both modes; with ENABLED false a null popup is left alone.
     */
    public void release() {
        table.destroy();
        model.dispose();
        BaseTablePopup popup = this.popupMenu;
        if (!PortfolioFlags.ENABLED) {
            if (popup == null) {
                return;
            }
            popup = this.popupMenu;
        }
        popup.unregister();
    }

    /**
     * These static accessors give helpers such as ToolbarPanel the private session, feed and tab.
     */
    static ClientMenuOwner sessionOf(OrderManagementPanel panel) {
        return panel.getSession();
    }

    static FlagHolder feedOf(OrderManagementPanel panel) {
        return panel.feed;
    }

    static TraderTab tabOf(OrderManagementPanel panel) {
        return panel.tab;
    }

    /** What the window's selection follows in this panel: its page of orders. */
    AccountInfo getHotkeyTarget() {
        return model;
    }

    /** The panel shows while its orders configuration shows orders. */
    void updateVisibility() {
        setVisible(feed.isShowOrders());
    }
}
