/*
 * Builds the write-options tab and ties its parts together: a panel of computed hedge rows, an
 * activity area for write orders with its log, and the filters, hotkeys and selection that act on
 * that area. The constructor creates the filters and the hotkey handler before the activity
 * controller, whose callbacks return them from this tab. It then binds the selection to the order
 * table, restores the saved view settings and adds the tab to the trading tab. storeSettings
 * writes the panel state back into both the tab's content and the shared config. Services, hotkeys
 * and actions are built on first use over the order pane.
 */
package feature.optionhedger.write;

import java.awt.Font;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import jclient.AppContext;
import jclient.Contract2;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.TableSelectionProvider;

import ji18n.Language;

import belvalio.AbstractContent;
import belvalio.IContentProvider;

import jutils.StringUtils;

import trader.action.ActionException;
import trader.action.ActionHost;
import trader.common.HelpLink;
import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.activity.ActivityController;
import trader.common.activity.ActivityView;
import trader.common.activity.ResizableActivityPane;
import trader.common.log.TradeLogController;
import trader.common.order.OrderTableGroup;
import trader.tab.TabPanel;
import trader.tab.TabIndexStrategy;
import trader.tab.TabItem;
import trader.tab.TradingTab;

import obtator.jutils.AppFlags;

public class WriteOptionsTab extends TabItem implements ActionHost, IContentProvider {
    public ActivityController getActivityController() {
        return activityController;
    }

    /**
     * The order table, the log panel and the view are all parts of the single activity controller.
     */
    public OrderTableGroup getOrderController() {
        return activityController.getOrderTable();
    }

    public TradeLogController getLogController() {
        return activityController.getLogPanel();
    }

    public HedgeOrderFilter getHedgeOrderFilter() {
        return hedgeOrderFilter;
    }

    public ActivityView getActivityView() {
        return activityView;
    }

    public ResizableActivityPane getActivityHandler() {
        return activityHandler;
    }

    /**
     * Set once, in the static block below, to the write-options icon and returned as the tab's
     * title icon.
     */
    public static final TitleButtonIcon optionsType;

    public SelectionProvider getSelectionProvider() {
        return selectionProvider;
    }

    public WriteOptionsContent getContent() {
        // The cast relies on the constructor having passed a WriteOptionsContent to the
        // superclass.
        return (WriteOptionsContent) super.getContent();
    }

    @Override
    public boolean isDetachable() {
        return false;
    }

    @Override
    public TabPanel getPanel() {
        // The panel and the component are the same WriteOptionsPanel.
        return contentHandler;
    }

    @Override
    public java.awt.Component getComponent() {
        return contentHandler;
    }

    @Override
    public HelpLink getHelpLink() {
        return HelpLink.ROLLOVER_OPTIONS;
    }

    @Override
    public TitleButtonIcon getTitleIcon() {
        return optionsType;
    }

    @Override
    public JMenuBar getMenuBar() {
        return null;
    }

    @Override
    public JPopupMenu getPopupMenu() {
        return null;
    }

