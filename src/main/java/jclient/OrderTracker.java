package jclient;

public class OrderTracker {

}
