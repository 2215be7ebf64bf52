package trader.common.data;

import jclient.Contract2;

/**
 * The data callback of a contract (EC) request: told the contract, or why none came.
 */
public interface EcCallback extends DataCallback
{
    void onEcReceived(Contract2 ec);

    void onEcError(String message);
}
