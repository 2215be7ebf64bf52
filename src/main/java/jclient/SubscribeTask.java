package jclient;

public class SubscribeTask {
}
