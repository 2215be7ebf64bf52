package pelbetec;

public class DuplicateOrderAction {
}
