package jclient;

public class PendingFromAcknowledgedState {
}
