package jclient;

public interface LookupCallback {
}
