package jfix;

public class OrderId {
}
