package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The PageEditPaste hotkey: pastes the copied tickers into the page at the selected row.
 */
public class PageEditPaste extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(PageEditPaste.class, TagConstants.PASTE);

    public PageEditPaste()
    {
        super(TagConstants.PASTE);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
