package jutils.thread;

public class WorkQueue {
}
