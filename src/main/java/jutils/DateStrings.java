package jutils;

public class DateStrings {
}
