/*
 * Holds one symbol search hit as a symbol, contract id and exchange. The constructor sets them
 * once, and the getters read them back unchanged.
 */
package jsecdef;

/** A contract a symbol search found. */
public class SearchResult {
    private final String symbol;
    private final int contractId;
    private final String exchange;

    public SearchResult(String symbol, int contractId, String exchange) {
        this.symbol = symbol;
        this.contractId = contractId;
        this.exchange = exchange;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getContractId() {
        return contractId;
    }

    public String getExchange() {
        return exchange;
    }
}
