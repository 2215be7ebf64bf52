package jclient;

public class OrderCreator {
    public OrderCreator(Object arg0) {
    }
}
