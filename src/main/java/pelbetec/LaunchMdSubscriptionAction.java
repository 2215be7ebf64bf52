/*
 * Hotkey action for TagConstants.SUBSCRIPTION that passes the source component's selection,
 * through the inherited dispatchSelection, to a ToolSelectionHandler built from its tag.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The LaunchMdSubscriptionAction hotkey: opens the market data subscription of the selected contract.
 */
public class LaunchMdSubscriptionAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(LaunchMdSubscriptionAction.class, TagConstants.SUBSCRIPTION);

    public LaunchMdSubscriptionAction()
    {
        super(TagConstants.SUBSCRIPTION);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        // Nothing is caught here, so any exception from the dispatch goes to the caller of
        // execute.
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
