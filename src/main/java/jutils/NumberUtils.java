package jutils;

public class NumberUtils {
}
