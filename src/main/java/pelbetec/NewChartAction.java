/*
 * Hotkey action keyed by TagConstants.NEW_CHART; execute passes the source component to
 * dispatchSelection with a ToolSelectionHandler built from the action's tag.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The NewChartAction hotkey: opens a new chart of the selected contracts.
 */
public class NewChartAction extends HotkeyAction
{
    /**
     * Uses the same tag the constructor passes to super, so the descriptor and the action share
     * one key.
     */
    public static final ActionDescriptor ACTION = new ActionDescriptor(NewChartAction.class, TagConstants.NEW_CHART);

    public NewChartAction()
    {
        super(TagConstants.NEW_CHART);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
