package rallero;

/**
 * What the ticks of a local tag feed: a contract's market data or a generic tick.
 */
public interface TickTarget
{
}
