package generictick;

import jclient.Contract2;
import jfix.OrderType;
import rallero.TickTarget;

/**
 * A generic tick: a value beyond bid, ask and last that the server sends on request, such as
 * volumes, volatilities or news. The server tags the tick it sends with the tag of the request.
 */
public class GenericTick extends jsecdef.SecurityDefinition implements TickTarget, TickSource {
    public static final GenericTick YIELD = new GenericTick(1, "YIELD", OrderType.BOND);
    public static final GenericTick NEWS = new GenericTick(2, "NEWS", null);

    private final int tickId;
    private final String name;
    private final OrderType onlyFor;
    private int serverTag = -1;
    private double value = Double.MAX_VALUE;

    public GenericTick(int tickId, String name) {
        this(tickId, name, null);
    }

    /** A tick that only contracts of one security type have; null for every type. */
    public GenericTick(int tickId, String name, OrderType onlyFor) {
        this.tickId = tickId;
        this.name = name;
        this.onlyFor = onlyFor;
    }

    public int getTickId() {
        return tickId;
    }

    public String getName() {
        return name;
    }

    public void setServerTag(int serverTag) {
        this.serverTag = serverTag;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /** True once the server has tagged the tick, so its data comes in under that tag. */
    public boolean isApplicable() {
        return serverTag >= 0;
    }

    /** Whether a contract can have this tick. */
    public boolean isValid(Contract2 contract, AbstractGenericTickTag.OverrideValidityCheck check) {
        if (contract == null) {
            return false;
        }
        return onlyFor == null || onlyFor == contract.getSecType();
    }

    @Override
    public String toString() {
        return name;
    }
}
