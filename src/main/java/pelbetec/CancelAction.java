package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The CancelAction hotkey: cancels the selected orders.
 */
public class CancelAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(CancelAction.class, TagConstants.CANCEL);

    public CancelAction()
    {
        super(TagConstants.CANCEL);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
