/*
 * Single-method callback that receives a ManagedFrame to act on.
 */
package trader.common;

import jclient.ManagedFrame;

public interface ClientCallback {
    void call(ManagedFrame frame);
}
