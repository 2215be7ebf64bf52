package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The ClosePortionPositionsAction hotkey: opens the orders that close a portion of the selected positions.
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
        applyToSelection(source, new PositionHotkeyHandler(new PositionHotkeyHandlerAccess()));
    }
}
