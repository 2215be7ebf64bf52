package jutils;

/** Takes a value once it is known; null when there is none. */
public interface QuantityField<T> {
    void handleValue(T val);
}
