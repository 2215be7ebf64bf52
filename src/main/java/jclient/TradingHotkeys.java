package jclient;

import feature.details.DetailsView;

import jalrotor.def.AccountSpec;

import java.awt.Component;
import java.util.List;

import javax.swing.JFrame;

import jcolumn.Columns;

import jhelp.HelpManager;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.InsufficientDataException;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import jibtypes.Placement;

import belvalio.NamedDefaultKey;

import portfolio.PortfolioHost;

import trader.common.hotkey.BaseHotkeyHandler;
import trader.common.layoutrule.LayoutRule;
import trader.common.layoutrule.LayoutRules;
import trader.order.OrderAction;
import trader.order.OrderSource;
import trader.tab.TabPanel;
import trader.tab.TradingTab;

/**
 * Hotkey handler for the trading panel. Order actions are refused while the page state is on the
 * pending page, and a message is shown instead.
 */
public class TradingHotkeys extends BaseHotkeyHandler {

    private final ClientMenuOwner tradingPanel;

    @Override
    public AccountSpec getAccountSpec() {
        return getClient().getAccountSpec();
    }

    @Override
    public Context getHotkeyContext() {
        // The hotkey context is UNKNOWN while the default context is TRADING_PAGE.
        return Context.UNKNOWN;
    }

    @Override
    public Context getDefaultContext() {
        return Context.TRADING_PAGE;
    }

    public TradingHotkeys(ClientMenuOwner owner) {
        // Defaults the order source to OrderSource.DEFAULT.
        this(owner, OrderSource.DEFAULT);
    }

    protected TradingHotkeys(ClientMenuOwner owner, OrderSource source) {
        super(source);
        tradingPanel = owner;
        client = owner;
    }

    @Override
    public JFrame getMainFrame() {
        return getClient().getMainFrame();
    }

    @Override
    public AccountInfo getOrderCreatorPanel() {
        return getClient().getAccountPanel();
    }

    @Override
    public void reset() {
    }

    @Override
    public HotkeyMgr getHotkeyMgr() {
        return tradingPanel.getHotkeyMgr();
    }

    @Override
    public void onOrderTicket() {
        getClient().getOrderActions().openTicket();
    }

    @Override
    public void openOrderTicket(Contract2 contract) {
        // the ticket of the contract the hotkey acts on (a page's or a scanner's selected row), else onOrderTicket's
        getClient().getOrderActions().openTicket(Contract2.isEmpty(contract) ? getClient().selectedContract() : contract);
    }

    /** The order ticket hotkey (and the position hotkeys) on a selected contract: the window's order ticket. */
    @Override
    public void applyContract(Instrument2 instrument, boolean transmit) {
        openOrderTicket(instrument instanceof Contract2 ? (Contract2) instrument : null);
    }

    /** The position hotkeys on an order row apply its contract as they apply a selected contract. */
    @Override
    public void applyContract(Contract2 contract, boolean transmit) {
        applyContract((Instrument2) contract, transmit);
    }

