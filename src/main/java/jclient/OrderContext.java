package jclient;

public class OrderContext {
}
