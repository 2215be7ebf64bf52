package trader.common.hotkey;

import javax.swing.JFrame;
import belvalio.NamedDefaultKey;
import jclient.AppContext;
import jclient.Contract2;
import jclient.OrderCreator;
import pelbetec.CreateOrderAction;
import pelbetec.HotkeyMgr;
import pelbetec.InsufficientDataException;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import trader.order.OrderView;
import trader.order.SubmitMode;

public class HotkeyProvider extends HotkeyHandler {
    public HotkeyProvider(Object client, Object view) {
        super(client, view);
    }

    public JFrame getFrame() {
        return null;
    }

    public Context getTableContext() {
        return null;
    }

    public Context getWindowContext() {
        return null;
    }

    /** The handler's context is its window's (the depth window's quote line reads it). */
    public Context getContext() {
        return getWindowContext();
    }

    public void focus() {
    }


    /** The view an order of this window is placed in; windows that adjust it override this. */
    protected OrderView adjustView(OrderView view) {
        return view;
    }

    /**
     * Proposes the action's order for the first selected contract, from a copy of the action's
     * order creator (the action's own creator stays as it is for the next key press).
     */
    public void createOrder(CreateOrderAction action, Selection[] selections) throws InsufficientDataException {
        if (selections == null || selections.length == 0 || selections[0] == null
                || Contract2.isEmpty(selections[0].getTicker()))
            throw InsufficientDataException.contractRequired();
        placeOrder(action.getOrderCreator().copy(), selections[0].getTicker(), new HotkeyOrderCallback(this, action));
    }

    /** Binds the order to the contract, submits it in this window's view, then runs the callback. */
    protected void placeOrder(OrderCreator creator, Contract2 contract, HotkeyOrderCallback callback) {
        creator.setContract(contract);
        submitOrder(creator, null, contract, adjustView(new OrderView()));
        if (callback != null)
            callback.perform();
    }

    /**
     * Submits the order for the contract through the session's order service (trader.common.order.OrderService),
     * which places it with the session's orders and transmits it when the creator says so. The key and view are
     * not read.
     */
    public void submitOrder(OrderCreator creator, NamedDefaultKey key, Contract2 security, OrderView view) {
        creator.setContract(security);
        AppContext.getInstance().getOrderService().submit(security, creator, null, SubmitMode.NORMAL);
    }

    /** The hotkey manager whose keys this window's menu items show. */
    public HotkeyMgr keyMap() {
        return getHotkeyMgr();
    }
}
