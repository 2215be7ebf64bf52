package feature.integratedticket.config;

public class IntegratedTicketConfig {
}
