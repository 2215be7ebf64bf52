/*
 * execute hands the selection to a ToolSelectionHandler keyed by TagConstants.TIME_AND_SALES; a
 * ToolHost window opens the tool via openTool, and any other window only logs a warning.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The TimeAndSalesAction hotkey: opens the time and sales of the selected contract.
 */
public class TimeAndSalesAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(TimeAndSalesAction.class, TagConstants.TIME_AND_SALES);

    public TimeAndSalesAction()
    {
        super(TagConstants.TIME_AND_SALES);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
