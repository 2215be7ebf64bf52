package obtator.trader.common;

public interface DisplayHost
{
}
