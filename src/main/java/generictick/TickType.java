package generictick;

/** A kind of tick: bid, ask, auction ... asked for like a generic tick. */
public class TickType extends GenericTick {
    public TickType(int tickId, String name) {
        super(tickId, name);
    }
}
