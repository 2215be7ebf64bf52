package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.tag.Tag;

/**
 * The help menu's support ticket item: opens a support ticket with customer service.
 */
public class OpenTicketAction extends HotkeyAction
{
    private static final Tag TAG = new Tag("Open_Ticket");
    public static final OpenTicketAction INSTANCE = new OpenTicketAction();

    public OpenTicketAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
