package jutils;

public interface Condition {
}
