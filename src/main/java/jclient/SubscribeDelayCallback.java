package jclient;

public class SubscribeDelayCallback {
}
