/*
 * An interface whose only method, by default, accepts no contract.
 */
package trader.common;

import jclient.Contract2;

public interface JtsThemes {

    default boolean accept(Contract2 element) {
        return false;
    }
}
