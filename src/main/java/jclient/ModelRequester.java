package jclient;

public interface ModelRequester {
}
