package jutils;

public class KeyValueList {
}
