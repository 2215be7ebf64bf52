package jutils;

public class BooleanRef {
}
