/*
 * Main portfolio content panel. Its north area holds the market-value tables for the DEFAULT and
 * AWAY summary formats: either the DEFAULT panel alone, or both as tabs once AWAY data exists. Its
 * center area holds the fundamentals view, optionally chained in SplitContainers with the
 * order-management table. The constructor wires the config, selection, account and data listeners,
 * swaps in custom selection models, builds the layout and loads data through refreshAll, which
 * also starts the refresh job. Package helpers reach private state through the static ...Of
 * accessors, and onClose removes listeners, stops the job and destroys the child tables.
 */
package portfolio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;
import java.util.Observer;

import javax.swing.BoxLayout;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionListener;

import jalrotor.AccountListener;
import jalrotor.SummaryFormat;
import jclient.AccountInfo;
import jclient.AppContext;
import jclient.ContentPanel;
import jclient.ContentToolbar;

import jcolumn.Layout;

import ji18n.Language;

import belvalio.IContentProvider;
import belvalio.PortfolioAggregation;

import veldaren.SplitContainer;

import jutils.UiUtils;
import jutils.thread.JobHost;

import pelbetec.selection.SelectionListener;
import pelbetec.selection.SelectionSnapshot;

import trader.common.data.DataListener;
import trader.common.tag.TagConstants;

public class PortfolioPanel extends ContentPanel {

    /**
     * Holds the market-value root that buildLayout or rebuildTabs placed at its center: either
     * primaryPanel alone or the tabbed pane.
     */
    private final JPanel panel = new JPanel(new BorderLayout());

    private final MarketValuePanel primaryPanel;
    private final MarketValuePanel secondaryPanel;
    private final FundamentalsView tableTab;
    private SummaryPanel summaryPanel;

    private final PortfolioConfig config;
    /**
     * Its north region holds panel and its center holds currentComponent.
     */
    private final JComponent contentPanel = new JPanel(new BorderLayout());

    /**
     * Created lazily by createOrderTable while orders are visible, then released and set back to
     * null when they are hidden, which is why so many methods null-check it.
     */
    private OrderManagementPanel orderManagementPanel;

    /**
     * Stays null until addTabs first runs, and isOrderTabAdded treats null as "not added".
     */
    private JTabbedPane tabbedPane;
    private ContentToolbar toolbar;

    private final Observer tabObserver = new MenuSelectionHandler(this);
    private final Observer configObserver = new ConfigObserver(this);
    private final DataListener dataListener = new DataChangeListener(this);
    private final JobHost refreshTimer = JobHost.create(250, new RefreshTask(this));
    private final AccountListener accountListener = new TargetMoveListener(this);
    private final SelectionListener selectionListener = new PortfolioSelectionHandler(this);
    /**
     * Starts as tableTab and is replaced by a SplitContainer from splitComponent, or by whatever
     * remains after removeComponent.
     */
    private Component currentComponent;

    public JComponent getSummaryView() {
        return summaryPanel;
    }

    ButtonStateHandler getContent() {
        return ((PortfolioHost) getOwnerInfo()).getButtonHandler();
    }

    public PortfolioPanel(PortfolioContent content) {
        super(content);
        AppContext client = getContext();
        // The MenuController is installed only in multi-account mode and only when the owner info
        // is a PortfolioHost.
        if (client.getAccountManager().isMultiAccount()) {
            AccountInfo accountInfo = getOwnerInfo();
            if (accountInfo instanceof PortfolioHost) {
                ((PortfolioHost) getOwnerInfo()).setMenuController(new MenuController((PortfolioHost) getOwnerInfo()));
            }
        }

        config = getContext().getSettings().getTraderSettings().getPortfolioConfig();
        config.getNotifier().addObserver(configObserver);
        client = getContext();
        client.getHotkeyManager().getSelectionManager().addListener(selectionListener);

        primaryPanel = new MarketValuePanel(getTabContext(), config, SummaryFormat.DEFAULT);
        secondaryPanel = new MarketValuePanel(getTabContext(), config, SummaryFormat.AWAY);

        tableTab = new FundamentalsView(getTabContext());
        currentComponent = tableTab;

        // The existing listeners are captured before the selection model is replaced and re-added
        // to the new PortfolioTableSelectionModel so they keep receiving events; the cast requires
        // the old model to be a DefaultListSelectionModel.
        ListSelectionListener[] listeners = ((DefaultListSelectionModel) getTabContext().getTableInfo().getJTable()
                .getSelectionModel()).getListSelectionListeners();
        getTabContext().getTableInfo().getJTable().setSelectionModel(new PortfolioTableSelectionModel(this));
        for (ListSelectionListener listener : listeners) {
            getTabContext().getTableInfo().getJTable().getSelectionModel().addListSelectionListener(listener);
        }

        getContext().getHotkeyManager().getSelectionManager().register(getTabContext().getTableInfo());
        getContext().getAccountManager().addListener(accountListener);
        // summaryPanel and toolbar must exist before buildLayout installs the toolbar and before
        // refreshAll refreshes the summary table.
        summaryPanel = new SummaryPanel(getTabContext(), config);
        toolbar = new ContentToolbar(content);
        buildLayout();

        refreshAll();
    }

