package talrenex;

/**
 * One trade report of a position: the trade's key, its contract, its sequence number, its side
 * ('1' buys), and either its quantity or, for a valued trade, its cost.
 */
public class TradeReport {
    private final String key;
    private final int conid;
    private final long sequence;
    private final char side;
    private final boolean valued;
    private final Cost cost;
    private final double quantity;

    public TradeReport(String key, int conid, long sequence, char side, boolean valued, double cost, double quantity) {
        this.key = key;
        this.conid = conid;
        this.sequence = sequence;
        this.side = side;
        this.valued = valued;
        this.cost = new Cost(cost);
        this.quantity = quantity;
    }

    public String getKey() {
        return key;
    }

    public int getConid() {
        return conid;
    }

    public long getSequence() {
        return sequence;
    }

    public char getSide() {
        return side;
    }

    public boolean isValued() {
        return valued;
    }

    public Cost getCost() {
        return cost;
    }

    public double getQuantity() {
        return quantity;
    }

    /** The cost of a valued trade; Double.MAX_VALUE when it is not known. */
    public static class Cost {
        private final double value;

        public Cost(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }
    }
}
