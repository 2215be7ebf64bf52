package trader.common.hotkey;

import java.awt.Component;
import javax.swing.JFrame;
import jalrotor.def.AccountSpec;
import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.OrderCreator;
import jcolumn.Columns;
import belvalio.NamedDefaultKey;
import belvalio.OrderDefault;
import pelbetec.InsufficientDataException;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionSource;
import trader.order.OrderAction;
import jclient.Order;
import jibtypes.Placement;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.order.OrderSource;
import trader.order.SubmitMode;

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

    public void openOrderTicket(Contract2 contract) {
    }

    public void onCancelAllOrders(Component comp) {
    }

    /** The handler's window, over which refusals show: the main frame. */
    public JFrame getFrame() {
        return getMainFrame();
    }

    public void onRemoved() {
    }

    public void activateAccountPanel() {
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

    /**
     * The user selected rows: a selection shown on the trading page opens that page and selects its row there;
     * the details of the tab that holds the provider's table follow the selection.
     */
    public void onSelection(Selection[] selections, boolean onTradingPage, SelectionProvider provider) {
        SelectionSource table = provider == null ? null : provider.getTable();
        if (onTradingPage) {
            activateTradingPage(selections);
            if (table != null)
                selectRow(table);
        }
        updateDetails(selections, table instanceof Component ? (Component) table : null);
    }

    /** Opens the selection in the details of the tab that holds its table; a selection with no contract or order cannot open. */
    public void openSelection(Selection[] sels) throws InsufficientDataException {
        if (sels == null || sels.length == 0 || sels[0] == null
                || (!sels[0].hasOrder() && Contract2.isEmpty(sels[0].getTicker())))
            throw InsufficientDataException.contractRequired();
        SelectionProvider provider = sels[0].getProvider();
        SelectionSource table = provider == null ? null : provider.getTable();
        showDetails(sels, table instanceof Component ? (Component) table : null);
    }

    /**
     * Puts the named order default on the creator: its order type (a limit only where it gives a price), its side when the creator has none, and its
     * size when it sets a quantity and the creator has none yet, and its primary price type and offset when the
     * creator has no price type; the default's own limit and stop prices, where set, come last and win (as
     * PriceDefaults.applyTo puts them on an order ticket's order). A key that names no default changes nothing.
     */
    protected void applyDefaults(OrderCreator creator, NamedDefaultKey key) {
        OrderDefault od = key == null ? null : key.getOrderDefault();
        if (od == null)
            return;
        belvalio.PriceTypeQuantityUnit primary = od.getPrimaryOrder() == null ? null : od.getPrimaryOrder().getPrimaryPriceType();
        // a limit preset that prices nothing (a new one) gives no type: the order service makes the unpriced order a market order
        boolean priced = (primary != null && primary.getPriceType() != null && primary.getPriceType() != jclient.PriceType.NONE) || (jutils.StringUtils.isValidPrice(od.getLimitPrice()) && od.getLimitPrice() != 0);
        if (od.getOrderType() != null && (priced || od.getOrderType() != jibtypes.OrderType.LIMIT))
            creator.setOrderType(od.getOrderType());
        if (creator.getSide() == 0 && od.getSide() != 0)
            creator.setSide(od.getSide());
        if (creator.getSize() == 0 && creator.getQuantity() == 0 && od.isQuantitySet()) {
            creator.setSize(od.getDefaultSize());
            creator.setQuantity(od.getDefaultSize());
        }
        if ((creator.getPriceType() == null || creator.getPriceType() == jclient.PriceType.NONE) && primary != null && primary.getPriceType() != null) {
            creator.setPriceType(primary.getPriceType());
            creator.setPriceOffset(primary.getValue());
            creator.setOffsetUnit(primary.getUnit());
        }
        if (jutils.StringUtils.isValidPrice(od.getLimitPrice()) && od.getLimitPrice() != 0) {
            creator.setPrice(od.getLimitPrice());
            creator.setPriceType(jclient.PriceType.ABSOLUTE);
        }
        if (jutils.StringUtils.isValidPrice(od.getStopPrice()) && od.getStopPrice() != 0)
            creator.setStopPrice(od.getStopPrice());
    }

    /**
     * Places the creator's order for its contract (else the default one) through the session's order service, for
     * the hotkeys' account when the creator names none, and shows it on the page. The service transmits it when
     * the creator says so. Without a contract nothing opens. The action is not read (OrderAction holds nothing).
     */
    protected void openOrder(Contract2 defaultContract, OrderCreator creator, AccountInfo page, OrderAction defaultAction) {
        Contract2 contract = Contract2.isEmpty(creator.getContract()) ? defaultContract : creator.getContract();
        if (Contract2.isEmpty(contract))
            return;
        if (creator.getAccount() == null)
            creator.setAccountSpec(getAccountSpec());
        Order order = AppContext.getInstance().getOrderService().submit(contract, creator, null, SubmitMode.NORMAL);
        if (page != null)
            page.addOrder(order);
    }

    /** The session's dividends editor, made with its first use. */
    private feature.dividends.DividendsFactory dividends;

    /**
     * The main window offers the dividends editor: it opens on the selected contract (an order's contract for an order
     * row). Without a contract it is refused as data missing; the other tools are refused as before.
     */
    public void openTool(trader.common.tag.DescriptionTag tool, Selection[] selections) throws InsufficientDataException {
        if (tool != trader.common.tag.TagConstants.EDIT_DIVIDENDS) {
            super.openTool(tool, selections);
            return;
        }
        Selection first = selections == null || selections.length == 0 ? null : selections[0];
        Contract2 contract = first == null ? null : first.hasOrder() ? first.getOrder().getContract() : first.getTicker();
        if (Contract2.isEmpty(contract))
            throw InsufficientDataException.contractRequired();
        if (dividends == null)
            dividends = new feature.dividends.DividendsFactory(getAppContext());
        dividends.showUnderlying(contract, true);
    }
    /**
     * The cancel of an order row, as the session's order manager cancels: an order never transmitted leaves the
     * session's order book and the main window's page, a transmitted one is cancelled at the server.
     */
    public void cancelOrder(Order o) {
        AppContext.getInstance().getOrderManager().cancel(o);
    }
}
