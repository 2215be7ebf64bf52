package jutils;

public class SortedCollection {
}
