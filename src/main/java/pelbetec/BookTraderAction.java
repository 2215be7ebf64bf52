/*
 * Makes a hotkey action for the book-trader tag. When it runs, it passes the source component's
 * selection to a tool selection handler that is built from the action's tag.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The BookTraderAction hotkey: opens the book trader for the selected contract.
 */
public class BookTraderAction extends HotkeyAction
{
    /**
     * Pairs this class with the same tag that the constructor gives to HotkeyAction.
     */
    public static final ActionDescriptor ACTION = new ActionDescriptor(BookTraderAction.class, TagConstants.BOOK_TRADER);

    public BookTraderAction()
    {
        super(TagConstants.BOOK_TRADER);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
