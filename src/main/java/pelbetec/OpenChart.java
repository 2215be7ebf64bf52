/*
 * Hotkey action under the "Open_Chart" tag; execute passes the source component to
 * dispatchSelection with a ToolSelectionHandler built from getTag().
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The OpenChart hotkey: opens the charts of the selected contracts.
 */
public class OpenChart extends HotkeyAction
{
    private static final Tag TAG = new Tag("Open_Chart");
    public static final ActionDescriptor ACTION = new ActionDescriptor(OpenChart.class, TAG);

    public OpenChart()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        // Builds a new handler on each call, from the tag held by this action.
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
