package feature.integratedticket;

import jclient.ChartHooks;
import jclient.Contract2;

/** The integrated ticket's frame with the chart the chart module makes for it. */
public class TicketContainer extends TicketFrame {
    private TicketWindow window;

    /** Opens the integrated ticket for the contract: its frame and, through the chart module, its chart. */
    public static TicketContainer open(Contract2 contract, ChartHooks hooks) {
        TicketContainer ticket = new TicketContainer();
        ticket.setTicketContext(contract);
        ticket.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        ticket.window = hooks.createTicketWindow(ticket);
        ticket.window.initChart();
        ticket.setSize(600, 450);
        ticket.setVisible(true);
        return ticket;
    }

    public TicketWindow getWindow() {
        return window;
    }

    /** Closing the ticket releases its chart. */
    public void dispose() {
        if (window != null)
            window.disposeWindow();
        super.dispose();
    }
}
