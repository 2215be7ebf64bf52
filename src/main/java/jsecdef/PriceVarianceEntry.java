package jsecdef;

/** A price of a related contract, by its contract id. */
public class PriceVarianceEntry {
    private final int conid;
    private final float price;

    public PriceVarianceEntry(int conid, float price) {
        this.conid = conid;
        this.price = price;
    }

    public int getConid() {
        return conid;
    }

    public float getPrice() {
        return price;
    }
}
