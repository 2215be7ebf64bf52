package jclient;

public interface CrossResponseCallback {
}
