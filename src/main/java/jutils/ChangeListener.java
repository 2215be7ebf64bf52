package jutils;

public interface ChangeListener<T> {
}
