package jutils;

public interface Listener<T> {
}