    /**
     * Returns early if the order panel already exists. Otherwise it builds the panel, swaps its
     * selection model the same way as the main table while keeping the old listeners, and
     * registers its hotkey target.
     */
    private void createOrderTable() {
        if (orderManagementPanel != null)
            return;
        orderManagementPanel = new OrderManagementPanel(getTabContext(), new OrderTableConfig(config), null, null);
        ListSelectionListener[] listeners = ((DefaultListSelectionModel) orderManagementPanel.getTable()
                .getSelectionModel()).getListSelectionListeners();
        orderManagementPanel.getTable().setSelectionModel(new OrderTableSelectionModel(this));
        for (ListSelectionListener listener : listeners) {
            orderManagementPanel.getTable().getSelectionModel().addListSelectionListener(listener);
        }
        if (UiUtils.isTestMode())
            orderManagementPanel.getTable().setName("OrderTable");
        getContext().getHotkeyManager().getSelectionManager().register(orderManagementPanel.getHotkeyTarget());
    }

    /**
     * Moves tabObserver from the current column layout to the one in effect after
     * tableTab.setColumnLayout, and skips removal when there was no previous layout.
     */
    @Override
    public void setColumnLayout(Layout layout) {
        Layout oldLayout = getColumnLayout();
        if (oldLayout != null) {
            getColumnLayout().removeObserver(tabObserver);
        }
        tableTab.setColumnLayout(layout);
        getColumnLayout().addObserver(tabObserver);
    }

    @Override
    public void storeContent(IContentProvider format) {
        primaryPanel.applyContent(format);
        secondaryPanel.applyContent(format);
        summaryPanel.saveSettings();
        // Only a SplitContainer center saves its own settings here; a bare tableTab adds nothing.
        if (currentComponent instanceof SplitContainer) {
            ((SplitContainer) currentComponent).saveSettings();
        }
    }

    /**
     * Re-applies the config across the views: the summary subscription, market-value visibility
     * (the tabbed pane follows the same flag), the order panel, tableTab, and finally
     * updateTableNames, which may create or drop the order table.
     */
    void refreshContents() {
        summaryPanel.toggleSubscription();
        primaryPanel.updateVisibility();
        secondaryPanel.updateVisibility();
        if (tabbedPane != null) {
            tabbedPane.setVisible(config.isMarketValueVisible());
        }

        if (orderManagementPanel != null)
            orderManagementPanel.updateVisibility();
        tableTab.refresh();
        updateTableNames();
    }

    @Override
    public void onClose() {
        // Listeners, the AWAY subscription, the config observer and the timer are shut down before
        // the child tables are torn down, and super.onClose runs last.
        getContext().getAccountManager().removeListener(accountListener);
        getContext().getAccountManager().unsubscribe(SummaryFormat.AWAY, dataListener);
        config.getNotifier().deleteObserver(configObserver);
        refreshTimer.stop();
        if (orderManagementPanel != null)
            orderManagementPanel.release();
        summaryPanel.detach();
        primaryPanel.destroyTable();
        secondaryPanel.destroyTable();
        tableTab.onClose();
        if (toolbar != null)
            toolbar.destroy();
        getContext().getHotkeyManager().getSelectionManager().removeListener(selectionListener);
        super.onClose();
    }

    private boolean shouldShowOrderTab() {
        // True when the AWAY panel already has rows or the AWAY source is non-empty; for example,
        // an empty panel over a non-empty source still returns true.
        return secondaryPanel.hasRows() || !SummaryFormat.AWAY.getSourceInfo().isEmpty();
    }


    public boolean isOrderTabAdded() {
        if (tabbedPane == null)
            return false;
        // indexOfComponent returns -1 when secondaryPanel is not a tab.
        return tabbedPane.indexOfComponent(secondaryPanel) >= 0;
    }

