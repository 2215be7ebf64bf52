package feature.optionhedger;

import java.awt.Component;

import jclient.Contract2;

import optionmodel.OptionChain;

/**
 * Gets the option chain of an underlying for the option hedger.
 */
public class OptionChainLoader {
    private final Object contract;
    private OptionChain chain;

    /**
     * @param frame the window the loading is done for
     */
    public OptionChainLoader(Object contract, Component frame) {
        this.contract = contract;
    }

    /**
     * Takes the chain the underlying holds; an underlying without one leaves the chain null.
     */
    public void load() {
        chain = contract instanceof Contract2 ? ((Contract2) contract).getOptionChain() : null;
    }

    public OptionChain getChain() {
        return chain;
    }
}
