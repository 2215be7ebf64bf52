package jutils;

public class MapUtils {
}
