package jutils;

public interface QuantityField<T> {
}
