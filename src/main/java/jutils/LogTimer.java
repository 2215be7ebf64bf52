package jutils;

public class LogTimer {
}
