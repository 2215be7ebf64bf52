package jclient;

public interface ActiveOrderListener {
}
