package jutils;

public class CommonUtils {
}
