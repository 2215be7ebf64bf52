package jutils.thread;

public class WindowTracker {
}
