package pelbetec;

public class CreateTicketAction {
}
