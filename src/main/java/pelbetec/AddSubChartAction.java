package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The AddSubChartAction hotkey: adds a sub-chart of the selected contracts to the window's chart.
 */
public class AddSubChartAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(AddSubChartAction.class, TagConstants.ADD_SUB_CHART);

    public AddSubChartAction()
    {
        super(TagConstants.ADD_SUB_CHART);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
