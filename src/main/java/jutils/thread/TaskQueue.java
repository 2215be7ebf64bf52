package jutils.thread;

public class TaskQueue {
}
