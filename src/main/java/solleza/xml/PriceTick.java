package solleza.xml;

/**
 * A tick of the time and sales: when it traded or was quoted, its price and size, and whether it is
 * still pending.
 */
public interface PriceTick {

    long getTimeMillis();

    double getPrice();

    long getVolume();

    boolean isPending();
}
