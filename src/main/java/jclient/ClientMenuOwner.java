package jclient;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import jclient.page.PageTag;

import jtoolbar.ToolbarManager;
import pelbetec.HotkeyMgr;
import pelbetec.MainWinHotkeyMgr;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;
import trader.tab.TradingTab;

/**
 * The window that owns the application's menus: the main window as the menus and pages reach it.
 */
public class ClientMenuOwner extends MainFrame implements pelbetec.ViewEntry, ManagedItem {
    /** Made on first use: MainFrame's constructor installs the toolbar (and reaches this) before this class's fields are set. */
    private ToolbarManager toolbarManager;
    private TitleButtonIcon alertIcon;
    private AccountInfo accountInfo;
    private final ActionRegistry actionRegistry = new ActionRegistry();
    private final ClientMenuBar menuBar = new ClientMenuBar(this);

    public ClientMenuOwner(AppContext context) {
        super(context, null, (String) null);
        setJMenuBar(menuBar);
    }

    /** The window keeps its own menu bar while the selected page brings none. */
    public void setJMenuBar(JMenuBar bar) {
        super.setJMenuBar(bar != null ? bar : menuBar);
    }

    /** The menus of this window, found by their class: the same registry as its action sets. */
    public ActionRegistry getMenuRegistry() {
        return actionRegistry;
    }

    /** The window's hotkeys: the session's manager, which the hotkey dispatch presses into. */
    public HotkeyMgr getHotkeyMgr() {
        return context.getHotkeyMgr();
    }

    private TradingHotkeys hotkey;

    /** The window's hotkey handler, made once: menu items and page rows dispatch to it (the session's dispatch too, for the main window). */
    public synchronized trader.common.hotkey.HotkeyHandler getHotkey() {
        if (hotkey == null)
            hotkey = new TradingHotkeys(this);
        return hotkey;
    }

    public MainWinHotkeyMgr getMainWinHotkeyMgr() {
        return (MainWinHotkeyMgr) context.getHotkeyMgr();
    }

    /**
     * The application's main window, the one the menus of every window act for.
     */
    public ClientApp getMainWindow() {
        return ClientApp.getInstance();
    }

    public void setAlertIcon(TitleButtonIcon alertIcon) {
        this.alertIcon = alertIcon;
    }

    public ToolbarManager getToolbarManager() {
        if (toolbarManager == null)
            toolbarManager = new ToolbarManager();
        return toolbarManager;
    }

    private PageActions pageActions;

    /** The actions on this window's pages (sorting them by title). */
    public synchronized PageActions getPageActions() {
        if (pageActions == null)
            pageActions = new PageActions(this);
        return pageActions;
    }

    private PanelManager panelManager;

    /** The panels of this window. */
    public synchronized PanelManager getPanelManager() {
        if (panelManager == null)
            panelManager = new PanelManager(context);
        return panelManager;
    }

    /** The session's window workspace (its layouts, order tables and pages), as the context keeps it. */
    public SessionWorkspace getWorkspace() {
        return context.getWorkspace();
    }

    /**
     * The page shown in this window, whose table takes the focus when the window opens; null
     * while the window shows no page.
     */
    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /** The menus and action sets of this window. */
    public ActionRegistry getActionRegistry() {
        return actionRegistry;
    }

    /** The session's account window, opened by the account page item; it closes when the session logs off (ClientApp.onLogoff). */
    final jalrotor.AccountWindowController accountWindow = new jalrotor.AccountWindowController();

