package pelbetec;

import java.awt.Component;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.Contract2;

import jutils.StringUtils;

import trader.common.action.ActionDescriptor;
import trader.common.hotkey.BaseHotkeyHandler;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.Tag;

/**
 * The ClosePositionAction hotkey: closes the position the hotkeys' account holds in the selected
 * contract (an order row's contract), as the portfolio's close does for its rows.
 */
public class ClosePositionAction extends HotkeyAction
{
    private static final Tag TAG = new Tag("Close_Position");
    public static final ActionDescriptor ACTION = new ActionDescriptor(ClosePositionAction.class, TAG);

    public ClosePositionAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        Contract2 contract = getSelectedContract(source);
        HotkeyHandler handler = getHotkeyHandler(source);
        if (handler == null) {
            StringUtils.logError("null handler");
            return;
        }
        AccountSpec account = handler instanceof BaseHotkeyHandler
            ? ((BaseHotkeyHandler) handler).getAccountSpec() : app.getDefaultAccountSpec();
        handler.closePositions(account, new Contract2[] { contract }, false, null);
    }
}
