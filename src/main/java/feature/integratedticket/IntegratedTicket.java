package feature.integratedticket;

/** The order ticket a market depth book feeds: a click on a depth row hands it that row's price. */
public interface IntegratedTicket {
    void select(double price);
}
