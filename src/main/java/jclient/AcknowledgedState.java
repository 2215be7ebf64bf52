package jclient;

public class AcknowledgedState {

    public AcknowledgedState() {
    }

}
