package jclient;

public class TopAction implements ResultCallback {
}
