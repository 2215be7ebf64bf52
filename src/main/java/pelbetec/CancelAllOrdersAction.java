package pelbetec;

public class CancelAllOrdersAction {
}
