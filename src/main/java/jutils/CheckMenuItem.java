package jutils;

public class CheckMenuItem {
}
