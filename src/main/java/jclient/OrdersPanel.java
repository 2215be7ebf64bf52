package jclient;

public class OrdersPanel {
}
