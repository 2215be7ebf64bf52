package pelbetec;

import java.awt.Component;

import javax.swing.JMenuItem;

import jclient.AppContext;

import trader.action.TradeAction;
import trader.common.tag.Tag;

/**
 * Creates an order ticket of the selected contract in one of the two ticket sets ('1' or '2') of
 * the advisor's order management.
 */
public class CreateTicketAction extends HotkeyAction
{
    public CreateTicketAction()
    {
        this('1');
    }

    public CreateTicketAction(char ticket)
    {
        super(new Tag("Create_Ticket_" + ticket));
    }

    /**
     * The menu item of the given ticket set.
     */
    public static JMenuItem createMenuItem(HotkeyMgr hotkeys, char ticket)
    {
        CreateTicketAction action = new CreateTicketAction(ticket);
        return new TradeAction(hotkeys, action, action.getTag()).createMenuItem();
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
