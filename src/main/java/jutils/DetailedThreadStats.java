package jutils;

public class DetailedThreadStats {
}
