package jutils;

public class MouseEventInfo {
}
