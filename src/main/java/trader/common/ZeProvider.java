package trader.common;

import jclient.Contract2;

/**
 * Gives the contract a tool trades.
 */
public interface ZeProvider {
    Contract2 getContract();
}
