package jclient;

public class AcknowledgedState {
}
