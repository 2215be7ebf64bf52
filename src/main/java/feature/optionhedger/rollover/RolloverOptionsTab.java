/*
 * Builds and runs the rollover options tab. Field initializers create the hotkey handler,
 * selection, order matcher, filters, activity controller, activity view and panel in that order,
 * and later fields such as the selection and the view use earlier ones. The constructor binds the
 * selection to the activity's order table, wraps the panel's split pane, loads saved settings,
 * adds the tab to its container and schedules a content refresh. loadSettings pushes layout,
 * divider and content into the view and panel; saveSettings pulls them back into the tab's content
 * and the config's content.
 */
package feature.optionhedger.rollover;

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

import jtable.layout.LayoutMode;

import jutils.StringUtils;

import trader.action.ActionException;
import trader.action.ActionHandle;
import trader.action.ActionHandler;
import trader.action.ActionLayer;
import trader.action.ActionSource;
import trader.common.HelpLink;
import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;
import trader.common.activity.ActivityController;
import trader.common.activity.ActivityModel;
import trader.common.activity.ActivityView;
import trader.common.activity.ResizableActivityPane;
import trader.common.hotkey.HotkeyHandler;
import trader.common.hotkey.HotkeyMap;
import trader.common.log.TradeLogController;
import trader.common.order.OrderManager;
import trader.tab.TabIndexStrategy;
import trader.tab.TabItem;
import trader.tab.TabPanel;
import trader.tab.TradingTab;

public class RolloverOptionsTab extends TabItem implements ActionSource, ActionHandler, IContentProvider {

    public static final TitleButtonIcon ICON = IconRegistry.ROLLOVER_OPTIONS;
    /**
     * Must come first: the selection provider below is built with it.
     */
    private final RolloverHotkey hotkeyHandler = new RolloverHotkey(this);
    private final TableSelectionProvider selection = new TableSelectionProvider(hotkeyHandler, Context.ROLLOVER_OPTIONS);
    private final RolloverOrderMatcher positions = new RolloverOrderMatcher();
    private final OrderTypeFilter rowContext = new OrderTypeFilter();
    private final RolloverTradeFilter rows = new RolloverTradeFilter(this);
    private final ActivityController activity = new ActivityController(new RolloverActivityDescriptor(this));
    /**
     * Needs the activity field above and reads the layout through the static config, so it can run
     * during field initialization.
     */
    private final ActivityView activityView = activity.createView(this, getConfig().getActivityLayout(),
            LayoutMode.ACTIVITY);
    /**
     * Created after the activity view; the constructor then reads its split pane.
     */
    private final RolloverPanel panel = new RolloverPanel(this);

    public ActivityController getActivityManager() {
        return activity;
    }

    public OrderManager getOrderManager() {
        return activity.getOrderTable();
    }

    public TradeLogController getLog() {
        return activity.getLogPanel();
    }

    public RolloverOrderMatcher getModel() {
        return positions;
    }

    public ActivityView getActivityView() {
        return activityView;
    }

    /**
     * Null until the constructor assigns it, after the field initializers have run.
     */
    public ResizableActivityPane getActivityController() {
        return activityController;
    }

    public TableSelectionProvider getSelection() {
        return selection;
    }

    public RolloverOptionsContent getContent() {
        return (RolloverOptionsContent) super.getContent();
    }

    @Override
    public HotkeyHandler getHotkeyHandler() {
        return hotkeyHandler;
    }

    @Override
    public boolean isFloatable() {
        return false;
    }

    @Override
    public TabPanel getPanel() {
        return panel;
    }

    @Override
    public java.awt.Component getComponent() {
        return panel;
    }

    @Override
    public HelpLink getHelpLink() {
        return HelpLink.ROLLOVER_OPTIONS;
    }