    @Override
    public void buildLayout() {
        JComponent root;
        // The tabbed layout is chosen only if AWAY data exists at this moment; otherwise
        // primaryPanel stands alone until rebuildTabs switches it later.
        if (shouldShowOrderTab()) {
            addTabs();
            root = tabbedPane;
        } else {
            root = primaryPanel;
        }
        panel.add(root, BorderLayout.CENTER);
        if (toolbar != null) {
            toolbar.initialize();
            setToolbar((Component) toolbar);
        }

        contentPanel.add(panel, BorderLayout.NORTH);
        contentPanel.add(tableTab, BorderLayout.CENTER);
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        add(contentPanel);

        updateTableNames();

        // While the secondary tab is absent, AWAY data changes are delivered to dataListener, and
        // DeferredTabRefresh unsubscribes once the tab appears.
        if (!isOrderTabAdded())
            getContext().getAccountManager().subscribe(SummaryFormat.AWAY, dataListener);
    }

    void setTableEnabled(boolean active) {
        tableTab.setActive(active);
    }

    /**
     * On the first call it creates the pane with the primary tab. After that it appends the
     * secondary tab only when shouldShowOrderTab holds and the tab is not already present, so
     * repeated calls never add it twice.
     */
    private void addTabs() {
        if (tabbedPane == null) {
            tabbedPane = new JTabbedPane(SwingConstants.TOP);
            tabbedPane.addTab(PortfolioAggregation.getTitle(), primaryPanel);
        }
        boolean orderTabAdded = shouldShowOrderTab();
        if (!orderTabAdded)
            return;
        // Assigns and tests isOrderTabAdded in one step.
        if (orderTabAdded = isOrderTabAdded())
            return;
        tabbedPane.addTab(TagConstants.SECONDARY_TAB.getText(), secondaryPanel);
    }

    /**
     * On the first switch from the single-panel layout, it creates the tabs, copies market-value
     * visibility and puts the pane at panel's center; BorderLayout keeps one component per region,
     * so the pane takes the place of primaryPanel there. Later calls only try to add the secondary
     * tab.
     */
    private void rebuildTabs() {
        if (tabbedPane == null) {
            remove(primaryPanel);
            addTabs();
            tabbedPane.setVisible(config.isMarketValueVisible());
            panel.add(tabbedPane, BorderLayout.CENTER);
            revalidate();
            return;
        }
        addTabs();
    }

    // Schedules a later re-check of the secondary tab.
    private void checkDeferredTabs() {
        UiUtils.invokeLater(new DeferredTabRefresh(this));
    }

    /**
     * Removes a component from the split chain and ignores null. If removeComponent hands back the
     * same root, the chain was edited in place or held no match, so contentPanel is left as it is.
     */
    public void setComponent(JComponent component) {
        if (component == null) {
            return;
        }
        Component newComponent = removeComponent(currentComponent, component, new String[1]);
        if (newComponent == currentComponent)
            return;
        contentPanel.remove(currentComponent);
        currentComponent = newComponent;
        contentPanel.add(currentComponent, BorderLayout.CENTER);
        contentPanel.revalidate();
    }

    /**
     * Appends the component to the right end of the split chain. When the root changes on the
     * first split, the new container replaces the old center, and revalidate runs either way
     * because nested changes also alter the layout.
     */
    public void setComponentWithTitle(JComponent component, String title) {
        Component newComponent = splitComponent(currentComponent, component, title, 0);
        if (newComponent != currentComponent) {
            contentPanel.remove(currentComponent);
            currentComponent = newComponent;
            contentPanel.add(currentComponent, BorderLayout.CENTER);
        }
        contentPanel.revalidate();
    }

    /**
     * Recurses down the right children, with index counting depth. For example, with tableTab and
     * orders it returns a new SplitContainer "SplitOrders0" holding tableTab on the left and
     * orders on the right. For Split(tableTab, orders) plus orders, the right child equals
     * newTable and is set back unchanged, so nothing is added; a match on the left child also
     * changes nothing.
     */
    public Component splitComponent(Component oldTable, Component newTable, String title, int index) {
        Component result = oldTable;
        if (oldTable instanceof SplitContainer) {
            SplitContainer panel = (SplitContainer) oldTable;
            boolean equalsToLeft = panel.getLeftComponent() == newTable;
            if (!equalsToLeft)
                panel.setRightComponent(splitComponent(panel.getRightComponent(), newTable, title, index + 1));
        } else {
            if (oldTable != newTable) {
                SplitContainer panel = new SplitContainer(getTabContext(),
                        "SplitOrders" + index, 0, true, oldTable, newTable, -1);
                panel.setTitle(title);
                panel.applySettings();
                result = panel;
            }
        }
        return result;
    }

