/*
 * Keyed by TagConstants.SHOW_DETAIL, execute passes the selection to a ToolSelectionHandler; a
 * window implementing ToolHost opens the tool through openTool, while any other window just gets a
 * logged warning.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The ShowDetailsAction hotkey: shows the contract details of the selected contract.
 */
public class ShowDetailsAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(ShowDetailsAction.class, TagConstants.SHOW_DETAIL);

    public ShowDetailsAction()
    {
        super(TagConstants.SHOW_DETAIL);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
