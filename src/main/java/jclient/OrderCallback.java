package jclient;

public interface OrderCallback {
}
