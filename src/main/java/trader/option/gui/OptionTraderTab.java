/*
 * Builds and runs the option trader tab. A bottom panel (optional account selector, quotes, option
 * stats and buttons) is split against a nested split of the activity view and the option chain.
 * The constructor wires the parts in a set order, restores the saved dividers, applies the
 * configuration and registers the toolbar and menus with shared services; release undoes these
 * registrations. The quote panel and the stats table copy their selected row to each other through
 * syncSelection, and a flag stops the two listeners from looping. Much of the behaviour branches
 * on the static mode field, which every tab shares with other classes of this package.
 */
package trader.option.gui;

import feature.group.GroupSelection;
import feature.selector.CompositeTask;

import jalrotor.AccountListener;
import jalrotor.SummaryPanel;
import jalrotor.def.AccountSpec;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Observer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.event.ListSelectionEvent;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.Contract2;
import jclient.Order;
import jclient.RowList;

import pelbetec.ShowHotkeyPopup;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.TableSelectionProvider;

import belvalio.IContentProvider;
import belvalio.OptionTraderContent;

import jtable.layout.LayoutMode;

import veldaren.ActionSubMenu;
import veldaren.PersistentSplitPane;
import veldaren.PopupOwner;
import veldaren.TabMenuBar;
import veldaren.TitlePopupMenu;

import jutils.DisplayMode;
import jutils.StringUtils;

import optionmodel.Flags;

import trader.action.ActionWrapper;
import trader.action.SimpleAction;
import trader.action.TriggerAction;
import trader.common.ContractList;
import trader.common.HelpLink;
import trader.common.IconRegistry;
import trader.common.SwingUtils;
import trader.common.TitleButtonIcon;
import trader.common.activity.ActivityView;
import trader.common.activity.ResizableActivityPane;
import trader.common.buttons.ButtonsPanel;
import trader.common.data.table.ContractRow;
import trader.common.quote.QuotePanel;
import trader.common.quote.QuoteTable2;
import trader.common.tag.TagCheckBox;
import trader.common.tag.TagConstants;
import trader.option.OptionModule;
import trader.option.data.OptionTraderConfig;
import trader.option.logic.OptionChainLogic;
import trader.option.logic.OptionLogic;
import trader.tab.TabIndexStrategy;
import trader.tab.TabItem;
import trader.tab.TabPage;
import trader.tab.TradingTab;

import obtator.jutils.AppFlags;

/**
 * Option trader tab: quote panel, option stats table, option buttons,
 * option chain and activity view.
 */
public class OptionTraderTab extends TabItem implements IContentProvider
{
    private static final int ROW_HEIGHT = 58;
    private final OptionModule context;
    /**
     * Moves the divider of splitPaneTop as the activity table gains rows, so it is created only
     * after that split exists.
     */
    private final ResizableActivityPane activityLog;
    private OptionTraderView mainPanel;
    private OptionToolBar toolBar;
    private TabMenuBar menuBar;
    private QuotePanel quotePanel;
    private ActivityView activityView;
    private OptionChainPanel chainPanel;
    private PersistentSplitPane splitPaneTop;
    private PersistentSplitPane splitPaneBottom;
    private final OptionChainTab tabState;
    /**
     * Static, so every tab and also ObjectListModel and ListPickerDialog read one shared value;
     * many guard branches here and in those classes run only when it is 0.
     */
    public static int mode;
    private JPopupMenu popupMenu;
    /**
     * Both menus are created with the field so that buildMenus can fill them and the constructor
     * can register the same instances with the shared menu services.
     */
    private final PopupOwner actionMenu = new ActionSubMenu(TagConstants.ACTION_MENU);
    private final PopupOwner sideMenu = new ActionSubMenu(TagConstants.SIDE_MENU);
    private final SimpleAction settingsAction;
    private final SimpleAction refreshAction;
    private final Observer configObserver;
    private final ButtonsPanel buttonPanel;
    /**
     * Passed when the toolbar and menus are registered, and disposed in release.
     */
    private final CompositeTask selectionGroup = new CompositeTask();

    private final OptionStatsPanel optionTable;

