package talrenex;

/**
 * One fill of a position: its signed quantity (buys positive, sells negative), price, time and
 * commission. Double.MAX_VALUE marks a price, cost or P&L that is not known.
 */
public class Trade implements Comparable {
    private final ExecKey execKey;
    private final ExecKey parentKey;
    private char side;
    private int quantity;
    private double price;
    private long time;
    private Commission commission;
    private double reference;
    private String exchange;
    private String source;
    private double presetAvgCost;
    private double realizedPnl = Double.MAX_VALUE;
    private double totalCost = Double.MAX_VALUE;

    public Trade(ExecKey execKey, ExecKey parentKey, long time, double quantity, double price,
            String exchange, Commission commission, double presetAvgCost) {
        this.execKey = execKey;
        this.parentKey = parentKey;
        this.time = time;
        this.quantity = (int) Math.round(quantity);
        this.side = quantity < 0 ? jfix.CharUtils.SELL : jfix.CharUtils.BUY;
        this.price = price;
        this.exchange = exchange;
        this.commission = commission != null ? commission : Commission.DEFAULT;
        this.presetAvgCost = presetAvgCost;
    }

    /** A fill of size (unsigned) on a side; sells give a negative quantity. */
    public Trade(ExecKey execKey, ExecKey parentKey, char side, double size, double price, long time,
            Commission commission, double reference, String exchange, String source) {
        this(execKey, parentKey, time, (int) Math.round(jfix.CharUtils.isBuy(side) ? Math.abs(size) : -Math.abs(size)),
                price, exchange, commission, Double.MAX_VALUE);
        this.side = side;
        this.reference = reference;
        this.source = source;
    }

    public static boolean sameSign(int a, int b) {
        return (a > 0 && b > 0) || (a < 0 && b < 0);
    }

    public ExecKey getExecKey() {
        return execKey;
    }

    public ExecKey getParentKey() {
        return parentKey;
    }

    public String getExecId() {
        return execKey == null ? "" : execKey.getExecId();
    }

    public char getSide() {
        return side;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getSize() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public long getTime() {
        return time;
    }

    public Commission getCommission() {
        return commission;
    }

    public void setCommission(Commission commission) {
        this.commission = commission != null ? commission : Commission.DEFAULT;
    }

    public double getReference() {
        return reference;
    }

    public String getExchange() {
        return exchange;
    }

    public String getSource() {
        return source;
    }

    public double getPresetAvgCost() {
        return presetAvgCost;
    }

    public void setAvgCost(double avgCost) {
        this.presetAvgCost = avgCost;
    }

    public double getRealizedPnl() {
        return realizedPnl;
    }

    public void setRealizedPnl(double realizedPnl) {
        this.realizedPnl = realizedPnl;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * The cost of the fill without commission: the total cost when one was set, else quantity
     * times price times multiplier.
     */
    public double getCost(double multiplier) {
        if (totalCost != Double.MAX_VALUE) {
            return totalCost;
        }
        return quantity * price * multiplier;
    }

    /**
     * Splits the fill at qty: the first trade has quantity qty and the commission, the second the
     * rest. A set total cost is shared in proportion.
     */
    public Trade[] split(int qty) {
        Trade first = copy();
        Trade second = copy();
        first.quantity = qty;
        second.quantity = quantity - qty;
        second.commission = Commission.DEFAULT;
        second.presetAvgCost = Double.MAX_VALUE;
        if (totalCost != Double.MAX_VALUE && quantity != 0) {
            first.totalCost = totalCost * qty / quantity;
            second.totalCost = totalCost - first.totalCost;
        }
        return new Trade[] { first, second };
    }

    public Trade copy() {
        Trade t = new Trade(execKey, parentKey, time, quantity, price, exchange, commission, presetAvgCost);
        t.side = side;
        t.reference = reference;
        t.source = source;
        t.realizedPnl = realizedPnl;
        t.totalCost = totalCost;
        return t;
    }

    /** True when other differs from this trade in quantity, price, time or commission. */
    public boolean changes(Trade other) {
        return quantity != other.quantity || price != other.price || time != other.time
                || commission.getAmount() != other.commission.getAmount();
    }

    /** Takes the values of a correction of this fill; the keys stay. */
    public void update(Trade other) {
        side = other.side;
        quantity = other.quantity;
        price = other.price;
        time = other.time;
        commission = other.commission;
        reference = other.reference;
        exchange = other.exchange;
        source = other.source;
        if (other.realizedPnl != Double.MAX_VALUE) {
            realizedPnl = other.realizedPnl;
        }
        totalCost = other.totalCost;
    }

    /** Orders by time, then by execution id. */
    public int compareTo(Object o) {
        Trade other = (Trade) o;
        if (time != other.time) {
            return time < other.time ? -1 : 1;
        }
        return getExecId().compareTo(other.getExecId());
    }

    public String toString() {
        return "Trade[" + execKey + " qty=" + quantity + " price=" + price + " time=" + time
                + " commission=" + commission + (parentKey != null ? " parent=" + parentKey : "") + "]";
    }
}
