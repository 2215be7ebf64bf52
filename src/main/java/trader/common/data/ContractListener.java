package trader.common.data;

import jclient.Contract2;

public interface ContractListener extends EventSource
{

    default void onAccountData(Contract2 contract) {
    }

    default void onError(String error) {
    }
}
