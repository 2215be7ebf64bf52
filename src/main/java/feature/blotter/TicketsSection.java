package feature.blotter;

import jtable.basic.ColumnTableModel;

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
}
