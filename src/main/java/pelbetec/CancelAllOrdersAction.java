package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import jutils.StringUtils;

import lannovio.BookWindowHost;

import trader.common.action.ActionDescriptor;
import trader.common.hotkey.BaseHotkeyHandler;
import trader.common.hotkey.HotkeyDispatcher;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TagConstants;

/**
 * The CancelAllOrdersAction hotkey: the source window's hotkeys cancel all their orders.
 */
public class CancelAllOrdersAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(CancelAllOrdersAction.class, TagConstants.CANCEL_ALL);

    public CancelAllOrdersAction()
    {
        super(TagConstants.CANCEL_ALL);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        HotkeyHandler handler = getHotkeyHandler(source);
        if (!(handler instanceof BaseHotkeyHandler)) {
            // a depth window's hotkeys cancel the orders its activity pane lists, as its Orders > Cancel_All does
            Component host = findContainer(BookWindowHost.class, source);
            if (handler instanceof HotkeyDispatcher && host != null) {
                ((HotkeyDispatcher) handler).onCancelAllOrders((BookWindowHost) host);
                return;
            }
            StringUtils.logError("null handler");
            return;
        }
        ((BaseHotkeyHandler) handler).onCancelAllOrders(source);
    }
}
