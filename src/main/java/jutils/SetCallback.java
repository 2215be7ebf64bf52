package jutils;

public interface SetCallback {
}
