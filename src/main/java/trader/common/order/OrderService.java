package trader.common.order;

import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.ClosePosition;
import jclient.Contract2;
import jclient.Order;
import jclient.OrderCreator;

import talrenex.ContractTrades;

import trader.common.TraderException;
import trader.order.ManagedAccount;
import trader.order.OrderOrigin;
import trader.order.OrderRequest;
import trader.order.SubmitMode;
import trader.order.TradeAction;

/** The session's way of sending orders to the server. */
public class OrderService {
    private static final char BUY = '1';
    private static final char SELL = '2';

    /**
     * Sends the order to the server; fails when the session cannot send it (not connected). A sent order is
     * transmitted, pending its submission, and one of the session's orders: the order manager holds it, so the book
     * and the views have it. A sent order whose price was changed since (ready to transmit) goes again under its id.
     */
    public void transmit(Order order) throws TraderException {
        if (order.isReadyToTransmit()) {
            modify(order);
            order.setReadyToTransmit(false);
            return;
        }
        if (!AppContext.getInstance().submit(new OrderTransmitRequest(order)))
            throw new TraderException("Order " + order.id() + " was not sent: the session is not connected");
        order.setTransmitted(true);
        order.setOrderState(jfix.FixOrderState.PENDING_SUBMIT);
        order.getSendState().applySend(order, true);
        AppContext.getInstance().orderManager().register(order, order.getContract(), null);
    }

    /** The request as the service sends it: an order request carries nothing the service must add. */
    public OrderRequest prepare(OrderRequest request) {
        return request;
    }

    /**
     * Shows the session's orders again in every order view: each order of the session's book is handed to the
     * order manager once more, whose listeners (the panes) filter it anew.
     */
    public void reload() {
        ManagedAccount manager = ClientApp.getInstance().orderManager();
        for (Iterator it = AppContext.getInstance().getOrderBook().getAll().iterator(); it.hasNext();) {
            Order order = (Order) it.next();
            manager.register(order, order.getContract(), null);
        }
    }

