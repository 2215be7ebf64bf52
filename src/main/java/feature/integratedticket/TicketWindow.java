package feature.integratedticket;

public class TicketWindow {
}
