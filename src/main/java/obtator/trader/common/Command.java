package obtator.trader.common;

public interface Command
{
}
