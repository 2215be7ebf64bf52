package jclient;

public class OrderMenuHelper {

    private Order order;

    public OrderMenuHelper() {
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
