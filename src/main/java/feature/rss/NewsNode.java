package feature.rss;

/** A news subscription for one symbol, attached to the news tree of a contract. */
public class NewsNode {
    private final String symbol;
    private ContractNewsBinding.Tree tree;

    public NewsNode(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public void attach(ContractNewsBinding.Tree tree) {
        this.tree = tree;
    }

    /** Makes the nodes of the news registry. */
    public static class Factory {
        public NewsNode createNode(String symbol) {
            return new NewsNode(symbol);
        }
    }
}
