package pelbetec;

public class OrderTicketAction {
}
