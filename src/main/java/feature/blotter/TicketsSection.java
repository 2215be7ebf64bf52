package feature.blotter;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;
import jclient.OrderCreator;

import jtable.basic.ColumnTableModel;

import trader.order.OrderSource;
import trader.order.SubmitMode;

/**
 * The blotter's tickets section: the blotter panel it sits in and the table of its tickets.
 */
public class TicketsSection {
    private final BlotterPanel blotter;
    private final ColumnTableModel tickets;

    public TicketsSection(BlotterPanel blotter, ColumnTableModel tickets) {
        this.blotter = blotter;
        this.tickets = tickets;
    }

    public BlotterPanel getBlotter() {
        return blotter;
    }

    public ColumnTableModel getTickets() {
        return tickets;
    }

    /**
     * A ticket of the contract in this section, made as the section makes its imported tickets: a tickets-source
     * order for the session's account, marked as a ticket. It is placed with the session's order service, which
     * does not transmit it, and kept in the section's table.
     */
    public Order createTicket(Contract2 contract) {
        final OrderCreator ticket = new OrderCreator(OrderSource.TICKETS);
        ticket.setContract(contract);
        EntrySection.applyAccount(ticket, AppContext.getInstance().getAccount());
        ticket.setTicket(true);
        final Order order = AppContext.getInstance().getOrderService().submit(contract, ticket, null, SubmitMode.NORMAL);
        tickets.appendRow(order);
        return order;
    }
}
