package trader.common.data;

import jclient.Contract2;

public interface ContractCallback
{

    default void onContract(Contract2 result) {
    }

    /** The contract could not be had: the reason. */
    default void onError(String reason) {
    }
}
