package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The ShowArbitrageMeterAction hotkey: opens the arbitrage meter of the selected contract.
 */
public class ShowArbitrageMeterAction extends HotkeyAction
{
    /**
     * Language key of the action's menu item; the feature selector binds the item by it.
     */
    public static final String ACTION_KEY = "Show_Arbitrage_Meter";

    public static final ActionDescriptor ACTION = new ActionDescriptor(ShowArbitrageMeterAction.class, TagConstants.ARBITRAGE_METER);

    public ShowArbitrageMeterAction()
    {
        super(TagConstants.ARBITRAGE_METER);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
