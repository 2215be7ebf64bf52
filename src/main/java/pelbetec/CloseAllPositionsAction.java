package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.PositionCloser;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;
import trader.order.TradeAction;

/**
 * The CloseAllPositionsAction hotkey: closes every position of the session for its whole size,
 * as the portfolio's close-all does.
 */
public class CloseAllPositionsAction extends HotkeyAction
{
    private static final Tag TAG = new Tag("Close_All_Positions");
    public static final ActionDescriptor ACTION = new ActionDescriptor(CloseAllPositionsAction.class, TAG);

    public CloseAllPositionsAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        PositionCloser.close(AppContext.getMainFrame(), app.allPositions(), TradeAction.CLOSE_POSITIONS);
    }
}
