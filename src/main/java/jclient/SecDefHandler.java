package jclient;

public interface SecDefHandler {
}
