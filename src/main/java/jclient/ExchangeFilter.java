/*
 * Reports through acceptsAll whether every exchange passes; the flag starts false.
 */
package jclient;

import jsecdef.ContractDefList;

public class ExchangeFilter {

    private boolean acceptsAll;

    public boolean acceptsAll() {
        return acceptsAll;
    }

}
