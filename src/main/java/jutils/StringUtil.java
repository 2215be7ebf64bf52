package jutils;

public class StringUtil {
}
