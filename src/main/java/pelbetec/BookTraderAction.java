package pelbetec;

public class BookTraderAction {
}