    /**
     * Carries out a page command of this window, named by its page tag's id: exit ends the
     * program (once the shutdown question, where it is on, is answered yes), logout ends the session, settings opens the configuration dialog, alerts shows the
     * session's alert windows, account opens the account window (or raises it), audit opens the
     * audit dialog and subscribe the subscription page (as the trading menu does), clearing
     * instructions and mistrade request the account site's pages whose features show those items
     * (TradingMenu.updateEnabled), help shows the
     * help window at the current topic, screenshot saves a picture of each screen, trade opens the
     * order ticket of the selected contract (the main menu enables it while that one is tradable),
     * copy page keeps the shown page and paste page adds a copy of it as a new tab, chart opens a chart
     * on the selected rows' contracts, positions opens the portfolio page (or selects it), alert the alert
     * editor of the selected contract (as the ticker menu's Alert), log and its details the audit dialog (as
     * the trading menu's Log), model the model navigator, subscription the subscription page of the session's
     * subscriptions (as the ticker menu's), page settings the configuration at the shown page's layout.
     */
    public void handleMenuItem(String name) {
        if (PageTag.EXIT.id().equals(name)) {
            if (feature.messages.Messages.CONFIRM_SHUTDOWN_HEADER.confirm())
                context.exit();
        } else if (PageTag.LOGOUT.id().equals(name)) {
            context.logOff();
        } else if (PageTag.REFRESH.id().equals(name)) {
            getContentPane().validate();
            repaint();
        } else if (PageTag.SETTINGS.id().equals(name)) {
            context.getConfigurationManager().showConfiguration();
        } else if (PageTag.ALERTS.id().equals(name)) {
            getAlertEditor().showAll();
        } else if (PageTag.ACCOUNT.id().equals(name)) {
            if (accountWindow.isOpen())
                accountWindow.bringToFront();
            else
                accountWindow.openAccount(context.getAccountData());
        } else if (PageTag.AUDIT.id().equals(name)) {
            new AuditDialog(getMainWindow()).setVisible(true);
        } else if (PageTag.SUBSCRIBE.id().equals(name)) {
            feature.ssoserver.SsoAction.SUBSCRIBE_MAIN.viewUrl();
        } else if (PageTag.CLEARING_INSTRUCTIONS.id().equals(name)) {
            feature.ssoserver.SsoAction.FM_DVP.viewUrl();
        } else if (PageTag.MISTRADE_REQUEST.id().equals(name)) {
            feature.ssoserver.SsoAction.CS_TRADE_CANCEL.viewUrl();
        } else if (PageTag.HELP.id().equals(name)) {
            jhelp.HelpManager help = jhelp.HelpManager.getInstance();
            if (help.getCurrentId() != null)
                help.showHelp(help.getCurrentId());
            else
                help.setVisible(true);
        } else if (PageTag.REPORT.id().equals(name)) {
            new jclient.action.ReportAction(null, trader.common.tag.TagConstants.REPORT).perform(null);
        } else if (PageTag.PRINT.id().equals(name)) {
            new jclient.action.ui2menu.MenuSelectionHandler(trader.common.tag.TagConstants.PRINT, this).perform(null);
        } else if (PageTag.SCREENSHOT.id().equals(name)) {
            saveScreenshots();
        } else if (PageTag.TRADE.id().equals(name)) {
            getOrderActions().openTicket();
        } else if (PageTag.COPY_PAGE.id().equals(name)) {
            copyPage();
        } else if (PageTag.PASTE_PAGE.id().equals(name) && copiedPage != null) {
            copiedPage.restore(context, this);
        } else if (PageTag.CHART.id().equals(name)) {
            openChart();
        } else if (PageTag.POSITIONS.id().equals(name)) {
            portfolio.PortfolioHost.showPage(this);
        } else if (PageTag.ALERT.id().equals(name)) {
            Contract2 contract = selectedContract();
            if (!Contract2.isEmpty(contract))
                trader.alert.action.ShowOrNewAlertHotkey.showOrCreate(contract);
        } else if (PageTag.LOG.id().equals(name) || PageTag.LOG_DETAIL.id().equals(name)) {
            new AuditDialog(getMainWindow()).setVisible(true);
        } else if (PageTag.MODEL.id().equals(name)) {
            ((TradingHotkeys) getHotkey()).applyEditModel(null);
        } else if (PageTag.SUBSCRIPTION.id().equals(name)) {
            feature.ssoserver.SsoAction.activateSubscriptionManager(context.getSettings().getSubscriptionContext());
        } else if (PageTag.PAGE_SETTINGS.id().equals(name) && getAccountInfo() != null) {
            context.getConfigurationManager().openLayoutWindow(this, getAccountInfo().getLayout(), null);
        }
    }

    /** The contract of the shown page's first selected row, else the session's selected contract; null without either. */
    Contract2 selectedContract() {
        Contract2 contract = null;
        // a shown tab that is no page (a scanner, say) has no page rows: the hidden page's are not meant
        int[] rows = getSelectedItem() != null && getSelectedItem().getAccountInfo() == null ? new int[0] : selectedPageRows();
        if (rows.length > 0) {
            RowContext row = getAccountInfo().getRow(rows[0]);
            contract = row == null ? null : row.getSnapshot();
        }
        return Contract2.isEmpty(contract) ? context.getSelectedContract() : contract;
    }

