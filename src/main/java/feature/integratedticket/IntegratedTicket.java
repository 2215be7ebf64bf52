package feature.integratedticket;

public class IntegratedTicket {
}
