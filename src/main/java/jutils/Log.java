package jutils;

public class Log {
}
