package jclient;

import norrivio.algo.AlgoExchanges;

/**
 * A default implementation of an {@code AlgoExchangesListener} that does nothing.
 */
class NoOpAlgoExchangesListener implements AlgoExchangesListener {

    /**
     * Discards the exchanges. No state is kept or changed.
     */
    public void applyExchanges(final AlgoExchanges algoExchanges) {
        // Nothing
    }
}
