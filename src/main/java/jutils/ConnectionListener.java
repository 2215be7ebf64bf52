package jutils;

public interface ConnectionListener<T> {
}
