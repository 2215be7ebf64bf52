package jutils;

public class TimeUtils {
}
