package jutils.thread;

/** Handles each object handed to it, such as the updates of a feed. */
public abstract class Callback {
    public abstract void process(Object update);
}
