package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.Order;
import jclient.OrderCreator;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The DuplicateOrderAction hotkey of the order menus: a new order like the selected one (its
 * contract, side, size, price, type and account), placed the way the window places a new order.
 */
public class DuplicateOrderAction extends HotkeyAction
{
    public static final ActionDescriptor FACTORY = new ActionDescriptor(DuplicateOrderAction.class, TagConstants.DUPLICATE);

    public DuplicateOrderAction()
    {
        super(TagConstants.DUPLICATE);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        Order order = getFirstSelectionItem(source);
        if (order == null)
            throw InsufficientDataException.orderRequired();
        CreateOrderAction copy = new CreateOrderAction();
        OrderCreator creator = copy.getOrderCreator();
        creator.setSide(order.getSide());
        creator.setQuantity(order.getQuantity());
        creator.setPrice(order.getLimitPrice());
        // the copy keeps the order's own price, not its preset's price type
        creator.setPriceType(jclient.PriceType.ABSOLUTE);
        creator.setOrderType(order.getOrderType());
        creator.setStopPrice(order.getStopPrice());
        creator.setAccountSpec(order.getAccountSpec());
        prepareOrder(source, copy);
    }
}
