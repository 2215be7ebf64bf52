package jutils;

public class Identity {
}
