/*
 * Passes the selected rows and a locally made tag to a ToolSelectionHandler, which has a ToolHost
 * window open the tool and logs a warning otherwise.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The ShowSpreadTraderAction hotkey: opens the spread trader for the selected contract.
 */
public class ShowSpreadTraderAction extends HotkeyAction
{
    /**
     * The tag is built here, not taken from TagConstants, and serves both ACTION and the
     * constructor.
     */
    private static final Tag TAG = new Tag("Spread_Trader");
    public static final ActionDescriptor ACTION = new ActionDescriptor(ShowSpreadTraderAction.class, TAG);

    public ShowSpreadTraderAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
