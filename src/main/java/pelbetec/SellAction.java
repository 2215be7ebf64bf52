package pelbetec;

public class SellAction extends CreateOrderAction {
}
