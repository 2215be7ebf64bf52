/*
 * Goes the same way as the other tool hotkeys: execute hands the selection to a
 * ToolSelectionHandler keyed by TagConstants.SHOW_DESCRIPTION, which calls openTool on a ToolHost
 * window and only logs a warning on any other.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The ShowDescriptionAction hotkey: shows the description of the selected contract.
 */
public class ShowDescriptionAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(ShowDescriptionAction.class, TagConstants.SHOW_DESCRIPTION);

    public ShowDescriptionAction()
    {
        super(TagConstants.SHOW_DESCRIPTION);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
