/*
 * Leg results go to two callbacks, each a no-op by default.
 */
package trader.common.data;

import jclient.Contract2;

public interface LegRequestListener
{

    default void onLegResolved(Contract2 contract) {
    }

    default void onLegRejected(String errMsg) {
    }
}
