package belvalio.chart;

import jclient.Contract2;

/**
 * The data one graph of a chart needs: the contract it shows and the subplot it is drawn in.
 */
public class DataRequest {

    private final Contract2 contract;
    private final String subplot;
    private final TwsGraphSettings graph;

    public DataRequest(Contract2 contract, String subplot, TwsGraphSettings graph) {
        this.contract = contract;
        this.subplot = subplot;
        this.graph = graph;
    }

    public Contract2 getContract() {
        return contract;
    }

    public String getSubplot() {
        return subplot;
    }

    public TwsGraphSettings getGraph() {
        return graph;
    }

    /**
     * A request without a contract asks for nothing.
     */
    public boolean isEmpty() {
        return contract == null;
    }

    /**
     * @return true if both requests ask for the same contract in the same subplot
     */
    public boolean sameTarget(DataRequest other) {
        return (contract == null ? other.contract == null : contract.equals(other.contract))
                && (subplot == null ? other.subplot == null : subplot.equals(other.subplot));
    }
}
