package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The ClearRowAction hotkey: clears the selected rows of the page.
 */
public class ClearRowAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(ClearRowAction.class, TagConstants.CLEAR);

    public ClearRowAction()
    {
        super(TagConstants.CLEAR);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
