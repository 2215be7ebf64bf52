package obtator.trader.common;

public class HelpAction
{
}
