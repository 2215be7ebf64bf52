/*
 * Runnable that, when run, asks the MarketDataRequester to request every entry of the pair, from
 * index 0 up to its size, at the given market depth, reporting to the callback.
 */
package jclient;

import jfix.ArConidExchangePair;

class PairRunnable implements Runnable {

    final ArConidExchangePair pair;
    final String marketDepth;
    final ProcessCallback callback;
    final MarketDataRequester owner;

    PairRunnable(final MarketDataRequester owner_,
                 final ArConidExchangePair pair,
                 final String marketDepth,
                 final ProcessCallback listener) {
        this.owner = owner_;
        this.pair = pair;
        this.marketDepth = marketDepth;
        this.callback = listener;
    }

    public void run() {
        owner.requestPairs(pair, 0, pair.size(), marketDepth, callback, true);
    }
}
