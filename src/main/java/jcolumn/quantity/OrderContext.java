package jcolumn.quantity;

public class OrderContext {
}
