package jutils;

public class DateTime {
}