    /**
     * The order ticket of a position (conid): the user is shown the side and contract and gives the quantity
     * (the account's held size when the caller gives none); on OK (and yes to the ticket's submit question, where it is on) a market order goes out for the account.
     * The action and close mode are not read.
     */
    public void openTicket(JFrame parent, TradeAction action, int positionId, double quantity, boolean isSell, ClosePosition close, AccountSpec account) {
        Contract2 contract = AppContext.getInstance().getContractCache().getContract(positionId);
        if (Contract2.isInvalid(contract))
            return;
        double size = quantity > 0 ? quantity : heldSize(account, positionId);
        String answer = JOptionPane.showInputDialog(parent, (isSell ? "Sell " : "Buy ") + contract.describe(), String.valueOf((int) size));
        if (answer == null)
            return;
        int ordered;
        try {
            ordered = Integer.parseInt(answer.trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (ordered <= 0 || !feature.messages.Messages.CONFIRM_TICKET_SUBMIT_NAME.confirm())
            return;
        Order order = new Order();
        order.setContract(contract);
        order.setAccount(account == null ? null : account.getAcctOrGroup());
        order.setSide(isSell ? SELL : BUY);
        order.setQuantity(ordered);
        order.applySettings(jibtypes.OrderType.MARKET);
        try {
            transmit(order);
        } catch (TraderException e) {
            e.show(parent);
        }
    }

    /** The size the account holds in the contract (of the positions the session knows, the account feed's too), 0 when it holds none. */
    private static double heldSize(AccountSpec account, int conid) {
        for (Iterator it = AppContext.getInstance().positionsOf(account).iterator(); it.hasNext();) {
            Object item = it.next();
            if (item instanceof ContractTrades && ((ContractTrades) item).getConId() == conid)
                return Math.abs(((ContractTrades) item).getPositionTotal());
            if (item instanceof app.portfolio.Position && ((app.portfolio.Position) item).getConId() == conid)
                return Math.abs(((app.portfolio.Position) item).getPosition());
        }
        return 0;
    }

    /** Puts the order on the contract and hands it to the order manager again, whose views show it anew. */
    public void reassign(Order order, Contract2 contract) {
        order.setContract(contract);
        ClientApp.getInstance().orderManager().register(order, contract, null);
    }

    /** Puts the account (its code) on the order. */
    public void applyAccount(Order order, String account) {
        order.setAccount(account);
    }

    /** Cancels the session's order of that id; an id that no order of the book has is ignored. The origin is not read. */
    public void cancel(long id, OrderOrigin origin) {
        for (Iterator it = AppContext.getInstance().getOrderBook().getAll().iterator(); it.hasNext();) {
            Order order = (Order) it.next();
            if (order.getOrderId() != null && order.getOrderId().getValue() == id) {
                order.cancel();
                return;
            }
        }
    }

    /**
     * Places the creator's order for the contract: the order entry panel's own order, else one made from the
     * creator's side, quantity (its size when it gives none), price, type and account. The order manager gets it, so the
     * order views show it; it is transmitted when the creator says so and it is no what-if (a refusal is shown over
     * the main window).
     * The listener and the mode are not read.
     */
    public Order submit(Contract2 contract, OrderCreator creator, Object listener, SubmitMode mode) {
        Order order;
        if (creator instanceof feature.integratedticket.orderentry.OeOrderCreator) {
            order = ((feature.integratedticket.orderentry.OeOrderCreator) creator).getOrder();
        } else {
            order = new Order();
            order.setSide(creator.getSide());
            order.setQuantity(creator.getQuantity() != 0 ? creator.getQuantity() : creator.getSize());
            order.setLimitPrice(limitPrice(contract, creator));
            applyType(order, creator);
            if (creator.getStopPrice() != 0)
                order.setStopPrice(creator.getStopPrice());
            if (creator.getAccount() != null)
                order.setAccount(creator.getAccount().getAcctOrGroup());
        }
        order.setContract(contract);
        // an API client's order carries its client and its id under that client
        if (creator.getSource() == trader.order.OrderSource.API) {
            order.setApiIds(creator.getHistoryKey(), creator.getOrderId());
            order.setApiOrder(true);
        }
        ClientApp.getInstance().orderManager().register(order, contract, null);
        if (creator.isTransmitted() && !creator.isWhatIf()) {
            try {
                transmit(order);
            } catch (TraderException e) {
                e.show(AppContext.getMainFrame());
            }
        }
        return order;
    }

    /**
     * Gives the order the type the creator names; without one a priced order is a limit order, an unpriced one a
     * market order. The order is sent with that type's one-character FIX code (40), where it has one.
     */
    public static void applyType(Order order, OrderCreator creator) {
        jfix.OrderType type = creator.getPrice() != 0 ? jfix.OrderType.LIMIT : jfix.OrderType.MARKET;
        order.applySettings(jibtypes.OrderType.fromName(creator.getOrderType() != null ? creator.getOrderType() : type.getCode()));
    }

    /**
     * The price of the creator's order: a limit order whose price type reads a quote (bid, ask, last, close) takes
     * that price of the contract's market data plus the creator's offset (an offset in the PRICE unit is the price
     * itself); an absolute price type, any other order and a quote not there yet keep the creator's own price.
     */
    static double limitPrice(Contract2 contract, OrderCreator creator) {
        jclient.PriceType type = creator.getPriceType();
        if (type == null || type == jclient.PriceType.ABSOLUTE || contract == null
                || jfix.OrderType.parse(creator.getOrderType(), false) != jfix.OrderType.LIMIT)
            return creator.getPrice();
        if (creator.getOffsetUnit() == trader.order.Unit.PRICE)
            return creator.getPriceOffset();
        double quote = new jclient.PriceData(contract).getPrice(type);
        return quote == Double.MAX_VALUE ? creator.getPrice() : quote + creator.getPriceOffset();
    }

    /**
     * Sends the transmitted order again under its id with the values it has now (a new size, say): the server
     * replaces its working order of that id. Fails when the session cannot send it (not connected).
     */
    public void modify(Order order) throws TraderException {
        if (!AppContext.getInstance().submit(new OrderTransmitRequest(order)))
            throw new TraderException("Order " + order.id() + " was not modified: the session is not connected");
        order.getSendState().applySend(order, true);
    }

    /**
     * The margin check of an order: the order confirmation opens over the main window and asks the server what
     * the order would do (a what-if order); its Transmit sends the order (a refusal is shown over the main window),
     * its Cancel leaves it as it was.
     */
    public void checkMargin(final Order order) {
        trader.order.confirm.OrderConfirmDialog.show(null, order, new feature.selector.menu.DialogListener() {
            public void onOK() {
                try {
                    transmit(order);
                } catch (TraderException e) {
                    e.show(AppContext.getMainFrame());
                }
            }

            public void onCancel() {
            }
        });
    }

    private final OrderDialogs dialogs = new OrderDialogs();

    /** The pages of the order dialog. */
    public OrderDialogs getDialogs() {
        return dialogs;
    }

    /**
     * Opens a page (ConditionPage.ID, AllocationPage.ID) of an order's dialog. This program has no paged order
     * dialog, so the page cannot open: the user is told which page of which order.
     */
    public static class OrderDialogs {
        public void open(Order order, String pageId) {
            AppContext.getInstance().showMessageWithArgument("Order_page_unavailable", pageId + ": " + order.getDescription());
        }
    }

    /** The order becomes a monitored order (its type is MONITORED): nothing in the code watches one, so nothing changes. */
    public void enable(Order order) {
    }

    /** The order is no longer a monitored order. */
    public void disable(Order order) {
    }

    /** Tells the order's views to read it again. */
    public void refresh(Order order) {
        order.refresh();
    }

    /** An action taken on the orders of the instrument (its contract id): their views read them again. */
    public void sendAction(int instrumentId, trader.order.OrderActionType action) {
        for (Iterator it = AppContext.getInstance().getOrderBook().getAll().iterator(); it.hasNext();) {
            Order order = (Order) it.next();
            if (order.getContract() != null && order.getContract().getId() == instrumentId)
                order.refresh();
        }
    }
}
