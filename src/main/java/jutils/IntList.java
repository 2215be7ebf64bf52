package jutils;

public class IntList {
}
