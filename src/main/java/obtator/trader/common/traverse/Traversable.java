package obtator.trader.common.traverse;

/**
 * A part the keyboard focus can be moved through.
 */
public interface Traversable
{
    void traverseTo(int destination);
}
