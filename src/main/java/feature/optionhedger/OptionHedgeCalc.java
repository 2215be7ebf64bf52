/*
 * Gathers the elements of an underlying's option chain into one ComboList, in chain order;
 * getResults hands out that same list. A contract whose loader yields no Iterable chain leaves the
 * list empty.
 */
package feature.optionhedger;

import java.awt.Component;
import java.util.Iterator;

import jsecdef.ComboList;

/**
 * Collects the options a stock position can be hedged with: the options of its chain.
 */
public class OptionHedgeCalc {
    private final OptionChainLoader loader;
    private final ComboList results = new ComboList();

    public OptionHedgeCalc(Object contract, Component frame) {
        this.loader = new OptionChainLoader(contract, frame);
    }

    /**
     * Clearing first makes a repeated call replace the earlier results rather than add to them.
     */
    public void compute() {
        results.clear();
        loader.load();
        Object chain = loader.getChain();
        if (chain instanceof Iterable) {
            for (Iterator it = ((Iterable) chain).iterator(); it.hasNext();) {
                results.add(it.next());
            }
        }
    }

    public ComboList getResults() {
        return results;
    }
}
