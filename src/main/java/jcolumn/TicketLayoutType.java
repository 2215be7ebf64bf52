package jcolumn;

public class TicketLayoutType {
}
