package jutils;

public class LogDispatcher {
}
