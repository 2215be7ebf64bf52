package ixnorel;

public class LogEntry {
}
