package jclient;

public class OrderUpdateTask {
}
