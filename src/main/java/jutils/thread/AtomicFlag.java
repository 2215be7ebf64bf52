package jutils.thread;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A boolean that threads set and read atomically.
 */
public class AtomicFlag extends AtomicBoolean {
    public AtomicFlag(boolean value) {
        super(value);
    }
}
