package jutils;

/**
 * Receives a set of strings when it is ready.
 */
public interface SetCallback {
    void accept(StringSet set);
}
