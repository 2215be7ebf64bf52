package belvalio;

public class IntegratedTicketContent {
}
