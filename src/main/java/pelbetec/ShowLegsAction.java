/*
 * execute passes the selection to a ToolSelectionHandler keyed by TagConstants.LEGS; a ToolHost
 * window opens the tool through openTool, and any other window only logs that it lacks it.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The ShowLegsAction hotkey: shows the legs of the selected combo.
 */
public class ShowLegsAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(ShowLegsAction.class, TagConstants.LEGS);

    public ShowLegsAction()
    {
        super(TagConstants.LEGS);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
