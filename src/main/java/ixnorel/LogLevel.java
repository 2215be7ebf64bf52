package ixnorel;

public class LogLevel {
}
