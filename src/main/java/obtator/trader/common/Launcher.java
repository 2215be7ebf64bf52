package obtator.trader.common;

public class Launcher
{
}
