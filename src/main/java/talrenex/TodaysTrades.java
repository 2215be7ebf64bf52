package talrenex;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Running totals of the day's fills of one position: the signed position, the signed size per
 * side and the value (size times reference) of all fills added since it was made.
 */
public class TodaysTrades {
    private double position;
    private double value;
    private final Map sizes = new HashMap();

    /** Starts from the given fills, or from none when null. */
    public TodaysTrades(Collection trades) {
        if (trades != null) {
            for (Iterator i = trades.iterator(); i.hasNext();) {
                add((Trade) i.next());
            }
        }
    }

    public void add(Trade trade) {
        position += trade.getSize();
        value += trade.getSize() * trade.getReference();
        addSize(trade.getSide(), trade.getSize());
    }

    /** A corrected fill: its old size and reference are taken out, the new ones put in. */
    public void update(Trade trade, double oldQuantity, double oldReference) {
        position += trade.getSize() - oldQuantity;
        value += trade.getSize() * trade.getReference() - oldQuantity * oldReference;
        addSize(trade.getSide(), trade.getSize() - oldQuantity);
    }

    public double getPosition() {
        return position;
    }

    /** The signed size of the fills on the given side. */
    public double getSize(char side) {
        Double size = (Double) sizes.get(Character.valueOf(side));
        return size == null ? 0.0 : size.doubleValue();
    }

    public double getValue() {
        return value;
    }

    private void addSize(char side, double size) {
        sizes.put(Character.valueOf(side), Double.valueOf(getSize(side) + size));
    }

    public String toString() {
        return "position=" + position + " value=" + value + " sizes=" + sizes;
    }
}
