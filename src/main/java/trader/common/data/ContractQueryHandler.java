/*
 * Both of its callbacks default to no-ops, so implementors override only what they need.
 */
package trader.common.data;

import jclient.Contract2;

public interface ContractQueryHandler
{

    default void onRejected(String message) {
    }

    default void onResult(Contract2 ec) {
    }
}
