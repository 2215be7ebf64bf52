package jclient;

public class RfqOrderRequest {
}
