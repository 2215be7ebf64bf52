package jutils;

public class DisplayMode {
}
