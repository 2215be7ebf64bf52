package jutils;

public class Utils {
}
