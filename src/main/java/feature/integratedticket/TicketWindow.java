package feature.integratedticket;

public interface TicketWindow {
}
