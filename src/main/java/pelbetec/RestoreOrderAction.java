package pelbetec;

public class RestoreOrderAction {
}
