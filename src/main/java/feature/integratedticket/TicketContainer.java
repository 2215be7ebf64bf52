package feature.integratedticket;

import java.awt.BorderLayout;

import feature.integratedticket.orderentry.OrderEntryController;
import feature.integratedticket.orderentry.OrderEntryPanel;

import jclient.ChartHooks;
import jclient.Contract2;

/** The integrated ticket's frame with the chart the chart module makes for it, and its order entry beside the chart. */
public class TicketContainer extends TicketFrame {
    private TicketWindow window;
    private OrderEntryPanel orderEntry;

    /** Opens the integrated ticket for the contract: its frame and, through the chart module, its chart. */
    public static TicketContainer open(Contract2 contract, ChartHooks hooks) {
        TicketContainer ticket = new TicketContainer();
        ticket.setTicketContext(contract);
        ticket.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        ticket.window = hooks.createTicketWindow(ticket);
        ticket.window.initChart();
        ticket.orderEntry = new OrderEntryPanel();
        ticket.getContentPane().add(ticket.orderEntry, BorderLayout.EAST);
        ticket.setSize(900, 450);
        ticket.setVisible(true);
        ticket.orderEntry.start(new OrderEntryController(ticket.orderEntry, new TicketSelection(contract, ticket.orderEntry)), contract);
        return ticket;
    }

    /** The order entry: the ticket's orders on its contract and the new order. */
    public OrderEntryPanel getOrderEntry() {
        return orderEntry;
    }

    public TicketWindow getWindow() {
        return window;
    }

    /** Closing the ticket releases its chart. */
    public void dispose() {
        if (window != null)
            window.disposeWindow();
        if (orderEntry != null)
            orderEntry.dispose();
        super.dispose();
    }
}
