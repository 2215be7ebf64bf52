/*
 * Joins EventSource and ContractCallback; its default onError settles their clashing onError
 * declarations.
 */
package trader.common.data;

import jclient.Contract2;

public interface ContractListener extends EventSource, ContractCallback
{

    default void onAccountData(Contract2 contract) {
    }

    default void onError(String error) {
    }
}
