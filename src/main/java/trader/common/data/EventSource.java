package trader.common.data;

import jclient.Contract2;

/**
 * What a restored window's contract is handed to once its saved content is resolved: the contract,
 * or the reason it could not be had.
 */
public interface EventSource
{
    void onAccountData(Contract2 contract);

    void onError(String error);
}
