package jccp;

public class Order {
}
