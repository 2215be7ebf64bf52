package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.PositionCloser;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;
import trader.order.TradeAction;

/**
 * The ClosePortionPositionsAction hotkey: asks for a percentage and closes that portion of every
 * position of the session, as the portfolio's close-portion does.
 */
public class ClosePortionPositionsAction extends HotkeyAction
{
    private static final Tag TAG = new Tag("Close_Portion_Positions");
    public static final ActionDescriptor ACTION = new ActionDescriptor(ClosePortionPositionsAction.class, TAG);

    public ClosePortionPositionsAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        PositionCloser.close(AppContext.getMainFrame(), TradeAction.CLOSE_POSITIONS);
    }
}
