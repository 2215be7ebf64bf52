package trader.common;

import jclient.ManagedFrame;

/** Picks managed frames. */
public interface FramePredicate {
    boolean accept(ManagedFrame frame);
}
