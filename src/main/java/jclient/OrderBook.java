package jclient;

public class OrderBook {

}
