package jclient;

public interface ResultCallback {
}