    /** Chart: a new chart on the contracts of the shown page's selected rows, as the ticker menu's New_chart opens it; without any, the chart settings dialog on the default settings. */
    private void openChart() {
        java.util.List contracts = new java.util.ArrayList();
        int[] rows = selectedPageRows();
        for (int i = 0; i < rows.length; i++) {
            RowContext row = getAccountInfo().getRow(rows[i]);
            Contract2 contract = row == null ? null : row.getSnapshot();
            if (!Contract2.isEmpty(contract))
                contracts.add(contract);
        }
        chart.settings.ChartWindowLauncher.openWithFlags(this, 0, (Contract2[]) contracts.toArray(new Contract2[0]));
    }

    /** The page Copy_page took, kept as the settings keep a page; Paste_page adds it again as a new tab. */
    private belvalio.MainContent copiedPage;

    private void copyPage() {
        trader.tab.TabItem item = getSelectedItem();
        if (item instanceof trader.tab.ResizablePopup && item.getAccountInfo() != null) {
            copiedPage = new belvalio.MainContent();
            copiedPage.save(item);
        }
    }

    /** Screenshot: a picture of each screen goes to screenshot1.jpg, screenshot2.jpg... in the settings folder, as the problem report takes them. */
    private void saveScreenshots() {
        feature.error.ScreenshotGrabber grab = new feature.error.ScreenshotGrabber();
        java.io.OutputStream[] out = new java.io.OutputStream[grab.getScreenCount()];
        try {
            for (int i = 0; i < out.length; i++)
                out[i] = new java.io.BufferedOutputStream(new java.io.FileOutputStream(belvalio.Settings.resolvePath("screenshot" + (i + 1) + ".jpg")));
            grab.capture(out, false);
        } catch (java.io.IOException e) {
            jutils.StringUtils.error("screenshot failed", e);
        }
    }

    public static JMenuItem createMenuItem(DescriptionTag tag, PageTag page) {
        return createMenuItem(tag, page, true);
    }

    /** A menu item that shows the tag's text and opens the page on the main window. */
    public static JMenuItem createMenuItem(DescriptionTag tag, PageTag page, boolean enabled) {
        JMenuItem item = new JMenuItem(tag.getText());
        item.addActionListener(page);
        item.setEnabled(enabled);
        return item;
    }

    /** Sets the window's title: the session's title with the name of the page it shows. */
    public void updateTitle() {
        String page = accountInfo == null ? null : accountInfo.getPageName();
        setTitle(page == null || page.length() == 0 ? getContext().getAppTitle() : getContext().formatTitle(page));
    }

    /** Brings the main window back to the front with the focus on its selected page (after a dialog closed). */
    public void restoreFocus() {
        makeCurrent();
        onFocusGained();
    }

    /** The session's window manager (the main window manages the session's windows). */
    public trader.common.WindowManager getWindowManager() {
        return getContext().getWindowManager();
    }

    private final trader.common.hotkey.Hotkey hotkeys = new trader.common.hotkey.Hotkey();

    /** The hotkeys of the main window's selection (they trade in the default account). */
    public trader.common.hotkey.Hotkey getHotkeys() {
        return hotkeys;
    }

    private final trader.common.hotkey.HotkeyRegistry hotkeyRegistry = new trader.common.hotkey.HotkeyRegistry();

    /** The hotkeys of this window, as the configuration's hotkey pages edit them. */
    public trader.common.hotkey.HotkeyRegistry getHotkeyRegistry() {
        return hotkeyRegistry;
    }

    /**
     * The arbitrage combo command. No arbitrage combo window is part of this program and no menu
     * item starts the command, so it only says so in the log.
     */
    public void onArbCombo() {
        jutils.StringUtils.warn("arbitrage combo: no window for it in this program");
    }

    /** Edit > Insert Row: the shown page inserts a blank row above the selected one (at the end without a selection). */
    public void onInsertRow() {
        AccountInfo page = getAccountInfo();
        if (page == null || page.isReadOnly())
            return;
        CustomTable table = page.getTable();
        int selected = table == null ? -1 : table.getSelectedRow();
        int position = selected < 0 ? page.getRowCount() : table.convertRowIndexToModel(selected);
        page.insertRows(position, "", true);
    }

