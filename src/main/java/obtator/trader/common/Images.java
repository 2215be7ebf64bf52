package obtator.trader.common;

public class Images
{
}
