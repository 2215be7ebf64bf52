package jclient;

public class FrozenTopAction implements ResultCallback {
}
