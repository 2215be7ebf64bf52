package jclient;

public class PendingFromNewState {
}
