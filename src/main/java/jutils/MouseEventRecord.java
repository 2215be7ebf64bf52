package jutils;

public class MouseEventRecord {
}