    /**
     * Saves each visited container's settings. A left-child match returns the right child and
     * passes the container's title up through titleHolder so the parent can adopt it; a
     * right-child match returns the left child. For example, Split(tableTab, orders) minus orders
     * gives tableTab, and a non-split input comes back unchanged.
     */
    public Component removeComponent(Component panelComponent, Component compToRemove, String[] titleHolder) {
        titleHolder[0] = null;

        if (!(panelComponent instanceof SplitContainer))
            return panelComponent;

        SplitContainer panel = (SplitContainer) panelComponent;
        panel.saveSettings();
        Component leftComponent = panel.getLeftComponent();
        if (compToRemove == leftComponent) {
            titleHolder[0] = panel.getTitle();
            return panel.getRightComponent();
        }
        if (panel.getRightComponent() instanceof SplitContainer) {
            panel.setRightComponent(removeComponent(panel.getRightComponent(), compToRemove, titleHolder));
            if (titleHolder[0] != null)
                panel.setTitle(titleHolder[0]);
            return panel;
        }
        return panel.getRightComponent() == compToRemove ? panel.getLeftComponent() : panel;
    }

    /**
     * Toggles the order table from config.isOrdersVisible(). When orders are hidden, the table is
     * removed from the split chain, released and nulled; when they are visible, it is created if
     * needed and split in under the translated "Orders" title. Test mode also renames the ticker
     * table in each case.
     */
    private void updateTableNames() {
        if (!config.isOrdersVisible()) {
            // setComponent returns at once on null, which covers an order table that was never
            // created.
            setComponent(orderManagementPanel);
            if (orderManagementPanel != null) {
                orderManagementPanel.release();
                orderManagementPanel = null;
            }
            if (UiUtils.isTestMode())
                tableTab.getTickerTable().getJTable().setName("CustomTable");
            return;
        }

        if (!config.isOrdersVisible())
            return;

        createOrderTable();
        setComponentWithTitle(orderManagementPanel, Language.translate("Orders"));
        if (UiUtils.isTestMode())
            tableTab.getTickerTable().getJTable().setName("TickerTable");

    }

    /**
     * Clears the main ticker table's selection when it is non-empty.
     */
    private void onOrdersPanelSelected() {
        ListSelectionModel listSelectionModel = getTabContext().getTableInfo().getJTable().getSelectionModel();
        if (listSelectionModel.isSelectionEmpty()) {
            return;
        }
        listSelectionModel.clearSelection();
    }

    /**
     * Clears the order table's selection, but only when the table exists, is visible and has a
     * selection.
     */
    private void onOrderManagementPanelSelected() {
        if (orderManagementPanel == null)
            return;
        if (!orderManagementPanel.isVisible())
            return;
        ListSelectionModel listSelectionModel = orderManagementPanel.getTable().getSelectionModel();
        if (listSelectionModel.isSelectionEmpty()) {
            return;
        }
        listSelectionModel.clearSelection();
    }

    /**
     * Loads every view and then starts the refresh job; the constructor calls this last, once all
     * the panels exist.
     */
    private void refreshAll() {
        summaryPanel.refreshTable();
        if (orderManagementPanel != null)
            orderManagementPanel.loadData();
        primaryPanel.reload();
        secondaryPanel.reload();
        refreshTimer.start();
    }

    /**
     * Reached through PortfolioSelectionHandler; it rechecks buttons through the host's
     * ButtonStateHandler, so the owner info must be a PortfolioHost.
     */
    protected void onSelectionChanged(SelectionSnapshot snapshot) {
        getContent().onCheckButtons();
    }

    public List getTableRows() {
        return tableTab.getRows();
    }

    /**
     * These static accessors let package helpers such as DeferredTabRefresh reach private fields
     * and methods.
     */
    static ContentToolbar getToolbarOf(PortfolioPanel owner) {
        return owner.toolbar;
    }

    static void checkDeferredTabsOf(PortfolioPanel owner) {
        owner.checkDeferredTabs();
    }

    static FundamentalsView getTableTabOf(PortfolioPanel owner) {
        return owner.tableTab;
    }

    static void refreshAllOf(PortfolioPanel owner) {
        owner.refreshAll();
    }

    static MarketValuePanel getPrimaryPanelOf(PortfolioPanel owner) {
        return owner.primaryPanel;
    }

    static MarketValuePanel getSecondaryPanelOf(PortfolioPanel owner) {
        return owner.secondaryPanel;
    }

    static void onOrderManagementPanelSelectedOf(PortfolioPanel owner) {
        owner.onOrderManagementPanelSelected();
    }

    static void onOrdersPanelSelectedOf(PortfolioPanel owner) {
        owner.onOrdersPanelSelected();
    }

    static boolean shouldShowOrderTabOf(PortfolioPanel owner) {
        return owner.shouldShowOrderTab();
    }

    static void rebuildTabsOf(PortfolioPanel owner) {
        owner.rebuildTabs();
    }

    static DataListener getDataListener(PortfolioPanel owner) {
        return owner.dataListener;
    }

    static JobHost getRefreshTimerOf(PortfolioPanel owner) {
        return owner.refreshTimer;
    }

}
