package pelbetec;

public class BuyAction extends CreateOrderAction {
}
