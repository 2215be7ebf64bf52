package pelbetec;

public class SaveOrderAction {
}
