package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The CloseAllPositionsAction hotkey: opens the closing orders of the selected positions.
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
        applyToSelection(source, new PositionHotkeyHandler(new PositionHotkeyHandlerAccess()));
    }
}
