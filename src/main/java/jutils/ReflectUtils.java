package jutils;

public class ReflectUtils {
}
