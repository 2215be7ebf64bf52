package jutils;

public class KeyPressTarget {
}
