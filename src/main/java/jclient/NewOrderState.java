package jclient;

public class NewOrderState {

    public NewOrderState() {
    }

}
