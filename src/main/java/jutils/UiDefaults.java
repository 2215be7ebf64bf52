package jutils;

public class UiDefaults {
}
