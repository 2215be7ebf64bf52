package pelbetec;

public class OpenTicketAction {
}
