package jutils;

public class StringHelper {
}
