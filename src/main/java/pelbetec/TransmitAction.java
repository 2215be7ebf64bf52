/*
 * Collects the orders behind the selected rows and hands them in one list to the window's
 * HotkeyHandler.transmit, with dispatchSelection supplying both the selection and the target.
 */
package pelbetec;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;

import pelbetec.selection.Selection;

import trader.common.action.ActionDescriptor;
import trader.common.hotkey.HotkeyHandler;
import trader.common.hotkey.HotkeyTarget;
import trader.common.tag.TagConstants;

/**
 * The TransmitAction hotkey: sends the selected orders through the window's hotkey handler.
 */
public class TransmitAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(TransmitAction.class, TagConstants.TRANSMIT);

    public TransmitAction()
    {
        super(TagConstants.TRANSMIT);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new JtsThemes() {
            public void applyToSelection(HotkeyTarget target, Selection[] selections)
            {
                // Null rows and rows without an order are skipped, so the list can be shorter than
                // the selection or empty; with three rows of which one has no order, two orders
                // reach transmit, and transmit is called even when none remain.
                List orders = new ArrayList();
                for (int i = 0; i < selections.length; i++)
                    if (selections[i] != null && selections[i].hasOrder())
                        orders.add(selections[i].getOrder());
                // dispatchSelection hands the window's HotkeyHandler as the target
                ((HotkeyHandler) target).transmit(orders);
            }
        });
    }
}
