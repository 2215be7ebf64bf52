package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The integrated ticket hotkey: hands the selected rows to the window's hotkey handler, which
 * opens the integrated ticket for them.
 */
public class ShowIntegratedTicketAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(ShowIntegratedTicketAction.class, TagConstants.INTEGRATED_TICKET);

    public ShowIntegratedTicketAction()
    {
        super(TagConstants.INTEGRATED_TICKET);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new IntegratedTicketSelectionHandler(this));
    }
}
