package jutils;

public class Strings {
}
