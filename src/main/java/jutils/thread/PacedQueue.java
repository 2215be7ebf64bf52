package jutils.thread;

public class PacedQueue {
}
