package jccp;

public class OrderPrice {
}
