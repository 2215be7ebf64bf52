package jutils;

public class MouseEventBus {
}
