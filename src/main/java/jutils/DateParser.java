package jutils;

public class DateParser {
}