    /** Edit > Delete Rows: the shown page drops its selected rows, where it allows that (and the row delete question, where it is on, is answered yes). */
    public void onDeleteRows() {
        AccountInfo page = getAccountInfo();
        if (page == null || !page.canDeleteRows())
            return;
        CustomTable table = page.getTable();
        if (table == null)
            return;
        int[] selected = table.getSelectedRows();
        int[] rows = new int[selected.length];
        for (int i = 0; i < selected.length; i++)
            rows[i] = table.convertRowIndexToModel(selected[i]);
        java.util.Arrays.sort(rows);
        if (rows.length > 0 && !feature.messages.Messages.CONFIRM_ROW_DELETE_NAME.confirm())
            return;
        for (int i = rows.length - 1; i >= 0; i--)
            page.deleteRow(rows[i]);
    }

    /** The selected rows of the shown page as model indexes, in order; none without a page or table. */
    private int[] selectedPageRows() {
        AccountInfo page = getAccountInfo();
        CustomTable table = page == null ? null : page.getTable();
        if (table == null)
            return new int[0];
        int[] selected = table.getSelectedRows();
        int[] rows = new int[selected.length];
        for (int i = 0; i < selected.length; i++)
            rows[i] = table.convertRowIndexToModel(selected[i]);
        java.util.Arrays.sort(rows);
        return rows;
    }

