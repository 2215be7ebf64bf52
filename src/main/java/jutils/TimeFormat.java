package jutils;

public class TimeFormat {
}
