package jclient;

/**
 * A trade print of a contract: when, at what price and how many.
 */
public class Trade {
    private final long time;
    private final double price;
    private final int size;

    public Trade(long time, double price, int size) {
        this.time = time;
        this.price = price;
        this.size = size;
    }

    public long getTime() {
        return time;
    }

    public double getPrice() {
        return price;
    }

    public int getSize() {
        return size;
    }
}
