package obtator.trader.common;

public class UiMetrics
{
}
