package jutils;

public interface ValueListener {
}
