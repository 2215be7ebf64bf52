package pelbetec;

public class ShowIntegratedTicketAction {
}
