package obtator.trader.common;

public interface Detachable
{
}
