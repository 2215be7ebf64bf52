package jclient;

public class CancelConfirmedState {

    public CancelConfirmedState() {
    }

}
