package feature.integratedticket;

/** The chart part of an integrated ticket, which the chart module makes for the ticket's frame. */
public interface TicketWindow {
    /** Builds the ticket's chart for the frame's contract. */
    void initChart();

    /** Releases the chart when the ticket closes. */
    void disposeWindow();
}
