/*
 * Makes a hotkey action for the add-to-chart tag. When it runs, it passes the source component's
 * selection to a tool selection handler that is built from that same tag.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The AddContractToChart hotkey: adds the selected contracts to the window's chart.
 */
public class AddContractToChart extends HotkeyAction
{
    /**
     * Pairs this class with the same tag that the constructor gives to HotkeyAction.
     */
    public static final ActionDescriptor ACTION = new ActionDescriptor(AddContractToChart.class, TagConstants.ADD_TO_CHART);

    public AddContractToChart()
    {
        super(TagConstants.ADD_TO_CHART);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