    /** Edit > Copy: the shown page's selected tickers go to the clipboard, one a line as Export_tickers writes them. */
    public void onPageTickerEditCopy() {
        AccountInfo page = getAccountInfo();
        int[] rows = selectedPageRows();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.length; i++) {
            RowContext row = page.getRow(rows[i]);
            Contract2 contract = row == null ? null : row.getSnapshot();
            if (Contract2.isEmpty(contract) || contract.getSymbol() == null)
                continue;
            text.append(AccountInfo.tickerLine(contract)).append('\n');
        }
        if (text.length() > 0) {
            java.awt.datatransfer.StringSelection data = new java.awt.datatransfer.StringSelection(text.toString());
            java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(data, data);
        }
    }

    /** Edit > Cut: copies the selected rows' symbols, then drops the rows where the page allows it. */
    public void onPageTickerEditCut() {
        onPageTickerEditCopy();
        onDeleteRows();
    }

    /** Edit > Paste: a ticker row for each line of the clipboard's text (a symbol, or a copied ticker line; looked up as a typed symbol is, a currency pair as ABC.XYZ), above the selected row (at the end without one). */
    public void onPageTickerEditPaste() {
        AccountInfo page = getAccountInfo();
        if (page == null || page.isReadOnly())
            return;
        String text;
        try {
            text = (String) java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().getData(java.awt.datatransfer.DataFlavor.stringFlavor);
        } catch (Exception e) {
            return;
        }
        int[] rows = selectedPageRows();
        int position = rows.length == 0 ? page.getRowCount() : rows[0];
        String[] lines = text.split("\\r?\\n");
        for (int i = 0; i < lines.length; i++) {
            String[] fields = lines[i].split(",");
            String symbol = fields[0].trim();
            if (fields.length > 3 && jfix.OrderType.CASH.getCode().equals(fields[1].trim()))
                symbol += "." + fields[3].trim();
            if (symbol.length() == 0)
                continue;
            page.insertRows(position, "", true);
            page.getUnderlyingModel().setUnderlying(symbol, page.getRow(position++));
        }
    }

    /** Where an alert is edited: the session's alert windows. */
    public trader.alert.AlertWindowManager getAlertEditor() {
        return getContext().getFrameManager().getAlertWindowManager();
    }

    private final LayoutEditor layoutEditor = new LayoutEditor();

    /** Where the column layouts of the window's tables are changed. */
    public LayoutEditor getLayoutManager() {
        return layoutEditor;
    }

    /** After the permissions reload the toolbars are shown again for them; the menus read them each time they open. */
    public void onPermissionsChanged() {
        getToolbarManager().refresh();
    }

    private boolean autoRefresh;
    private String exportPath;

    /** Whether the window's pages refresh by themselves (the page popup's refresh item turns it off). */
    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /** Brings the menus up to the window's state: the menus that can refresh themselves do, and the bar is redrawn. */
    public void updateMenus() {
        JMenuBar bar = getJMenuBar();
        if (bar == null)
            return;
        for (int i = 0; i < bar.getMenuCount(); i++) {
            if (bar.getMenu(i) instanceof RefreshableMenu)
                ((RefreshableMenu) bar.getMenu(i)).refreshMenus();
        }
        bar.revalidate();
        bar.repaint();
    }

    /** The file an export offers first: the last one exported to, else the page's name in the settings folder. */
    public String getExportPath() {
        if (exportPath != null)
            return exportPath;
        String page = accountInfo == null ? null : accountInfo.getPageName();
        return page == null || page.length() == 0 ? null : belvalio.Settings.resolvePath(page + ".csv");
    }

    /** The owner's menus follow its state again (each time one of them opens). */
    static void refreshMenu(ClientMenuOwner owner) {
        owner.updateMenus();
    }

    /** The page new orders are made on: the page this window shows. */
    public AccountInfo getAccountPanel() {
        return getAccountInfo();
    }

    /** The account the window's hotkeys trade in: the session's default one. */
    public jalrotor.def.AccountSpec getAccountSpec() {
        return context.getDefaultAccountSpec();
    }

    /** The application's main window, the one this window's hotkeys report to. */
    public ClientMenuOwner getMainFrame() {
        return AppContext.getMainFrame();
    }

    private OrderCommands orderCommands;

    /** The window's own order commands (its hotkeys' order ticket and cancel-all), made on first use. */
    public synchronized OrderCommands getOrderActions() {
        if (orderCommands == null)
            orderCommands = new OrderCommands(this);
        return orderCommands;
    }

    /** The main table's pages: the session's pages in the order they were opened (PageList.getPage gives each one's layout). */
    public PageList getMainTable() {
        return context.getPageList();
    }

    /** An empty or account selection on the trading page brings that page up (off it, the selection changes nothing). */
    public void selectTradingPage(boolean onTradingPage) {
        if (onTradingPage)
            activateTradingPage();
    }

    /** Runs the window's apply hotkey (its hotkey handler's) on the selected rows, where it applies to them. */
    public void runHotkeys(pelbetec.selection.Selection[] selections) {
        trader.common.hotkey.HotkeyHandler handler = getHotkey();
        if (handler != null && handler.canApply(selections))
            handler.apply(selections);
    }

    /** Brings the window to the front with its trading page (the page it shows) taking the focus. */
    public void activateTradingPage() {
        makeCurrent();
        AccountInfo page = getAccountInfo();
        if (page != null && page.getTable() != null)
            page.getTable().requestFocusInWindow();
        else
            onFocusGained();
    }

    /** The order commands of a window: the order ticket of its selected contract and the cancel of every order. */
    public static class OrderCommands {
        private final ClientMenuOwner window;

        OrderCommands(ClientMenuOwner window) {
            this.window = window;
        }

        /**
         * Opens the session's order ticket for the contract of the shown page's first selected row (else the
         * session's selected contract), for the window's account; without a contract nothing opens.
         */
        public void openTicket() {
            openTicket(window.selectedContract());
        }

        /** Opens the session's order ticket for the contract (a hotkey's selected row), for the window's account. */
        public void openTicket(Contract2 contract) {
            if (Contract2.isEmpty(contract))
                return;
            window.getContext().getOrderService().openTicket(window, trader.order.TradeAction.PORTFOLIO_TRADE,
                    contract.getConid(), 0, false, ClosePosition.NOT_POSITION_CLOSE, window.getAccountSpec());
        }

        /**
         * Cancels every order of the session's order book, contract by contract, through the session's order manager,
         * once the cancel-all question, where it is on and there are orders, is answered yes.
         */
        public void cancelAll() {
            if (!window.getContext().getOrderBook().getAll().isEmpty() && !feature.messages.Messages.CANCEL_ALL_ORDERS_NAME.confirm())
                return;
            java.util.Map contracts = new java.util.LinkedHashMap();
            for (java.util.Iterator it = window.getContext().getOrderBook().getAll().iterator(); it.hasNext();) {
                Order order = (Order) it.next();
                if (order.getContract() != null)
                    contracts.put(Integer.valueOf(order.getContract().getConid()), order.getContract());
            }
            for (java.util.Iterator it = contracts.values().iterator(); it.hasNext();)
                window.getContext().getOrderManager().cancelOrders((Contract2) it.next(), true);
        }
    }

    private DataPanel dataPanel;

    /** The window's market data of the contracts its pages show, made on first use. */
    public synchronized DataPanel getDataPanel() {
        if (dataPanel == null)
            dataPanel = new DataPanel();
        return dataPanel;
    }

    /** The close box and Settings > Exit end the program as Main > Exit does. */
    public void exit() {
        handleMenuItem(PageTag.EXIT.id());
    }

    /** What customizes a row's popup items before they show: the window, through its hotkeys. */
    public ClientMenuOwner popupCustomizer() {
        return this;
    }

    /**
     * The row's popup items show the keys that run their actions in this window's hotkeys, as the order
     * popup binds its menus (HotkeyRegistry.MenuBindings); no file shows the row or context choosing more.
     */
    public void customize(RowContext row, pelbetec.selection.Context context, java.util.List items) {
        java.awt.Container menu = items.isEmpty() ? null : ((java.awt.Component) items.get(0)).getParent();
        if (menu instanceof javax.swing.MenuElement)
            getHotkeyRegistry().menuBindings().bind((javax.swing.MenuElement) menu, getHotkeyRegistry().getScope());
    }

    /** Shows the market rule of the selected contract: its price increments from each price up. */
    public void onShowMarketRule() {
        Contract2 contract = context.getSelectedContract();
        if (contract == null) {
            jutils.StringUtils.showMessage(this, "select contract first");
            return;
        }
        jmarketrules.MarketRule rule = contract.getMarketRule();
        StringBuffer text = new StringBuffer("Market rule " + rule.getId() + " of " + contract.getDescription(true) + ", " + rule.getDigits() + " digits");
        for (java.util.Iterator it = rule.getIncrementRules().iterator(); it.hasNext();) {
            jmarketrules.IncrementRange range = (jmarketrules.IncrementRange) it.next();
            text.append("\nfrom " + range.getLowEdge() + ": " + range.getMinTick());
        }
        jutils.StringUtils.showMessage(this, text.toString());
    }

    /**
     * The shown page inserts a news row above the selected one: a titled row with the current news
     * headline of the selected contract ("News" while it has none).
     */
    public void onCreateNewsRow(java.awt.Component component) {
        AccountInfo page = getAccountInfo();
        if (page == null || page.isReadOnly())
            return;
        Contract2 contract = context.getSelectedContract();
        ContractNews.Item item = contract == null ? null : contract.getNews().getCurrent();
        CustomTable table = page.getTable();
        int selected = table == null ? -1 : table.getSelectedRow();
        int position = selected < 0 ? page.getRowCount() : table.convertRowIndexToModel(selected);
        page.insertRows(position, item == null ? "News" : item.getHeadline(), true);
    }

    /** Sends again each selected order of the shown page that was changed since it went out (ready to transmit). */
    public void onModifyMultipleOrders() {
        AccountInfo page = getAccountInfo();
        int[] rows = selectedPageRows();
        for (int i = 0; page != null && i < rows.length; i++) {
            Order order = page.getRow(rows[i]) == null ? null : page.getRow(rows[i]).getOrder();
            if (order == null || !order.isReadyToTransmit())
                continue;
            try {
                context.getOrderService().transmit(order);
            } catch (trader.common.TraderException e) {
                e.show(this);
            }
        }
    }

    /** A new chart on the selected rows' contracts, as Main > Chart opens it. */
    public void onNewChart() {
        openChart();
    }

    private final WindowActions windowActions = new WindowActions(this);

    /** The actions of the window that its panels offer on buttons of their own. */
    public WindowActions getActions() {
        return windowActions;
    }

    /** The window's actions: Configure opens the configuration window. */
    public static class WindowActions {
        private final trader.action.AppAction configAction;

        WindowActions(final ClientMenuOwner owner) {
            configAction = new trader.action.SimpleAction(trader.common.tag.TagConstants.CONFIGURE) {
                public void perform(java.awt.event.ActionEvent e) {
                    owner.getContext().getConfigurationManager().showConfiguration();
                }
            };
        }

        public trader.action.AppAction getConfigAction() {
            return configAction;
        }
    }
}
