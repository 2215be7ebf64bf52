package jclient;

public class ObserverRegistry {
}
