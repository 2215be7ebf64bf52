package jclient;

import norrivio.algo.AlgoExchanges;

/**
 * A listener that receives {@code AlgoExchanges}.
 */
public interface AlgoExchangesListener {

    /**
     * A default singleton implementation that just does nothing.
     */
    AlgoExchangesListener DEFAULT = new NoOpAlgoExchangesListener();

    /**
     * Receives the given {@code AlgoExchanges} object.
     */
    void applyExchanges(final AlgoExchanges algoExchanges);
}
