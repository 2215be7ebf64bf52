package jclient;

public interface MessageListener {
}
