package trader.common;

import jclient.Contract2;

/**
 * Supplies a contract entry.
 */
public interface ContractProvider
{
    /**
     * Returns the contract held by this provider.
     */
    public Contract2 getEntry();
}
