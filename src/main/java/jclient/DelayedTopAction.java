package jclient;

public class DelayedTopAction implements ResultCallback {
}
