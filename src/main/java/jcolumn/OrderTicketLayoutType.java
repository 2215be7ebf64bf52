package jcolumn;

public class OrderTicketLayoutType {
}
