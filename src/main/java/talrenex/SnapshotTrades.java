package talrenex;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Running totals of the fills of one position since the last position snapshot: the signed
 * position and the signed size per side; reset() starts them again at the snapshot.
 */
public class SnapshotTrades {
    private double position;
    private final Map sizes = new HashMap();

    /** Starts from the given fills, or from none when null. */
    public SnapshotTrades(Collection trades) {
        if (trades != null) {
            for (Iterator i = trades.iterator(); i.hasNext();) {
                add((Trade) i.next());
            }
        }
    }

    public void add(Trade trade) {
        position += trade.getSize();
        addSize(trade.getSide(), trade.getSize());
    }

    /** A corrected fill: its old size is taken out and the new one put in. */
    public void update(Trade trade, double oldQuantity) {
        position += trade.getSize() - oldQuantity;
        addSize(trade.getSide(), trade.getSize() - oldQuantity);
    }

    public void reset() {
        position = 0.0;
        sizes.clear();
    }

    /** The signed size on the given side since the snapshot. */
    public double getSize(char side) {
        Double size = (Double) sizes.get(Character.valueOf(side));
        return size == null ? 0.0 : size.doubleValue();
    }

    private void addSize(char side, double size) {
        sizes.put(Character.valueOf(side), Double.valueOf(getSize(side) + size));
    }

    public String toString() {
        return "position=" + position + " sizes=" + sizes;
    }
}
