package jclient;

public class PendingFromNewState {

    public PendingFromNewState() {
    }

}
