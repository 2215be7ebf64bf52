package jclient;

public class PendingFromAcknowledgedState {

    public PendingFromAcknowledgedState() {
    }

}