    @Override
    public TitleButtonIcon getTabType() {
        return ICON;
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
        return Language.getString("Rollover_Options");
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public JToolBar getToolBar() {
        return null;
    }

    /**
     * True when the app's order book holds any order the tab's matcher accepts.
     */
    @Override
    public boolean hasOrders() {
        return getAppContext().getOrderBook().containsMatching(positions);
    }

    @Override
    public boolean containsContract(final Contract2 contract) {
        return panel.containsPosition(contract);
    }

    @Override
    public boolean isLinkable() {
        return false;
    }

    @Override
    public boolean isPrintable() {
        return false;
    }

    @Override
    public boolean isExportable() {
        return false;
    }

    @Override
    public ActionHandle createAction(final Runnable runnable) {
        return null;
    }

    /**
     * Assigned in the constructor because it needs the panel's split pane and the order manager,
     * both ready only after field initialization.
     */
    private final ResizableActivityPane activityController;

    static AppContext getAppContext() {
        return AppContext.getInstance();
    }

    static RolloverOptionsConfig getConfig() {
        return getAppContext().getSettings().getTraderSettings().getRolloverOptionsConfig();
    }

    public RolloverOptionsTab(final TradingTab tabContainer, final RolloverOptionsContent content) {
        super(content);
        // Relies on field initialization being done, since the order manager comes from the
        // activity controller.
        selection.setTable(getOrderManager().getTable());
        activityController = new ResizableActivityPane(panel.getSplitPane(), getOrderManager());
        // Settings are loaded before the tab is added to its container.
        loadSettings();
        tabContainer.addPage(this, TabIndexStrategy.DEFAULT);
        if (RolloverPanel.guard == 0) {
            if (!tabContainer.isVisible()) {
                tabContainer.setVisible(true);
            }
            // The refresh is scheduled through StringUtils.invokeLater rather than run inside the
            // constructor.
            StringUtils.invokeLater(new RefreshContentTask(this));
        }
    }

    @Override
    public void apply() throws ActionException {
        // Applying the tab transmits what the order table holds.
        getOrderManager().getTable().transmit();
    }

    @Override
    public void showGridLines(final boolean show) {
        panel.setGridLines(show);
        activity.setPinkMode(show);
    }

    @Override
    public void setTabFont(final Font font) {
        panel.setTableFont(font);
        activity.setFont3(font);
    }

    /**
     * Expanding or collapsing acts on both the order tree and the panel's rows.
     */
    @Override
    public void setExpanded(final boolean allExpanded) {
        if (allExpanded) {
            getOrderManager().getOrderTree().expandAll();
            if (RolloverPanel.guard != 0) {
                getOrderManager().getOrderTree().collapseAll();
            }
        } else {
            getOrderManager().getOrderTree().collapseAll();
        }
        panel.setAllExpanded(allExpanded);
    }

    /**
     * Order: view settings, then the divider, then the content into the panel; the constructor
     * calls it once the activity pane exists.
     */
    void loadSettings() {
        activityView.applySettings();
        panel.getSplitPane().restoreDivider();
        panel.setContent(getContent());
    }

    /**
     * Mirror of loadSettings; the panel writes into both the tab's content and the config's
     * content, so both hold the same values.
     */
    @Override
    public void saveSettings() {
        activityView.scrapeSettings();
        panel.getSplitPane().saveDivider();
        panel.collectContent(getContent());
        panel.collectContent(getConfig().getContent());
    }

    @Override
    public void setContainer(final TradingTab tc) {
        super.setContainer(tc);
        panel.onTabEvent(tc);
    }

    @Override
    public AbstractContent getTabContent() {
        return getContent();
    }

    @Override
    public SelectionProvider getSelectionProvider() {
        return getSelection();
    }

    /**
     * Binds the selection again to the order table of the activity area.
     */
    void refreshSelection() {
        selection.setTable(getOrderManager().getTable());
    }

    // Accessors used by the helper classes of this package.
    static ActivityController activityManagerOf(final RolloverOptionsTab tab) {
        return tab.activity;
    }

    static RolloverOrderMatcher positionsOf(final RolloverOptionsTab tab) {
        return tab.positions;
    }

    static OrderTypeFilter rowContextOf(final RolloverOptionsTab tab) {
        return tab.rowContext;
    }

    static RolloverTradeFilter rowsOf(final RolloverOptionsTab tab) {
        return tab.rows;
    }

    static RolloverHotkey hotkeyOf(final RolloverOptionsTab tab) {
        return tab.hotkeyHandler;
    }

    /**
     * Created lazily by getActivityModel.
     */
    private ActivityModel activityModel;

    /**
     * The activity pane: the panel's split pane that holds it; the tab has no action group.
     */
    public ActivityModel getActivityModel() {
        if (activityModel == null) {
            activityModel = new ActivityModel(panel.getSplitPane(), null);
        }
        return activityModel;
    }

    /**
     * Created lazily by getHotkeys over the order manager.
     */
    private HotkeyMap hotkeys;

    private final ActionLayer actionLayer = new ActionLayer();

    /** The order hotkeys of the tab, acting on its order pane. */
    public HotkeyMap getHotkeys() {
        if (hotkeys == null) {
            hotkeys = new HotkeyMap(getOrderManager());
        }
        return hotkeys;
    }

    public ActionLayer getActionLayer() {
        return actionLayer;
    }
}
