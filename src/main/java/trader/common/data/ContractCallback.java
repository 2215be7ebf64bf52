package trader.common.data;

import jclient.Contract2;

public interface ContractCallback
{

    default void onContract(Contract2 result) {
    }
}