    @Override
    public String getTitle() {
        return Language.getString("Write_Options");
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public JToolBar getToolBar() {
        return null;
    }

    @Override
    public boolean hasOrders() {
        // True when the client's order book holds any order that the hedge filter matches, that
        // is, any order whose source is the WRITE kind name.
        return getClient().getOrderBook().containsMatching(hedgeOrderFilter);
    }

    @Override
    public boolean acceptsContract(Contract2 contract) {
        // The tab's OrderFilter calls this for every account entry that has a contract, so the
        // panel decides which entries pass.
        return contentHandler.acceptsRow(contract);
    }

    @Override
    public boolean canPrint() {
        return false;
    }

    @Override
    public boolean canExport() {
        return false;
    }

    @Override
    public boolean canCopy() {
        return false;
    }

    @Override
    public trader.action.ActionWrapper wrapAction(Runnable runnable) {
        return null;
    }

    static {
        optionsType = IconRegistry.WRITE_OPTIONS;
    }

    private final HedgeHotkeyHandler hotkeyHandler;

    private final TableSelectionProvider selectionProvider;

    private final HedgeOrderFilter hedgeOrderFilter;

    private final ProductFilter productFilter;

    private final OrderFilter orderFilter;

    private final ActivityController activityController;

    private final ActivityView activityView;

    private final WriteOptionsPanel contentHandler;

    private final ResizableActivityPane activityHandler;

    public WriteOptionsTab(TradingTab portfolioTab, WriteOptionsContent writeOptionsContent) {
        super(writeOptionsContent);
        // The hotkey handler must exist before the selection provider, which is built on it.
        this.hotkeyHandler = new HedgeHotkeyHandler(this);
        this.selectionProvider = new TableSelectionProvider(hotkeyHandler, Context.ROLLOVER_OPTIONS);
        this.hedgeOrderFilter = new HedgeOrderFilter();
        this.productFilter = new ProductFilter();
        this.orderFilter = new OrderFilter(this);
        // The filters above must exist before this point, because the controller's callbacks
        // return them from this tab.
        this.activityController = new ActivityController(new WriteActivityCallbacks(this));
        // View settings come from the shared config, not from the tab's own content.
        this.activityView = activityController.createView(this, getConfig().getActivitySettings(), jtable.layout.LayoutMode.DEFAULT);
        this.contentHandler = new WriteOptionsPanel(this);
        // The selection follows the activity area's order table; prepareSelection repeats this
        // binding later.
        selectionProvider.setTable(getOrderController().getTable());
        // Needs both the panel's split pane and the order table, so it must come after both are
        // created.
        activityHandler = new ResizableActivityPane(contentHandler.getSplitPane(), getOrderController());
        // Restores the saved layouts and loads the content into the panel before the page is added
        // to the trading tab.
        initView();
        portfolioTab.addPage(this, TabIndexStrategy.DEFAULT);
        if (!WriteOptionsPanel.reversed) {
            if (!portfolioTab.isVisible())
                portfolioTab.setVisible(true);
            StringUtils.runLater(new ApplyTask(this));
        }

        if (AppFlags.enabled) {
            WriteOptionsPanel.reversed = !WriteOptionsPanel.reversed;
        }
    }

    static AppContext getClient() {
        return AppContext.getInstance();
    }

    /**
     * Reloads only the order table; the hedge rows in the panel are not recomputed here.
     */
    public void refresh() throws ActionException {
        getOrderController().getTable().reload();
    }

    static WriteOptionsConfig getConfig() {
        // Looked up from the current client settings on every call rather than cached.
        return getClient().getSettings().getTraderSettings().getWriteOptionsConfig();
    }

    @Override
    public void setGridLinesVisible(boolean b) {
        contentHandler.setGridVisible(b);
        activityController.setPinkMode(b);
    }

    @Override
    public void applyFont(Font font) {
        contentHandler.setTableFont(font);
        activityController.setFont3(font);
    }

    @Override
    public void setDetailsVisible(boolean b) {
        if (b) {
            getOrderController().getView().expand();
            if (WriteOptionsPanel.reversed) {
                getOrderController().getView().collapse();
            }
        } else
            getOrderController().getView().collapse();
        // The panel's option columns follow the details flag in every case.
        contentHandler.setOptionColumnsVisible(b);
    }

    @Override
    public void storeSettings() {
        // Captures the activity view and the split-pane layout first, then writes the panel state
        // into both the tab's content and the shared config.
        activityView.scrapeSettings();
        contentHandler.getSplitPane().storeLayout();
        contentHandler.applyContent(getContent(), false);
        contentHandler.applyContent(getConfig().getContent(), false);
    }

    @Override
    public void removeFrom(TradingTab portfolioTab) {
        super.removeFrom(portfolioTab);
        contentHandler.onTabClosed(portfolioTab);
    }

    /**
     * Counterpart of storeSettings: restores the activity view settings and the split-pane layout,
     * then loads the tab's content into the panel.
     */
    private void initView() {
        activityView.applySettings();
        contentHandler.getSplitPane().restoreLayout();
        contentHandler.setContent(getContent());
    }

    @Override
    public AbstractContent getTabContent() {
        return getContent();
    }

    /**
     * These static accessors let the package's helper classes reach the tab's private parts.
     */
    static ActivityController getActivityController(WriteOptionsTab writeOptionsTab) {
        return writeOptionsTab.activityController;
    }

    static HedgeOrderFilter getHedgeOrderFilter(WriteOptionsTab writeOptionsTab) {
        return writeOptionsTab.hedgeOrderFilter;
    }

    static ProductFilter getProductFilter(WriteOptionsTab writeOptionsTab) {
        return writeOptionsTab.productFilter;
    }

    static OrderFilter getOrderFilter(WriteOptionsTab writeOptionsTab) {
        return writeOptionsTab.orderFilter;
    }

    static HedgeHotkeyHandler getHotkeyHandler(WriteOptionsTab writeOptionsTab) {
        return writeOptionsTab.hotkeyHandler;
    }

    /**
     * Binds the selection again to the order table of the activity area.
     */
    void prepareSelection() {
        selectionProvider.setTable(getOrderController().getTable());
    }

    /**
     * Created on the first call to getServices. Each lazy getter below builds its object over the
     * order controller once and then reuses it; none of them is synchronized.
     */
    private WriteServices services;

    private trader.common.hotkey.HotkeyMap hotkeys;

    private trader.action.ActionSet actions;

    /**
     * Created together with the tab and returned as is.
     */
    private final trader.common.activity.ActivityState activityState = new trader.common.activity.ActivityState();

    /** What the tab's buttons act through: the orders selected in its order table. */
    public WriteServices getServices() {
        if (services == null) {
            services = new WriteServices(getOrderController());
        }
        return services;
    }

    /** The order hotkeys of the tab, acting on its order pane. */
    public trader.common.hotkey.HotkeyMap getHotkeys() {
        if (hotkeys == null) {
            hotkeys = new trader.common.hotkey.HotkeyMap(getOrderController());
        }
        return hotkeys;
    }

    /** The actions of the tab over its order pane. */
    public trader.action.ActionSet getActions() {
        if (actions == null) {
            actions = new trader.action.ActionSet(getOrderController());
        }
        return actions;
    }

    public trader.common.activity.ActivityState getActivityState() {
        return activityState;
    }
}
