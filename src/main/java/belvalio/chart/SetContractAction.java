/*
 * A chainable graph action that gives each graph one fixed contract and then runs the next action,
 * if there is one.
 */
package belvalio.chart;

import jclient.Contract2;

/**
 * Makes graphs show another contract.
 */
public class SetContractAction extends GraphAction {

    private final Contract2 contract;

    public SetContractAction(Contract2 contract, GraphAction next) {
        super(next);
        this.contract = contract;
    }

    protected void change(TwsGraphSettings graph) {
        graph.setContract(contract);
    }
}
