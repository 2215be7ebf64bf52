package jclient;

public class RejectedAction implements ResultCallback {
}
