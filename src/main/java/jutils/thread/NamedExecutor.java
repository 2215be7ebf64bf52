package jutils.thread;

public class NamedExecutor {
}
