package jutils;

public class ActionTarget {
}
