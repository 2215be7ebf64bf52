package jutils;

public class UiUtils {
}
