/*
 * Passes the selected rows and this action's tag to a ToolSelectionHandler, which asks the
 * window's ToolHost to open the tool or logs a warning when the window is not one.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The SetOpeningPositionAction hotkey: sets the opening position of the selected contract.
 */
public class SetOpeningPositionAction extends HotkeyAction
{
    /**
     * One tag keys both the descriptor and the constructor, so ACTION and the action agree.
     */
    private static final Tag TAG = new Tag("Set_Opening_Position");
    public static final ActionDescriptor ACTION = new ActionDescriptor(SetOpeningPositionAction.class, TAG);

    public SetOpeningPositionAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
