package belvalio.chart;

import jclient.Contract2;

/**
 * Selects the graphs of a chart that show one contract.
 */
public class ChartContractFilter extends GraphFilter {

    private final Contract2 contract;

    public ChartContractFilter(Contract2 contract) {
        this.contract = contract;
    }

    protected boolean matches(TwsGraphSettings graph) {
        return contract != null && contract.equals(graph.getContract());
    }
}
