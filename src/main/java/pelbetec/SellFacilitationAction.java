/*
 * Hotkey action under the "Sell_Facilitation" tag; execute applies the source component's
 * selection to a PositionHotkeyHandler built around a new PositionHotkeyHandlerAccess.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The SellFacilitationAction hotkey: opens a sell facilitation order for the selected contract.
 */
public class SellFacilitationAction extends HotkeyAction
{
    private static final Tag TAG = new Tag("Sell_Facilitation");
    public static final ActionDescriptor ACTION = new ActionDescriptor(SellFacilitationAction.class, TAG);

    public SellFacilitationAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        // Unlike the tool actions, this uses applyToSelection with only the position handler that
        // OrderTicketAction also lists among its three handlers.
        applyToSelection(source, new PositionHotkeyHandler(new PositionHotkeyHandlerAccess()));
    }
}
