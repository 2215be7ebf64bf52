/*
 * Lookup processor for one conid-exchange pair, tied to the lookup service that owns it; its
 * string form appends the pair to the superclass text.
 */
package jclient;

import jfix.ConidExchangePair;

class PairData extends trader.common.data.EcLookupProcessor {
    @Override
    public String toString() {
        return super.toString() + " " + pair.toString();
    }

    /* package */PairData(PairLookupService service,
            final trader.common.data.DataListener listener, final boolean userWork,
            final ConidExchangePair pair) {
        super(listener, userWork);
        owner = service;
        this.pair = pair;
    }

    final ConidExchangePair pair;
    final PairLookupService owner;
}
