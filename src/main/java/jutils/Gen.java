package jutils;

public class Gen {
}
