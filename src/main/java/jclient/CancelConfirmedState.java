package jclient;

public class CancelConfirmedState {
}
