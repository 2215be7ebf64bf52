package feature.slb;

/**
 * One securities lending entry of a position: the contract, the key it is kept under, the
 * account, and the quantity and price of its latest trade.
 */
public class SlbEntry {
    private final int conId;
    private final String key;
    private final String account;
    private int quantity;
    private double price;

    public SlbEntry(int conId, String key, String account) {
        this.conId = conId;
        this.key = key;
        this.account = account;
    }

    public String getKey() {
        return key;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * The signed quantity the entry holds, as the selection filters compare it.
     */
    public double getValue() {
        return quantity;
    }

    /**
     * No entry, or one that holds no quantity.
     */
    public static boolean isEmpty(SlbEntry entry) {
        return entry == null || entry.quantity == 0;
    }
}
