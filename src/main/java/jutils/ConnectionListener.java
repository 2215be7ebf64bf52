package jutils;

/** Told when the connection is up, with what it brings. */
public interface ConnectionListener<T> {
    void onConnected(T value);
}
