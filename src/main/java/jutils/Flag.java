package jutils;

public class Flag {
}
