package pelbetec.order;

public class OrderPriceTypes {
}
