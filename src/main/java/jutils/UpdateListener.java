package jutils;

public interface UpdateListener<T> {
}
