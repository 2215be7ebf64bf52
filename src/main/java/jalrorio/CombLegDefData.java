package jalrorio;

import jclient.DeltaNeutralOrderCreator;

import jfix.Order;

/**
 * The leg definition data of a delta-neutral combination: the creator it belongs to, the
 * combination order last submitted through it (null after a reset), and the underlying leg's
 * conid, delta and price as last taken from the creator by recalculate().
 */
public class CombLegDefData {
    private final DeltaNeutralOrderCreator creator;
    private Order order;
    private int underlyingConid;
    private double delta;
    private double underlyingPrice;

    public CombLegDefData(DeltaNeutralOrderCreator creator) {
        this.creator = creator;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /** Takes the creator's current combo delta, underlying price and underlying conid into the leg data. */
    public void recalculate() {
        delta = creator.getComboDelta();
        underlyingPrice = creator.getUnderlyingPrice();
        underlyingConid = creator.getUnderlyingSecDef() != null ? creator.getUnderlyingSecDef().getConid() : 0;
    }

    public int getUnderlyingConid() {
        return underlyingConid;
    }

    public double getDelta() {
        return delta;
    }

    public double getUnderlyingPrice() {
        return underlyingPrice;
    }
}
