package jutils;

public class Util {
}
