/*
 * Selects the graphs whose contract equals the given one, handing the next filter to the
 * GraphFilter constructor.
 */
package belvalio.chart;

import jclient.Contract2;

/**
 * Selects the graphs showing one contract.
 */
public class ContractFilter extends GraphFilter {

    private final Contract2 contract;

    public ContractFilter(Contract2 contract, GraphFilter next) {
        super(next);
        this.contract = contract;
    }

    protected boolean matches(TwsGraphSettings graph) {
        // A null contract matches no graph.
        return contract != null && contract.equals(graph.getContract());
    }
}
