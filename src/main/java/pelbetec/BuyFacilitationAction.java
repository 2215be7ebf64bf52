/*
 * Makes a hotkey action for buy facilitation. When it runs, it applies a position hotkey handler
 * to the selection under the source component, not a tool selection handler.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The BuyFacilitationAction hotkey: opens a buy facilitation order for the selected contract.
 */
public class BuyFacilitationAction extends HotkeyAction
{
    /**
     * The descriptor and the constructor share this single literal-named tag.
     */
    private static final Tag TAG = new Tag("Buy_Facilitation");
    public static final ActionDescriptor ACTION = new ActionDescriptor(BuyFacilitationAction.class, TAG);

    public BuyFacilitationAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        // A new handler, with a new access object, is made on every run, so no handler state
        // carries over between key presses.
        applyToSelection(source, new PositionHotkeyHandler(new PositionHotkeyHandlerAccess()));
    }
}
