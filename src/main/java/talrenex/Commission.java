package talrenex;

/**
 * A commission amount in its currency; a correction also carries the quantity and price it
 * applies to. Double.MAX_VALUE marks an amount, quantity or price that is not known.
 */
public class Commission {
    public static final Commission DEFAULT = new Commission(Double.MAX_VALUE, null);

    private final double amount;
    private final String currency;
    private final double quantity;
    private final double price;

    public Commission(double amount, String currency) {
        this(amount, currency, 0, Double.MAX_VALUE);
    }

    public Commission(double amount, String currency, double quantity, double price) {
        this.amount = amount;
        this.currency = currency;
        this.quantity = quantity;
        this.price = price;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public String toString() {
        return amount == Double.MAX_VALUE ? "" : amount + " " + (currency == null ? "" : currency);
    }
}
