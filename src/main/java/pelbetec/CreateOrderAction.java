package pelbetec;

public class CreateOrderAction {
}