    private final JCheckBox overlayCheckBox;

    /**
     * Run by setOverlayChecked after the check box changes state, and handed to package classes
     * through getRefreshTask.
     */
    private final Runnable checkBoxUpdater = new TabRefreshTask(this);

    private SummaryPanel accountSelector;
    private final AccountListener accountListener = new trader.option.gui.AccountListener(this);
    /**
     * Set while syncSelection copies a row across, so that when mode is 0 the listener fired by
     * that copy returns at once.
     */
    private boolean syncingSelection;

    private final JPanel bottomPanel;  /* bottom content: account selector, quotes, option stats and buttons */

    /** Counts the button panels built while AppFlags.ENABLED is set; the classes of this package test it for zero. */
    static int MID;

    /**
     * The order of steps matters: the menus use the actions built first, the stats panel is built
     * after the chain panel, the hotkey sources need every table, and restoreLayout must run
     * before onActiveConfigurationDataChanged.
     */
    public OptionTraderTab(OptionModule context) {
        super(context.getSettings());
        this.context = context;
        // Registers the tab with the module before any part of the tab is built.
        context.setTab(this);

        this.settingsAction = new SettingsAction(this, TagConstants.SETTINGS);
        this.refreshAction = new RefreshAction(this, TagConstants.REFRESH);
        this.configObserver = new ChainObserver(this);

        createToolBar();

        buildMenus();
        quotePanel = new QuotePanel(getTraderClient(), this, getTraderConfig(), context, context.getQuoteSettings());
        quotePanel.getTable().setTransferHandler(context.getTransferHandler());
        quotePanel.setTransferHandler(context.getTransferHandler());

        // The module's summary uses this tab's quote table.
        context.getSummary().setQuoteTable(quotePanel.getQuoteTable());

        // activity view at the top of the split pane
        activityView = context.getActivityFactory().createView(this, getTraderConfig().getActivitySettings(), LayoutMode.DEFAULT);
        // Option button panel
        buttonPanel = new MenuEntry(this, getTraderConfig(), getTraderConfig().getButtonsMgr());

        // The stats follow the chain table, so the chain panel is built first.
        chainPanel = new OptionChainPanel(context);
        optionTable = new CompactStatsPanel(this, this, getTraderConfig(), context);

        // The quote table, the stats table and the menu bar share the module's transfer handler,
        // so drag-and-drop into any of them goes through one handler.
        optionTable.getTable().setTransferHandler(context.getTransferHandler());
        optionTable.setTransferHandler(context.getTransferHandler());

        // sync selections between the quote panel and the option stats table
        quotePanel.getTable().getSelectionModel().addListSelectionListener(new SyncSelectionListener(this));
        // Each table has its own listener, so a selection change on either side can be copied to
        // the other.
        optionTable.getTable().getSelectionModel().addListSelectionListener(new NonSyncSelectionListener(this));

        // components for the bottom of the trading tab
        Component topSpacer = Box.createRigidArea(new Dimension(10, 2));
        SwingUtils.setSpacer(optionTable, topSpacer);

        Component bottomSpacer = Box.createRigidArea(new Dimension(10, 4));
        SwingUtils.setSpacer(buttonPanel, bottomSpacer);

        CompactScrollPane quoteScroll = new CompactScrollPane(this, quotePanel, 20, 31);

        bottomPanel = new JPanel();
        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.PAGE_AXIS));
        // Stays null unless the overlay is built; the top split then takes the activity view
        // directly.
        JLayeredPane topComponent = null;

        // Only when mode is 0 and the session has several accounts does the tab get an account
        // selector and the overlay check box over the activity view. With one account both fields
        // are null; with another mode, accountSelector is left unassigned.
        if (mode == 0) if( AppContext.getInstance().isMultiAccount()) {
            AccountSpec accountDef = AppContext.getInstance().getDefaultAccountSpec();
            accountSelector = new SummaryPanel(DisplayMode.DEFAULT, accountDef, true);
            SwingUtils.applyStyle(accountSelector);
            bottomPanel.add(accountSelector);

            // overlay check box laid over the activity view
            overlayCheckBox = new TagCheckBox(TagConstants.OVERLAY);
            overlayCheckBox.setSelected(context.getSettings().isOverlaySelected());
            overlayCheckBox.addActionListener(new ToggleActionListener(this));
            overlayCheckBox.setOpaque(false);
            // A layered pane does not size its children, so the check box is given its preferred
            // size here.
            overlayCheckBox.setSize(overlayCheckBox.getPreferredSize());
            overlayCheckBox.setVisible(true);
            overlayCheckBox.setLocation(235, 9);

            activityView.addComponentListener(new ChainTabPositioner(this));

            // This pane stretches the activity view to its own size on each layout, while the
            // check box keeps the bounds set above.
            JLayeredPane overlayLayeredPane = new OverlayLayeredPane(this);

            activityView.setOpaque(true);
            activityView.setVisible(true);
            overlayLayeredPane.add(activityView, JLayeredPane.DEFAULT_LAYER);
            // PALETTE_LAYER lies above DEFAULT_LAYER, so the check box paints over the activity
            // view.
            overlayLayeredPane.add(overlayCheckBox, JLayeredPane.PALETTE_LAYER);
            topComponent = overlayLayeredPane;
            // In mode 0, release removes this listener again when the selector exists.
            getTraderClient().getAccountManager().addListener(accountListener);
        } else {
            accountSelector = null;
            overlayCheckBox = null;
        } else {
            overlayCheckBox = null;
        }

        // The page axis stacks the parts from top to bottom: account selector if present, quotes,
        // stats, spacer, buttons.
        bottomPanel.add(quoteScroll);
        bottomPanel.add(optionTable);
        bottomPanel.add(bottomSpacer);
        bottomPanel.add(buttonPanel);

        // full split pane layout
        splitPaneTop = new PersistentSplitPane(  this, "split_A", JSplitPane.VERTICAL_SPLIT, false,
                topComponent != null ? topComponent : activityView, chainPanel, 70);
        // The outer split holds the bottom panel and the whole top split; each split's divider is
        // restored by restoreLayout and saved by saveSettings under its key.
        splitPaneBottom = new PersistentSplitPane(this, "split_B", JSplitPane.VERTICAL_SPLIT, false, bottomPanel, splitPaneTop, 175);

        mainPanel = new OptionTraderView(this);
        mainPanel.add(splitPaneBottom, BorderLayout.CENTER);

        tabState = new OptionChainTab(this);

        // Shows the contracts the option list holds now; the listener added next handles later
        // changes to the list.
        setContracts(context.getOptionList().getContracts());
        context.getOptionList().addListener(new ReloadListener(this));

        // set up hotkey selection
        registerHotkeys();

        // Built after splitPaneTop, whose divider it moves.
        activityLog = new ResizableActivityPane(splitPaneTop, context.getActivityManager());
        // As orders come in, the shown pane grows to show the rows of its order table (as the depth window's does).
        context.getActivityManager().getModel().addTableModelListener(e -> {
            // The divider is moved only while the top split is on screen.
            if (splitPaneTop.isShowing())
                activityLog.setDividerLocation(context.getActivityManager().getTable().getRowCount());
        });

        // restoreLayout stamps the applied layout version, so when mode is 0 the call below finds
        // the version current and returns without resetting the bottom divider.
        restoreLayout();
        onActiveConfigurationDataChanged();

        // Removed again in release when mode is 0.
        getTraderConfig().getNotifier().addObserver(configObserver);

        // Registered last, once the toolbar and menus are filled, each tied to selectionGroup.
        getTraderClient().getToolbarServices().getToolBars().register(toolBar, selectionGroup);
        getTraderClient().getToolbarServices().getMenus().registerActionMenu(actionMenu, selectionGroup);
        getTraderClient().getToolbarServices().getMenus().registerSideMenu(sideMenu, selectionGroup);

        // When mode is not 0, every tab built flips the shared AppFlags.state.
        if( mode != 0) AppFlags.state = !AppFlags.state;
    }

    /** Registers the selection providers and hands the hotkey handler to the button panel. */
    private void registerHotkeys() {
        TableSelectionProvider selectionModel = context.getTableSelection();

        // 1. register selection providers
        selectionModel.addSource(quotePanel.getTable());
        selectionModel.addSource(context.getActivityManager().getSelectionSource());
        selectionModel.addSource(chainPanel.getChainTable());
        selectionModel.addSource(GroupSelection.getInstance());
        // The button panel counts as a selection source too; when mode is 0, release removes all
        // five sources again.
        selectionModel.addSource(buttonPanel);

        // 2. prepare root hotkey container
        buttonPanel.setKeyHandler(selectionModel.getHotkey());
    }

    public OptionTraderContent getContent() {
        return (OptionTraderContent) super.getContent();
    }

    public ResizableActivityPane getActivityLog() {
        return activityLog;
    }

    private void onEcChanged() {
        // Defers the chain refresh through StringUtils.runLater instead of running it on the
        // caller's stack.
        StringUtils.runLater(new ChainRefreshTask(this));
    }

    /**
     * Puts the contracts into the stats table, titles the chain panel from the option list and
     * refreshes the controller. The quote panel gets a new ContractList only when the expected
     * size differs from its chain size.
     */
    private void setContracts(Contract2[] contracts) {
        if( mode == 0) {
            // When mode is 0, a null or empty array skips the quote panel, so contracts[0] is
            // never read.
            if (contracts == null || contracts.length <= 0) {
                optionTable.setRows(contracts);
                chainPanel.showTitle(context.getOptionList().getTitle());
                context.getController().refresh();
                return;
            }
        }
        // When mode is 0, the first contract's chain size is the expected size: a chain size of 12
        // against a quote panel chain size of 12 leaves the quote panel as it is, while 14
        // replaces its contracts. In other modes the array length is used.
        int expectedSize = (mode == 0) ? contracts[0].getChainSize() : contracts.length;
        if (expectedSize != quotePanel.getChainSize()) {
            quotePanel.setContracts(new ContractList(contracts));
        }
        optionTable.setRows(contracts);
        chainPanel.showTitle(context.getOptionList().getTitle());
        context.getController().refresh();
    }

    private void createToolBar() {
        this.toolBar = new OptionToolBar(context);
    }

    /**
     * Fills the file, side, action, alts, optional option model, tabs and help menus and puts them
     * on a new menu bar; the side and action menus are the field instances registered later in the
     * constructor.
     */
    private void buildMenus() {
        OptionChainLogic chainLogic = context.getChainLogic();
        OptionLogic optionLogic = context.getOptionLogic();

        PopupOwner fileMenu = TagConstants.FILE_MENU.createMenu();
        fileMenu.add(optionLogic.getOpenAction().createMenuItem());
        fileMenu.addSeparator();
        fileMenu.add(optionLogic.getCloseAction().createMenuItem());
        fileMenu.complete();

        sideMenu.add(chainLogic.getExpandAction().createMenuItem());
        sideMenu.add(chainLogic.getCollapseAction().createMenuItem());
        sideMenu.add(chainLogic.getFilterAction().createMenuItem());
        sideMenu.add(chainLogic.getSortAction().createMenuItem());
        sideMenu.addSeparator();
        sideMenu.add(chainLogic.getResetAction().createMenuItem());
        sideMenu.complete();

        actionMenu.add(optionLogic.getBuyAction().createMenuItem());
        actionMenu.add(optionLogic.getSellAction().createMenuItem());
        actionMenu.add(optionLogic.getTransmitAction().createMenuItem());
        // When mode is 0, the cancel entry is added only if the logic offers one, and the action
        // menu is then completed.
        if( mode == 0) {
            if (optionLogic.getCancelAction() != null) {
                actionMenu.add(optionLogic.getCancelAction().createMenuItem());
            }
            actionMenu.complete();
        }

        PopupOwner altsMenu = TagConstants.ALTS_MENU.createMenu();
        altsMenu.add(optionLogic.getAltBuyAction().createMenuItem());
        altsMenu.add(optionLogic.getAltSellAction().createMenuItem());
        altsMenu.complete();

        PopupOwner optionMenu = null;
        // The option model menu exists only when the user has a non-empty option model id.
        if (StringUtils.isNotEmpty(AppContext.getInstance().getUserInfo().getOptionModelId())) {
            optionMenu = TagConstants.OPTION_MENU.createMenu();
            optionMenu.add(optionLogic.getModelAction().createMenuItem());
            optionMenu.complete();
        }

        PopupOwner tabsMenu = TagConstants.TABS_MENU.createMenu();
        getTraderConfig().fillMenu(tabsMenu);

        this.menuBar = new TabMenuBar();
        menuBar.add(fileMenu);
        menuBar.add(sideMenu);
        menuBar.add(actionMenu);
        menuBar.add(altsMenu);
        // The option model and tabs menus, and the help menu after them, join the bar only when
        // mode is 0.
        if( mode == 0) {
            if (optionMenu != null) menuBar.add(optionMenu);

            menuBar.add(tabsMenu);
        }
        if( mode == 0)
        if (this.getTraderClient().isHelpEnabled()) {
            PopupOwner menuHelp = TagConstants.HELP_MENU.createMenu();
            menuHelp.add(new TriggerAction(HelpLink.OPTION_TRADER).createMenuItem());
            menuHelp.add(ShowHotkeyPopup.INSTANCE.createMenuItem(getContext().getHotkeyScope()));
            menuHelp.complete();
            menuBar.add(menuHelp);
        }

        menuBar.setTransferHandler(context.getTransferHandler());
    }

    /** Applies the active configuration to all parts of the tab. */
    private void onActiveConfigurationDataChanged() {
        menuBar.setVisible(getTraderConfig().isMenuBarVisible()); // menu
        toolBar.setVisible(getTraderConfig().isToolBarVisible()); // toolbar
        // quotes
        quotePanel.applyConfiguration();
        // validate and repaint follow the visibility changes so the new layout shows at once.
        optionTable.refreshVisibility();
        buttonPanel.refresh();
        mainPanel.validate();
        mainPanel.repaint();
        // The chain is redrawn from fresh data in this order: the overline is cleared, a data
        // change is fired, the data store reloads, and then the chain logic refreshes.
        chainPanel.getChainTable().removeOverline();
        chainPanel.getTableModel().fireDataChanged();
        chainPanel.getDataStore().reload();
        context.getChainLogic().refresh();

        // When mode is 0, the bottom divider is reset to the bottom panel's preferred height only
        // if the applied layout version lags the configured one. For example, applied 3 and
        // configured 4 resets the divider and stamps 4, so the next call returns early.
        if( mode == 0) {
            if (getTraderConfig().getAppliedLayoutVersion() == getTraderConfig().getLayoutVersion()) {
                return;
            }
            splitPaneBottom.setDividerLocation(bottomPanel.getPreferredSize().height);
        }
        getTraderConfig().setAppliedLayoutVersion(getTraderConfig().getLayoutVersion());
    }

    /**
     * Restores the activity view settings and the top divider; the bottom divider is restored only
     * when mode is 0 and the applied version equals the configured one. In either case the
     * configured version is stamped as applied.
     */
    private void restoreLayout() {
        activityView.applySettings();
        this.splitPaneTop.restore();

        if( (mode == 0) && (getTraderConfig().getAppliedLayoutVersion() == getTraderConfig().getLayoutVersion())) {
            splitPaneBottom.restore();
        }
        getTraderConfig().setAppliedLayoutVersion(getTraderConfig().getLayoutVersion());
    }

    @Override
    protected void activate(TradingTab tc) {
        super.activate(tc);
        context.onActivate();
    }

    @Override
    public void onSelected(boolean selected) {
        context.setSelected(selected);
    }

    @Override
    public void applyFont(Font font) {
        context.setFont(font);
    }

    @Override
    public JToolBar getToolBar() {
        return toolBar;
    }

    @Override
    public JMenuBar getMenuBar() {
        return menuBar;
    }

    @Override
    public TabPage getPage() {
        return tabState;
    }

    @Override
    public TitleButtonIcon getIcon() {
        return IconRegistry.OPTION_TRADER;
    }

    @Override
    public boolean isDetachable() {
        return true;
    }

    @Override
    public String getTitle() {
        return context.getTitle();
    }

    @Override
    public boolean canUndock() {
        return false;
    }

    /**
     * Contract at the given row of the quote panel.
     */
    @Override
    public Contract2 getQuoteContract(int row) {
        return quotePanel.getContract(row);
    }

    @Override
    public boolean isReady() {
        return context.isReady();
    }

    @Override
    public String getDescription() {
        return TagConstants.OPTION_TRADER.getText();
    }

    @Override
    public void addRows(Vector rows) {
        chainPanel.getTableModel().addRows(rows);
    }

    public OptionChainPanel getChainPanel() {
        return chainPanel;
    }

    @Override
    public HelpLink getHelpLink() {
        return HelpLink.OPTION_TRADER;
    }

    @Override
    public boolean allowsDuplicates() {
        return false;
    }

    @Override
    public boolean isDefaultTab() {
        return false;
    }

    /*
     *  Popup menu of the tab title, created on first use
     */
    @Override
    public JPopupMenu getTitlePopupMenu() {
        // Once built, the same menu, with the settings and refresh actions from the constructor,
        // is returned on every later call.
        JPopupMenu result = popupMenu;
        if( mode == 0)
        if (popupMenu == null) {
            popupMenu = new TitlePopupMenu();
            popupMenu.add(settingsAction.createMenuItem());
            popupMenu.add(refreshAction.createMenuItem());
            result = popupMenu;
        }
        return result;
    }

    @Override
    public void beforeShow() {
        context.prepare();
    }

    /*
     * Saves the layout settings of the tab
     */
    @Override
    public void saveSettings() {
        activityView.scrapeSettings();
        // Both dividers are saved under the keys given at construction, and restoreLayout reads
        // them back.
        splitPaneTop.save();
        splitPaneBottom.save();
    }

    /*
     * Releases the listeners and resources of the tab
     */
    @Override
    public void release(TradingTab page) {
        super.release(page);

        // Listeners, observers and selection sources are removed and the parts disposed only when
        // mode is 0; the StringUtils cleanup runs in every mode.
        if( mode == 0) {
            if( accountSelector != null) {
                // The account listener was added only together with the selector, so both are
                // undone together.
                getTraderClient().getAccountManager().removeListener(accountListener);
                accountSelector.dispose();
            }

            quotePanel.dispose();
            menuBar.setTransferHandler(null);
            toolBar.setTransferHandler(null);
            toolBar.clearToolbar();

            optionTable.release();

            chainPanel.dispose();
            getTraderConfig().getNotifier().removeObserver(configObserver);

            buttonPanel.dispose();

            mainPanel.dispose();
            // Removes only the sources registered by this tab and clears the shared selection
            // after the group source is removed.
            context.getTableSelection().removeSource(GroupSelection.getInstance());
            context.getTableSelection().clear();
            context.getTableSelection().removeSource(buttonPanel);
            context.getTableSelection().removeSource(quotePanel.getTable());
            context.getTableSelection().removeSource(context.getActivityManager().getSelectionSource());
            context.getTableSelection().removeSource(chainPanel.getChainTable());

            // The module is disposed last, after the parts built from it.
            selectionGroup.dispose();
            context.dispose();
        }

        StringUtils.cleanup(this);
    }

    /**
     * Offers the contract to the quote table, then to the chain model.
     * @return true if either of them takes the contract
     */
    @Override
    public boolean acceptContract(Contract2 contract) {
        boolean result = quotePanel.getModel().contains(contract);
        // When mode is 0, a contract in either the quote model or the chain model gives true; in
        // other modes only the quote model counts.
        if( mode == 0) {
            if (!result) {
                result = chainPanel.getTableModel().contains(contract);
                if (!result) {
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    @Override
    public void setTradingMode(boolean on) {
        // Collects the chain rows and runs the row action on each when turning on, or the visitor
        // when turning off, before the chain model itself switches.
        RowList rowList = new RowList();
        chainPanel.getTableModel().collectRows(rowList);
        rowList.forEachRow(on ? RowList.ROW_ACTION : RowList.ROW_VISITOR);

        chainPanel.getTableModel().setTradingMode(on);

        // When mode is 0, turning on activates the quote table and the activity model and turning
        // off deactivates both; in other modes only the activity model is deactivated and the
        // quote table is left untouched.
        if( mode == 0) {
            if (on) {
                quotePanel.getQuoteTable().activate();
                context.getActivityManager().getModel().activate();
                if (mode != 0) {
                    quotePanel.getQuoteTable().deactivate();
                    context.getActivityManager().getModel().deactivate();
                }
            } else {
                quotePanel.getQuoteTable().deactivate();
                context.getActivityManager().getModel().deactivate();
            }
        } else {
            context.getActivityManager().getModel().deactivate();
        }
        // Flags is notified after the tab's own tables have switched.
        Flags.getInstance().notifyTradingMode(this, on);
    }

    @Override
    public boolean isSummaryLinked() {
        return getTraderClient().getGroupManager().isLinked(context.getSummary());
    }

    public SelectionProvider getSelectionProvider() {
        // When mode is 0, a null context yields SelectionProvider.EMPTY instead of the module's
        // table selection.
        return (mode == 0 && context == null) ? SelectionProvider.EMPTY : context.getTableSelection();
    }

    /** Adds the contract to the quote panel and the stats table and selects its quote row */
    public void selectContract(Contract2 contract) {
        QuoteTable2 quoteTable = context.getQuotePanel().getModel();
        // When mode is 0, a contract that is already quoted is left alone, so no second quote or
        // stats row is added.
        if( mode == 0) {
            if (quoteTable.contains(contract)) {
                return;
            }
            quoteTable = this.getQuotePanel().getModel();
        }
        ContractRow market = quoteTable.addQuote(contract);
        // The row is looked up after adding; when mode is 0, a negative index means there is
        // nothing to select, and the market data selection is skipped too.
        int row = this.getQuotePanel().getQuoteTable().quoteTableModel().indexOf(market);
        this.getOptionTable().addRow(contract);
        if( mode == 0) {
            if (row < 0) {
                return;
            }
            this.getQuotePanel().getTable().addRowSelectionInterval(row, row);
        }

        // The new quote row also becomes the selection of the shared market data manager.
        this.context.getAppContext().getMarketDataManager().getSelection().select(market);
    }

    /**
     * Copies the selected row index from one table to the other, but only when mode is 0, the
     * stats table is visible and the event has stopped adjusting. For example, selecting quote row
     * 3 selects stats row 3; the stats listener then fires, finds syncingSelection set and
     * returns.
     */
    private void syncSelection(ListSelectionEvent e, boolean fromQuotePanel) {
        if( mode == 0) if (syncingSelection) {
            return;
        } else {
            boolean adjusting = e.getValueIsAdjusting();
            if( mode == 0) if (adjusting) {
                return;
            }
        }
        syncingSelection = true;
        if( mode == 0)
        if (optionTable.isVisible()) {
            if (fromQuotePanel) {
                optionTable.getTable().getSelectionModel().setSelectionInterval(quotePanel.getTable().getSelectedRow(), quotePanel.getTable().getSelectedRow());
            } else if( mode == 0) {
                quotePanel.getTable().getSelectionModel().setSelectionInterval(optionTable.getTable().getSelectedRow(), optionTable.getTable().getSelectedRow());
            }
        }
        syncingSelection= false;
    }

    /**
     * When mode is 0, this does nothing without a check box or when the box already shows the
     * wanted state; otherwise it sets the box and runs the refresh task.
     */
    public void setOverlayChecked(boolean checked) {
        if( mode == 0) {
            if( overlayCheckBox == null) {
                return;
            }
            if( overlayCheckBox.isSelected() == checked) {
                return;
            }
        }
        overlayCheckBox.setSelected(checked);
        checkBoxUpdater.run();
    }

    /**
     * Returns the contract of the first quote panel row, or the default of the tab if the quote panel is empty.
     */
    @Override
    protected Contract2 getDefaultContract() {
        // Only when mode is 0 is the first quote preferred; in other modes the inherited default
        // is used.
        if( mode == 0) {
            if( quotePanel.getQuoteTable().getRowCount() > 0) {
                return quotePanel.getModel().firstQuote();
            }
        }
        return super.getDefaultContract();
    }

    /**
     * Checks whether the tab accepts the order.
     * @param order
     * @return false for restricted orders, otherwise whether the contract of the order is in the option list
     */
    public boolean isAllowedFor(Order order) {
        boolean result = order.isRestricted();
        // Outside mode 0 the result is just isRestricted, with no option list check.
        if( mode == 0) {
            if (result) {
                return false;
            }
            Contract2 contract = order.getContract();
            result = context.getOptionList().contains(contract);
        }
        return result;
    }

    private AppContext getTraderClient() {
        return context.getAppContext();
    }

    /**
     * Looked up through the client settings on every call rather than kept in a field.
     */
    private OptionTraderConfig getTraderConfig() {
        return getTraderClient().getSettings().getTraderSettings().getOptionTraderConfig();
    }

    @Override
    public AccountInfo getAccountInfo() {
        return super.getAccountInfo();
    }

    @Override
    public ActionWrapper createAction(Runnable callback) {
        return new ChainAction(this, callback, context.getOptionLogic().getOpenAction(), TagConstants.CHAIN, null);
    }

    public OptionModule getContext() {
        return context;
    }

    public QuotePanel getQuotePanel() {
        return quotePanel;
    }

    public OptionStatsPanel getOptionTable() {
        return optionTable;
    }

    /**
     * Opens an option trader tab in the main window for the contract: its quote row is added and
     * selected, its chains are the ones asked for, and the tab is shown. An open option trader tab that
     * allows no duplicate and takes the contract (its quote or chain rows hold it) is shown instead.
     */
    public static OptionTraderTab open(Contract2 contract) {
        ClientMenuOwner window = AppContext.getMainFrame();
        // The first open tab that matches is shown and returned, and no new tab is built.
        for (TabItem open : window.getPages())
            if (open instanceof OptionTraderTab && !open.allowsDuplicates() && open.acceptContract(contract)) {
                window.openItem(open);
                return (OptionTraderTab) open;
            }
        // A new tab adds the contract's quote before the module's chain data is told to use it,
        // then joins the main window and is shown.
        OptionTraderTab tab = new OptionTraderTab(new OptionModule());
        tab.selectContract(contract);
        tab.context.getChainData().setActiveContracts(new Contract2[] { contract });
        window.addPage(tab, TabIndexStrategy.DEFAULT);
        window.openItem(tab);
        return tab;
    }

    // accessors for the listener classes of this package

    static OptionModule contextOf(OptionTraderTab tab) {
        return tab.context;
    }

    static Runnable getRefreshTask(OptionTraderTab tab) {
        return tab.checkBoxUpdater;
    }

    static void refreshConfiguration(OptionTraderTab tab) {
        tab.onActiveConfigurationDataChanged();
    }

    static void syncSelectionOf(OptionTraderTab tab, ListSelectionEvent e, boolean fromQuotePanel) {
        tab.syncSelection(e, fromQuotePanel);
    }

    static JCheckBox getOverlayCheckBox(OptionTraderTab tab) {
        return tab.overlayCheckBox;
    }

    static ActivityView accessActivityView(OptionTraderTab tab) {
        return tab.activityView;
    }

    static void notifyDataChanged(OptionTraderTab tab) {
        tab.onEcChanged();
    }

    static void setContractsOf(OptionTraderTab tab, Contract2[] contracts) {
        tab.setContracts(contracts);
    }

    static OptionTraderView getMainPanel(OptionTraderTab tab) {
        return tab.mainPanel;
    }

    static OptionChainPanel getChainPanelOf(OptionTraderTab tab) {
        return tab.chainPanel;
    }


    /** The account chosen in the tab's account selector; null in a session of one account, where the tab has none. */
    public String getSelectedAccount() {
        return accountSelector == null ? null : accountSelector.getSelectedAccount();
    }

    /** Shows the tab again as its configuration says (menu bar, toolbar, panels, chain table). */
    public void refresh() {
        onActiveConfigurationDataChanged();
    }
}
