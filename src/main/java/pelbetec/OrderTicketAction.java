package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.Tag;

/**
 * The OrderTicketAction hotkey: opens the order ticket of the selected order or contract.
 */
public class OrderTicketAction extends HotkeyAction
{
    private static final Tag TAG = new Tag("Order_Ticket");
    public static final ActionDescriptor ACTION = new ActionDescriptor(OrderTicketAction.class, TAG);
    /**
     * The order menus' ticket: the standard one, and the blotter one of the blotter and cross-order windows. They are
     * the same action, as the window's handler opens its own ticket.
     */
    public static final ActionDescriptor STANDARD = ACTION;
    public static final ActionDescriptor BLOTTER = ACTION;

    public OrderTicketAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        WindowUtil[] handlers = { new HotkeyOrderHandler(),
            new PositionHotkeyHandler(new PositionHotkeyHandlerAccess()), new TicketFocusHelper() };
        applyToSelection(source, handlers);
    }

    // with nothing selected the window opens its own order ticket
    private static class TicketFocusHelper implements FocusHelper
    {
        public void handle(HotkeyHandler hotkeyHandler)
        {
            if (hotkeyHandler != null)
            {
                hotkeyHandler.onOrderTicket();
            }
        }
    }
}
