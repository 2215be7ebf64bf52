package trader.common.hotkey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Instrument2;
import jclient.Order;
import jclient.PositionCloser;
import jcolumn.Columns;
import pelbetec.HotkeyMgr;
import pelbetec.InsufficientDataException;
import pelbetec.ToolHost;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;

import obtator.trader.common.ClosablePanel;

import talrenex.ContractTrades;

import trader.common.TraderException;

import trader.order.TradeAction;
import trader.order.proc.ClosePositionProcessor;

public class HotkeyHandler extends HotkeyScope implements ClosablePanel, HotkeyTarget, ToolHost {
    private final Object client;

    public HotkeyHandler(Object client, Object arg1) {
        this.client = client;
    }

    /** The session the hotkeys act in: the one handed to the constructor, else the running one. */
    public AppContext getAppContext() {
        return client instanceof AppContext ? (AppContext) client : AppContext.getInstance();
    }

    /** The columns of the window the hotkeys act on; none unless the window says. */
    public Columns getColumns() {
        return null;
    }

    /** The second selection context of the window; none unless the window has one. */
    public Context getSecondaryContext() {
        return null;
    }

    /** The clear hotkey; windows with something to clear (a log) override it. */
    public void onClear() {
    }

    public Context getParentContext() {
        return null;
    }

    public Context getContext() {
        return null;
    }

    public void onOrderHistory() {
    }

    public void onOrderTicket() {
    }

    public JFrame getFrame() {
        return null;
    }

    /*
     * The hotkey actions' order operations. A window's handler acts on those it offers (the main
     * window's TradingHotkeys opens the order ticket for an applied contract); here they do nothing.
     */
    public void applyOrder(Order order) {
    }

    public void applyContract(Contract2 contract, boolean transmit) {
    }

    public void applyContract(Instrument2 instrument, boolean transmit) {
    }

    public void checkMargin(Order order) {
    }

    public void confirmOrder(Order order) {
    }

    public void onAddFundamentals() {
    }

    /*
     * The hotkeys that open a tool for the selected rows (chart trader, DMM guideline, model
     * editor, greek portfolio, integrated ticket). A handler whose window offers the tool
     * overrides its hook; the others ignore the hotkey.
     */
    public void applyChartTrader(Selection[] selections) {
    }

    public void applyDmmGuideline(Selection[] selections) {
    }

    public void applyEditModel(Selection[] selections) {
    }

    public void applyGreekPortfolio(Selection[] selections) {
    }

    public void applyIntegratedTicket(Selection[] selections) {
    }

    /** Opens a ticker-menu tool for the selection; a window without that tool refuses it. */
    public void openTool(trader.common.tag.DescriptionTag tool, Selection[] selections) throws InsufficientDataException {
        throw InsufficientDataException.notAccessible();
    }

    /**
     * Closes the account's positions in the contracts for their whole size: a market order each for the
     * opposite side, through the session's PositionCloser, of the positions the session knows (AppContext.positionsOf). A contract the account holds no position in is
     * left alone. (The flag and the processor's page are not read: the orders are the same for every caller.)
     */
    public void closePositions(AccountSpec account, Contract2[] contracts, boolean flag, ClosePositionProcessor processor) {
        if (contracts == null)
            return;
        List closing = new ArrayList();
        for (Iterator it = getAppContext().positionsOf(account).iterator(); it.hasNext();) {
            Object item = it.next();
            int conid = item instanceof app.portfolio.Position ? ((app.portfolio.Position) item).getConId() : ((ContractTrades) item).getConId();
            for (int i = 0; i < contracts.length; i++) {
                if (contracts[i] != null && contracts[i].getConid() == conid) {
                    closing.add(item);
                    break;
                }
            }
        }
        PositionCloser.close(getFrame(), closing, TradeAction.CLOSE_POSITIONS);
    }

    /*
     * The apply hotkey and the group selection: a window that has an apply action for its rows (the
     * blotter's cross orders) or belongs to a window group overrides these; the others refuse.
     */
    public void selectInGroup(Selection[] selections) {
    }

    public boolean hasSelection(Selection[] selections) {
        return selections != null && selections.length > 0;
    }

    public boolean canApply(Selection[] selections) {
        return false;
    }

    public void apply(Selection[] selections) {
    }

    /** Cancels the order through the session's order manager (one never transmitted leaves the session's orders). */
    public void cancelOrder(Order o) {
        getAppContext().getOrderManager().cancel(o);
    }

    /**
     * The cancel action on the selected rows: each selected order is cancelled through cancelOrder; a ticker row
     * without an order cancels the session's orders on its contract (the session's order manager, which is handed
     * the confirmed flag). The context is not read.
     */
    public void cancelOrders(Selection[] selections, boolean confirmed, Context context) {
        if (selections == null)
            return;
        for (int i = 0; i < selections.length; i++) {
            Selection selection = selections[i];
            if (selection == null)
                continue;
            if (selection.hasOrder())
                cancelOrder(selection.getOrder());
            else if (!Contract2.isEmpty(selection.getTicker()))
                getAppContext().getOrderManager().cancelOrders(selection.getTicker(), confirmed);
        }
    }

    /** The order table's cancel cell: the clicked order's selection is cancelled in the provider's context. */
    public void handle(Selection[] selections, boolean confirmed, SelectionProvider provider) {
        cancelOrders(selections, confirmed, provider == null ? null : provider.getContext());
    }

    /** The order table's transmit cell: the clicked order is sent (no order: nothing). */
    public void handle(Order order) {
        if (order != null)
            transmit(order);
    }

    /** Sends the order through the session's order service; a refusal is shown over the window. */
    public void transmit(Order order) {
        try {
            getAppContext().getOrderService().transmit(order);
        } catch (TraderException e) {
            e.show(getFrame());
        }
    }

    /** Sends each order of the list, in order. */
    public void transmit(List orders) {
        for (Iterator i = orders.iterator(); i.hasNext();) {
            transmit((Order) i.next());
        }
    }

    /**
     * The combo leg cell of a combo order: the order is applied to the window, which opens its ticket on it (the
     * element names the ticket's panel, which the ticket shows for a combo).
     */
    public void handle(Order order, trader.common.composite.ComponentElement element) {
        if (order != null)
            applyOrder(order);
    }
}
