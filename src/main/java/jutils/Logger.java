package jutils;

public class Logger {
}
