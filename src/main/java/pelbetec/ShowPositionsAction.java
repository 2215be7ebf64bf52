/*
 * execute hands the selection to a ToolSelectionHandler keyed by TagConstants.POSITIONS; a
 * ToolHost window opens the tool through openTool, and any other window just logs a warning.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The ShowPositionsAction hotkey: shows the positions in the selected contract.
 */
public class ShowPositionsAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(ShowPositionsAction.class, TagConstants.POSITIONS);

    public ShowPositionsAction()
    {
        super(TagConstants.POSITIONS);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
