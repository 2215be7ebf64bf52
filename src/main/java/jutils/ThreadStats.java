package jutils;

public class ThreadStats {
}