    /**
     * The order ticket on an order row modifies that order's total size, as its size cell does: an unsent order takes
     * the new size at once, a transmitted or working one is modified at the server once the modify question is
     * answered yes. A size not above the filled quantity is refused; so is any modify on the pending page.
     */
    @Override
    public void applyOrder(final Order order) {
        if (getClient().getPageState().onPendingPage()) {
            tradingPanel.showMessage("NoPendingPageOrders");
            return;
        }
        String answer = javax.swing.JOptionPane.showInputDialog(getMainFrame(), order.getDescription(), String.valueOf(order.getSize()));
        final int size;
        try {
            size = answer == null ? 0 : Integer.parseInt(answer.trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (answer == null || size == order.getSize()) {
            return;
        }
        if (size <= order.getFilled()) {
            tradingPanel.showMessage("Bad_total_size");
            return;
        }
        order.prepareModify();
        if (!order.isTransmitted() && !order.isWorking()) {
            order.applyQuantity(size);
            return;
        }
        try {
            order.modifySize(size, confirmed -> {
                if (confirmed)
                    order.applyQuantity(size);
            });
        } catch (trader.common.TraderException e) {
            e.report();
        }
    }

    /** The Check_margin hotkey on an order row: the session's order service checks it, as the order menu's item does. */
    @Override
    public void checkMargin(Order order) {
        getAppContext().getOrderService().checkMargin(order);
    }

    @Override
    public void onCancelAllOrders(Component comp) {
        getClient().getOrderActions().cancelAll();
    }

    @Override
    public Columns getColumns() {
        // Columns always come from the first page of the main table.
        return client.getMainTable().getPage(0).getColumns();
    }

    @Override
    public void transmit(Order order) {
        // When transmitting is not allowed, nothing is sent and no help topic appears. The topic
        // is shown only after super.transmit returns.
        if (!getClient().getPageState().canTransmit()) {
            return;
        }
        super.transmit(order);
        HelpManager.getInstance().showTopic("usersguidebook_getstarted_transmit_an_order_htm");
    }

    @Override
    public void transmit(List orders) {
        if (!getClient().getPageState().canTransmit()) {
            return;
        }
        if (!orders.isEmpty() && !feature.messages.Messages.TRANSMIT_SELECTED_NAME.confirm()) {
            return;
        }
        super.transmit(orders);
        HelpManager.getInstance().showTopic("usersguidebook_getstarted_transmit_an_order_htm");
    }

    @Override
    public void onSelection(Selection[] selections, boolean onTradingPage, SelectionProvider provider) {
        // Only the first selection is checked. An empty array or an account item switches the
        // trading page instead of running normal selection handling.
        if (selections.length > 0 && !(selections[0].getItem() instanceof AccountItem)) {
            super.onSelection(selections, onTradingPage, provider);
        } else {
            tradingPanel.selectTradingPage(onTradingPage);
        }
    }

    public void runHotkeys(Selection[] selections) {
        tradingPanel.runHotkeys(selections);
    }

    @Override
    public void prepareOrder(OrderCreator orderCreator, NamedDefaultKey key, Contract2 defaultContract, OrderAction defaultAction) {
        // Defaults are applied and an invalid source is replaced before the pending-page check. So
        // orderCreator is changed even when no order opens.
        applyDefaults(orderCreator, key);

        if (!OrderSource.isValid(orderCreator.getSource())) {
            orderCreator.setSource(OrderSource.DEFAULT);
        }

        if (this.client.getPageState().onPendingPage()) {
            tradingPanel.showMessage("NoPendingPageOrders");
            return;
        }

        openOrder(defaultContract, orderCreator, getOrderCreatorPanel(), defaultAction);
    }

    @Override
    public void onRemoved() {
        LayoutRules.apply(LayoutRule.DEFAULT, getClient().getAccountPanel());
    }

    @Override
    public void activateAccountPanel() {
        client.getAccountPanel().activate();
    }

    @Override
    public void activateTradingPage(Selection[] selections) {
        client.activateTradingPage();
    }

    @Override
    public void cancelOrder(Order order) {
        if (getClient().getPageState().onPendingPage()) {
            // Cancel uses its own message key, and closePosition uses another. Modify, duplicate,
            // place and prepare share NoPendingPageOrders.
            tradingPanel.showMessage("MainWin_Inf_22");
            return;
        }
        super.cancelOrder(order);
    }

    @Override
    public void modifyOrder(Order order) {
        if (getClient().getPageState().onPendingPage()) {
            tradingPanel.showMessage("NoPendingPageOrders");
            return;
        }
        super.modifyOrder(order);
    }

    @Override
    public void duplicateOrder(Order order) {
        if (client.getPageState().onPendingPage()) {
            tradingPanel.showMessage("NoPendingPageOrders");
            return;
        }
        super.duplicateOrder(order);
    }

    @Override
    protected void placeOrder(Order order, Placement place) {
        if (client.getPageState().onPendingPage()) {
            tradingPanel.showMessage("NoPendingPageOrders");
            return;
        }
        super.placeOrder(order, place);
    }

    @Override
    public void closePosition(Contract2 contract) {
        if (client.getPageState().onPendingPage()) {
            tradingPanel.showMessage("MainWin_Inf_15");
            return;
        }
        super.closePosition(contract);
    }

    @Override
    public void selectRow(SelectionSource tradingContext) {
        int row = tradingContext.getSelectedRow();
        AccountInfo accountPanel = client.getAccountPanel();
        // An invalid row leaves the current selection unchanged.
        if (!accountPanel.isValidRow(row)) {
            return;
        }
        // Selects exactly one row.
        accountPanel.getTable().getSelectionModel().setSelectionInterval(row, row);

        // A panel that is also a PortfolioHost is marked active as well.
        if (accountPanel instanceof PortfolioHost) {
            ((PortfolioHost) accountPanel).setActive(true);
        }
    }

    @Override
    public void openSelection(Selection[] selections) throws InsufficientDataException {
        // The selection layout rule is applied before the selection opens.
        LayoutRules.apply(LayoutRule.SELECTION, client.getAccountPanel());
        super.openSelection(selections);
    }

    @Override
    public void updateDetails(Selection[] selections, Component source) {
        DetailsView details = getDetailsFor(source);
        // Updates only refresh details that are visible and not locked. showDetails shows them
        // regardless.
        if (!details.isVisible()) {
            return;
        }
        if (details.isLocked()) {
            return;
        }
        details.show(selections);
    }

    @Override
    public void showDetails(Selection[] selections, Component source) {
        DetailsView details = getDetailsFor(source);
        if (details != DetailsView.EMPTY) {
            details.show(selections);
            return;
        }
        // Outside a tab the session's description window shows the selection's contract (an order row gives its order's).
        Contract2 contract = selections[0].hasOrder() ? selections[0].getOrder().getContract() : selections[0].getTicker();
        AppContext.getInstance().setSelectedContract(contract);
        AppContext.getInstance().getFrameManager().getDescriptionFrames().show();
    }

    public void addDetails(Selection[] selections, Component source) {
        getDetailsFor(source).add(selections);
    }

    @Override
    public void onCloseOrderWizard(Component source) {
        getDetailsFor(source).close();
    }

    private DetailsView getDetailsFor(Component source) {
        // Returns EMPTY when the source is not inside a TabPanel or no tab is selected, so callers
        // never get null.
        TabPanel panel = (TabPanel) HotkeyAction.findContainer(TabPanel.class, source);
        if (panel == null) {
            return DetailsView.EMPTY;
        }
        TradingTab tab = panel.getTabs().getSelected();
        if (tab == null) {
            return DetailsView.EMPTY;
        }
        return tab.getDetailsHolder().getDetails();
    }

    @Override
    public boolean canExecute(Selection[] selections) {
        // Both a null array and an empty array give false.
        if (selections == null) {
            return false;
        }
        return selections.length > 0;
    }

    @Override
    public boolean canPreview(Selection[] selections) {
        if (selections == null) {
            return false;
        }
        return selections.length > 0;
    }

    /** The main window the hotkeys act for (the trading panel's window). */
    public final ClientMenuOwner client;

    public ClientMenuOwner getClient() {
        return client;
    }

    /**
     * The ticker menu's Fundamentals (AddFundamentalsHandler hands no contract): the fundamentals window
     * opens on the session's selected contract, the row the menu opened on.
     */
    @Override
    public void onAddFundamentals() {
        Contract2 contract = getAppContext().getSelectedContract();
        if (!Contract2.isEmpty(contract))
            feature.company.fundamentals.ui.FundamentalsPanel.open(contract);
    }

    /**
     * The main window's ticker menu sets an alarm on the selected contract (an order row gives its
     * order's contract): the session's alarm manager opens the contract's alarm settings; Positions opens the shares window on it; Order_defaults opens the configuration at its named order default. Paste pastes into the shown page, Subscription opens the subscription page, Mistrade_request the account site's page as the Trading menu's item does. Show_detail and
     * Show_description open the selection in the tab's details, else in the description window. Loan_shares opens the yield optimizer, Option_trader the option trader tab for the selected contract, News_internal a news tab of its news. The other tools go to the base handler.
     */
    @Override
    public void openTool(trader.common.tag.DescriptionTag tool, Selection[] selections) throws InsufficientDataException {
        if (tool == trader.common.tag.TagConstants.INTEGRATED_TICKET) { Selection f = selections == null || selections.length == 0 ? null : selections[0]; Contract2 c = f == null ? null : f.hasOrder() ? f.getOrder().getContract() : f.getTicker(); if (Contract2.isEmpty(c)) throw InsufficientDataException.contractRequired(); feature.integratedticket.TicketContainer.open(c, new com.ib.chart.ChartModuleHooks()); return; }
        if ("Open_Blotter".equals(tool.getKey())) { boolean opened = false; for (int i = 0; selections != null && i < selections.length; i++) if (selections[i] != null && selections[i].hasOrder()) { feature.blotter.OrderBlotterDialog.openForOrder(selections[i].getOrder()); opened = true; } if (!opened) throw InsufficientDataException.orderRequired(); return; }
        if (tool == trader.common.tag.TagConstants.NEW_CHART || tool == trader.common.tag.TagConstants.ADD_TO_CHART || tool == trader.common.tag.TagConstants.ADD_SUB_CHART) { openChart(tool, selections); return; }
        if (tool == trader.common.tag.TagConstants.SHOW_DETAIL || tool == trader.common.tag.TagConstants.SHOW_DESCRIPTION) { openSelection(selections); return; }
        if (tool == trader.common.tag.TagConstants.PASTE) { client.onPageTickerEditPaste(); return; }
        if (tool == trader.common.tag.TagConstants.SUBSCRIPTION) { feature.ssoserver.SsoAction.activateSubscriptionManager(getAppContext().getSettings().getSubscriptionContext()); return; }
        if (tool == trader.common.tag.TagConstants.MISTRADE_REQUEST) { client.handleMenuItem(jclient.page.PageTag.MISTRADE_REQUEST.id()); return; }
        if (tool == trader.common.tag.TagConstants.LOAN_SHARES_TITLE) { feature.yieldoptimizer.OptimizerTab.open(); return; }
        if (tool.getKey() != null && tool.getKey().startsWith("Create_Ticket_")) { Selection f = selections == null || selections.length == 0 ? null : selections[0]; Contract2 c = f == null ? null : f.hasOrder() ? f.getOrder().getContract() : f.getTicker(); if (Contract2.isEmpty(c)) throw InsufficientDataException.contractRequired(); Order ticket = getAppContext().getTicketSet(tool.getKey().charAt(tool.getKey().length() - 1)).createTicket(c); if (getOrderCreatorPanel() != null) getOrderCreatorPanel().addOrder(ticket); return; }
        if (tool == trader.common.tag.TagConstants.EXECUTIONS) { Selection f = selections == null || selections.length == 0 ? null : selections[0]; final Contract2 c = f == null ? null : f.hasOrder() ? f.getOrder().getContract() : f.getTicker(); talrenex.TradesWindow.open(Contract2.isEmpty(c) ? null : new talrenex.ExecutionFilter() { public boolean accepts(talrenex.ExecReportElement e) { return e.getConid() == c.getConid(); } }, Contract2.isEmpty(c) ? null : c.getDisplayName(false)); return; }
        if (tool == trader.common.tag.TagConstants.TIME_AND_SALES) { Selection f = selections == null || selections.length == 0 ? null : selections[0]; Contract2 c = f == null ? null : f.hasOrder() ? f.getOrder().getContract() : f.getTicker(); if (Contract2.isEmpty(c)) throw InsufficientDataException.contractRequired(); ((com.ib.chart.timesales.TimeSalesWindow) getAppContext().getTimeSalesWindow()).open(c); return; }
        if (tool == trader.common.tag.TagConstants.NEWS_INTERNAL) { Selection f = selections == null || selections.length == 0 ? null : selections[0]; Contract2 c = f == null ? null : f.hasOrder() ? f.getOrder().getContract() : f.getTicker(); if (Contract2.isEmpty(c)) throw InsufficientDataException.contractRequired(); feature.rss.tabable.NewsTab.open(c); return; }
        if (tool == trader.common.tag.TagConstants.OPTION_TRADER) { Selection f = selections == null || selections.length == 0 ? null : selections[0]; Contract2 c = f == null ? null : f.hasOrder() ? f.getOrder().getContract() : f.getTicker(); if (Contract2.isEmpty(c)) throw InsufficientDataException.contractRequired(); trader.option.gui.OptionTraderTab.open(c); return; }
        if (tool != trader.common.tag.TagConstants.ALARM && tool != trader.common.tag.TagConstants.POSITIONS && tool != trader.common.tag.TagConstants.CONFIGURE_ORDER_DEFAULTS) {
            super.openTool(tool, selections);
            return;
        }
        Selection first = selections == null || selections.length == 0 ? null : selections[0];
        Contract2 contract = first == null ? null : first.hasOrder() ? first.getOrder().getContract() : first.getTicker();
        if (Contract2.isEmpty(contract))
            throw InsufficientDataException.contractRequired();
        if (tool == trader.common.tag.TagConstants.POSITIONS) {
            // The positions tool: the accounts' shares of the contract in the session's position books.
            new AccountSharesWindow(getMainFrame(), contract.getConId(), null, contract.getDisplayName(false)).setVisible(true);
            return;
        }
        if (tool == trader.common.tag.TagConstants.CONFIGURE_ORDER_DEFAULTS) {
            feature.namedef.NamedDefaults.openEditor(contract);
            return;
        }
        getAppContext().getAlarmManager().processAlarm(contract);
    }


    /**
     * The chart tools of the selected contracts (an order row gives its order's contract): New_chart opens a new
     * chart window on them, Add_to_chart adds them to a chosen open chart, Add_sub_chart asks which chart takes
     * them as sub charts (the chart module's openCharts, openSelectedCharts and promptCharts).
     */
    private void openChart(trader.common.tag.DescriptionTag tool, Selection[] selections) throws InsufficientDataException {
        java.util.List<Contract2> contracts = new java.util.ArrayList<>();
        for (int i = 0; selections != null && i < selections.length; i++) {
            Contract2 c = selections[i] == null ? null : selections[i].hasOrder() ? selections[i].getOrder().getContract() : selections[i].getTicker();
            if (!Contract2.isEmpty(c))
                contracts.add(c);
        }
        if (contracts.isEmpty())
            throw InsufficientDataException.contractRequired();
        Contract2[] cs = contracts.toArray(new Contract2[0]);
        if (tool == trader.common.tag.TagConstants.NEW_CHART)
            chart.settings.ChartWindowLauncher.openWithFlags(getMainFrame(), 0, cs);
        else if (tool == trader.common.tag.TagConstants.ADD_TO_CHART)
            chart.settings.ChartWindowLauncher.openSelected(getMainFrame(), cs);
        else
            chart.settings.ChartWindowLauncher.promptSubcharts(getMainFrame(), cs);
    }

    private nia.gui.OptionModelEditorTool modelEditor;

    /** Edit_model (the option trader's and the Analytics menu's) shows the model navigator: the one option model editor tool of the main window, made with its first use, opened on the selected contracts. */
    @Override
    public void applyEditModel(Selection[] selections) {
        if (modelEditor == null)
            modelEditor = new nia.gui.OptionModelEditorTool();
        modelEditor.show();
        for (int i = 0; selections != null && i < selections.length; i++) {
            Contract2 c = selections[i] == null ? null : selections[i].hasOrder() ? selections[i].getOrder().getContract() : selections[i].getTicker();
            if (!Contract2.isEmpty(c))
                modelEditor.open(c);
        }
    }
}
