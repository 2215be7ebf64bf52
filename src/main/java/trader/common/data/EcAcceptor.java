/*
 * Both callbacks, deliver and onFailure, default to doing nothing.
 */
package trader.common.data;

import jclient.Contract2;

public interface EcAcceptor
{

    default void deliver(Contract2 contract) {
    }

    default void onFailure(String cause) {
    }
}
