package trader.common.hotkey;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;
import javax.swing.JFrame;
import jalrotor.def.AccountSpec;
import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.OrderCreator;
import jcolumn.Columns;
import belvalio.NamedDefaultKey;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionSource;
import trader.common.TraderException;
import trader.order.OrderAction;
import jclient.Order;
import jibtypes.Placement;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.order.OrderSource;

public abstract class BaseHotkeyHandler extends HotkeyHandler {
    public BaseHotkeyHandler(OrderSource handler) {
        super(null, handler);
    }

    public abstract Context getHotkeyContext();

    public abstract Context getDefaultContext();

    public abstract JFrame getMainFrame();

    public void reset() {
    }

    public abstract HotkeyMgr getHotkeyMgr();

    public void onOrderTicket() {
    }

    public void openOrderTicket(Contract2 e) {
    }

    public void onCancelAllOrders(Component comp) {
    }

    /** Sends the order through the session's order service; a refusal is shown over the main frame. */
    public void transmit(Order order) {
        try {
            AppContext.getInstance().getOrderService().transmit(order);
        } catch (TraderException e) {
            e.show(getMainFrame());
        }
    }

    /** Sends each order of the list, in order. */
    public void transmit(List orders) {
        for (Iterator i = orders.iterator(); i.hasNext();) {
            transmit((Order) i.next());
        }
    }

    public void onRemoved() {
    }

    public void activateAccountPanel() {
    }

    /** Asks the server to cancel the order (one never transmitted has nothing to cancel). */
    public void cancelOrder(Order o) {
        o.cancel();
    }

    public void modifyOrder(Order o) {
    }

    public void duplicateOrder(Order o) {
    }

    protected void placeOrder(Order order, Placement place) {
    }

    public void closePosition(Contract2 contract) {
    }

    public void onCloseOrderWizard(Component source) {
    }

    /** The account the hotkeys trade for. */
    public abstract AccountSpec getAccountSpec();

    /** The page new orders are made on. */
    public abstract AccountInfo getOrderCreatorPanel();

    /** The columns of the window the hotkeys act on. */
    public abstract Columns getColumns();

    /** Makes the order of a hotkey ready with the creator's defaults and opens it. */
    public abstract void prepareOrder(OrderCreator orderCreator, NamedDefaultKey key, Contract2 defaultContract, OrderAction defaultAction);

    public abstract void activateTradingPage(Selection[] selections);

    /** Selects the row the trading context has selected. */
    public abstract void selectRow(SelectionSource tradingContext);

    public abstract void updateDetails(Selection[] sels, Component source);

    public abstract void showDetails(Selection[] sels, Component source);

    /** Whether a hotkey can run on the selection. */
    public abstract boolean canExecute(Selection[] sels);

    /** Whether a hotkey can preview on the selection. */
    public abstract boolean canPreview(Selection[] sels);
}
