package feature.integratedticket;

public class TicketContainer extends TicketFrame {
}
