package jcolumn;

public class IntegratedTicketLayoutType {
}
