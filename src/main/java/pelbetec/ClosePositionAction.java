package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The ClosePositionAction hotkey: opens the closing order of the selected position.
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
        applyToSelection(source, new PositionHotkeyHandler(new PositionHotkeyHandlerAccess()));
    }
}
