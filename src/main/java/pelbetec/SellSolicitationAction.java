/*
 * Hotkey action under the "Sell_Solicitation" tag; execute applies the source component's
 * selection to a PositionHotkeyHandler built around a new PositionHotkeyHandlerAccess.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The SellSolicitationAction hotkey: opens a sell solicitation order for the selected contract.
 */
public class SellSolicitationAction extends HotkeyAction
{
    private static final Tag TAG = new Tag("Sell_Solicitation");
    public static final ActionDescriptor ACTION = new ActionDescriptor(SellSolicitationAction.class, TAG);

    public SellSolicitationAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        // Same body as SellFacilitationAction's execute, so the tag alone tells these two actions
        // apart.
        applyToSelection(source, new PositionHotkeyHandler(new PositionHotkeyHandlerAccess()));
    }
}
