package jutils.thread;

public class JobHost {
}
