package obtator.trader.common;

public interface ClosablePanel
{
}
