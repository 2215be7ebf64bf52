package jutils;

public class Symbols {
}
