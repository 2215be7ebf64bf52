package obtator.trader.common;

/**
 * A part that detaches itself from what it listens to; closing it detaches it.
 */
public interface Detachable extends ClosablePanel
{
}
