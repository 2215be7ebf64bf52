package feature.integratedticket;

public interface IntegratedTicketFeature {
}
