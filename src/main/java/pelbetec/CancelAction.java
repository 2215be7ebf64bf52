package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;

import trader.common.action.ActionDescriptor;
import trader.common.hotkey.HotkeyHandler;
import trader.common.hotkey.HotkeyTarget;
import trader.common.tag.TagConstants;

/**
 * The CancelAction hotkey: cancels the selected orders through the window's hotkey handler, in the
 * selection's context, as the order actions' cancel does.
 */
public class CancelAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(CancelAction.class, TagConstants.CANCEL);

    public CancelAction()
    {
        super(TagConstants.CANCEL);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        final Context context = getContext(source);
        dispatchSelection(source, new JtsThemes() {
            public void applyToSelection(HotkeyTarget target, Selection[] selections)
            {
                // dispatchSelection hands the window's HotkeyHandler as the target
                ((HotkeyHandler) target).cancelOrders(selections, true, context);
            }
        });
    }
}
