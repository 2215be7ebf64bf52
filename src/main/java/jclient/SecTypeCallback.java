package jclient;

public interface SecTypeCallback {
}
