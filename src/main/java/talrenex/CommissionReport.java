package talrenex;

import jfix.FixReader;

/**
 * The commission report that follows an execution: the commission charged, the realized P&L
 * and the fill it was computed for. Double.MAX_VALUE marks a value the report does not give.
 */
public class CommissionReport {
    private final String execId;
    private final Commission commission;
    private final double quantity;
    private final double price;
    private final double realizedPnl;

    public CommissionReport(FixReader fix) {
        this.execId = fix.get(17);
        this.commission = new Commission(value(fix.get(12)), fix.get(479));
        this.quantity = value(fix.get(32));
        this.price = value(fix.get(31));
        this.realizedPnl = value(fix.get(6585));
    }

    private static double value(String s) {
        if (s == null || s.trim().length() == 0) {
            return Double.MAX_VALUE;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    public String getExecId() {
        return execId;
    }

    public Commission getCommission() {
        return commission;
    }

    public double getQuantity() {
        return quantity == Double.MAX_VALUE ? 0 : quantity;
    }

    public double getPrice() {
        return price;
    }

    public double getSize() {
        return quantity;
    }

    /** Quantity times price, unknown when either is. */
    public double getTotalValue() {
        return quantity == Double.MAX_VALUE || price == Double.MAX_VALUE ? Double.MAX_VALUE : quantity * price;
    }

    public double getRealizedPnl() {
        return realizedPnl;
    }
}
