package jclient;

public class NewOrderState {
}
