package jutils;

public class TimeStamp {
}
