package jclient;

public interface SecDefResponseHandler {
}
