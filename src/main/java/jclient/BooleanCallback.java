package jclient;

public interface BooleanCallback {
}
