package jclient;

import trader.action.TicketsView;

/** The session's order controller: its ticket manager is the session's tickets window. */
public class OrderController {
    private final AppContext context;

    OrderController(AppContext context) {
        this.context = context;
    }

    public TicketsView getTicketManager() {
        return context.getTicketsTab();
    }
}
