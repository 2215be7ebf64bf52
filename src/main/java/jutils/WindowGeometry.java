package jutils;

public class WindowGeometry {
}
