package jutils;

public class TimeFormatter {
}
