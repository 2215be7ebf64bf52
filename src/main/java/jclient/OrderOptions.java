package jclient;

import java.util.HashSet;
import java.util.Set;

/** Named options of a contract's orders (WHATIF, say); no definition in this build carries any. */
public class OrderOptions {
    private final Set flags = new HashSet();

    public synchronized boolean hasFlag(String name) {
        return flags.contains(name);
    }
}
