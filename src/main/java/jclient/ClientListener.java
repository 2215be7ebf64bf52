package jclient;

public interface ClientListener {
}
