package jutils;

public interface SetChangeListener {
}
