package jutils.thread;

public class AtomicFlag {
}
