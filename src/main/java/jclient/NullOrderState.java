package jclient;

public class NullOrderState {

    public NullOrderState() {
    }

}
